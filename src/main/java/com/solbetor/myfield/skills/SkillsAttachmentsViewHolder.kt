/*
 * Binds one skill attachment to a thumbnail. PDFs get a fixed icon, and anything else is loaded by
 * Glide from its location parsed as a URI. Tapping a non-PDF thumbnail opens it in a
 * GenericImageViewDialog, while tapping a PDF shows a short toast. Dependencies are injected
 * through Dagger while the holder is constructed.
 */
package com.solbetor.myfield.skills

import android.content.Context
import android.net.Uri
import android.widget.Toast

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.solbetor.myfield.R
import com.solbetor.myfield.analytics.OperatorAnalytics
import com.solbetor.myfield.database.DatabaseManager
import com.solbetor.myfield.database.entities.SkillAttachment
import com.solbetor.myfield.databinding.ItemSkillsAttachmentRowBinding
import com.solbetor.myfield.inject.Dagger
import com.solbetor.myfield.prefs.OperatorPreferences
import com.solbetor.myfield.views.GenericImageViewDialog

import javax.inject.Inject

class SkillsAttachmentsViewHolder(context: Context, viewBinding: ItemSkillsAttachmentRowBinding)
    : RecyclerView.ViewHolder(viewBinding.root) {

    @Inject
    lateinit var mPrefs: OperatorPreferences
    @Inject
    lateinit var mManager: DatabaseManager
    @Inject
    lateinit var mAnalytics: OperatorAnalytics

    private val mContext: Context = context
    private val mBinding: ItemSkillsAttachmentRowBinding = viewBinding

    init {
        // Fills the lateinit fields above; reading any of them before this runs would throw.
        Dagger.getBaseComponent(context).inject(this)
    }

    fun bindAttachment(attachment: SkillAttachment, fragmentManager: FragmentManager) {
        // An attachment without a location returns early, so a recycled holder keeps the image and
        // click listener from its previous bind.
        val attachmentLocation = attachment.attachmentLocation ?: return

        // This is a substring match rather than a suffix test, so ".pdf" anywhere in the location
        // marks it as a PDF.
        val isPdf = attachmentLocation.contains(".pdf")

        if (isPdf) {
            Glide
                .with(mContext)
                .load(R.drawable.ic_pdf)
                .into(mBinding.image)
        } else {
            Glide
                .with(mContext)
                .load(Uri.parse(attachmentLocation))
                .override(1000, 1000)
                .into(mBinding.image)
        }

        // The listener captures isPdf and the location from this bind. It therefore acts on the
        // attachment last bound here with a location.
        mBinding.image.setOnClickListener {
            if (!isPdf) {
                val skillsDialog = GenericImageViewDialog.newInstance(attachmentLocation)
                skillsDialog.show(fragmentManager, null)
            } else {
                Toast.makeText(mContext, R.string.pdfs_disabled, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
