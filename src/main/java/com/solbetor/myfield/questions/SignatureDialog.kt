/*
 * Shows a dialog where the user draws a signature. On Save it writes the drawing as a PNG into the
 * app's files directory and stores that file's content URI on a daily status record. It then
 * removes the file of the signature stored before. The daily status id reaches the dialog through
 * the arguments set by newInstance and is read in onCreate, before onCreateDialog wires up the
 * toolbar actions. Saving runs on the IO scheduler, and dismissal is posted back to the main
 * thread afterwards.
 */
package com.solbetor.myfield.questions

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import com.solbetor.myfield.R
import com.solbetor.myfield.database.DatabaseManager
import com.solbetor.myfield.databinding.DialogSignatureBinding
import com.solbetor.myfield.inject.Dagger
import com.solbetor.myfield.sync.AccountUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.UUID
import javax.inject.Inject

class SignatureDialog : DialogFragment() {

    @Inject
    lateinit var manager: DatabaseManager

    private lateinit var binding: DialogSignatureBinding
    private var dailyStatusId: Long? = null
    private var dialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Dagger.getBaseComponent(requireContext()).inject(this)

        // Only a missing arguments Bundle throws here; if the Bundle lacks the key, getLong
        // returns 0, so the id must always come through newInstance.
        dailyStatusId = arguments?.getLong(ARG_DAILY_SIGNATURE_ID)
            ?: throw IllegalStateException("Dialog was initialized without arguments.")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogSignatureBinding.inflate(LayoutInflater.from(requireContext()))
        binding.toolbar.setTitle(R.string.signature)
        binding.toolbar.inflateMenu(R.menu.signature_dialog_menu)
        binding.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.save_action -> {
                    val context = requireContext()
                    saveSignature(context, binding.signatureView.bitmap)
                    true
                }
                R.id.clear_action -> {
                    binding.signatureView.clear()
                    true
                }
                else -> false
            }
        }

        dialog = AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .create()

        // The dialog was assigned just above, so the non-null assertion cannot fail here.
        return dialog!!
    }

    private fun saveSignature(context: Context, bitmap: Bitmap?) {
        Schedulers.io().scheduleDirect {
            bitmap?.let {
                // createTempFile inserts a unique part between prefix and suffix, so each save
                // writes a new file instead of overwriting the signature still referenced by the
                // record.
                val file = File.createTempFile("signature", ".png", context.filesDir)
                val uri = FileProvider.getUriForFile(context, getString(R.string.file_authority), file)
                val output = context.contentResolver.openOutputStream(uri)
                output?.use {
                    // PNG is lossless, so the quality argument of 0 is ignored by compress.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 0, it)
                }

                val database = manager.getDatabase(AccountUtils.currentAccount(context))
                val dao = database.questionDao()
                val statusId = dailyStatusId!!
                // The old URI is read before the update so its file can still be removed once the
                // new URI is stored; it is null when the status or its signature is absent.
                val oldSignatureUri = dao.getDailyStatus(statusId)?.signatureUri
                val newSignatureUri = uri.toString()
                // A new random id and the current time in milliseconds are written with every
                // save, along with the new URI.
                val uuid = UUID.randomUUID().toString()
                val modified = System.currentTimeMillis()
                dao.setSignatureUri(newSignatureUri, uuid, statusId, modified)

                // The stored URI is a FileProvider content URI, so the provider deletes its file.
                oldSignatureUri?.let {
                    context.contentResolver.delete(Uri.parse(oldSignatureUri), null, null)
                }
            }
            // This runs even when there is no bitmap, so Save closes the dialog while it is still
            // attached, also after the screen's state was saved.
            AndroidSchedulers.mainThread().scheduleDirect { if (isAdded) dismissAllowingStateLoss() }
        }
    }

    companion object {
        /**
         * The same key is written by newInstance and read back in onCreate.
         */
        private val ARG_DAILY_SIGNATURE_ID = "daily_signature_id"
        fun newInstance(dailySignatureId: Long): SignatureDialog {
            val args = Bundle()
            args.putLong(ARG_DAILY_SIGNATURE_ID, dailySignatureId)
            val fragment = SignatureDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
