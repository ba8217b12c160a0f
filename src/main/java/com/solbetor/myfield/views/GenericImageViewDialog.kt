/*
 * Shows one image, loaded by Glide from a URL string, inside an alert dialog with a single done
 * button. Callers build it through newInstance, which stores the URL in the fragment arguments.
 * onCreate then runs the Dagger injection before onCreateDialog reads those arguments and builds
 * the view.
 */
package com.solbetor.myfield.views

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.solbetor.myfield.R
import com.solbetor.myfield.database.DatabaseManager
import com.solbetor.myfield.databinding.DialogGenericImageViewBinding
import com.solbetor.myfield.inject.Dagger
import com.solbetor.myfield.prefs.OperatorPreferences
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

class GenericImageViewDialog : DialogFragment() {

    /**
     * Set by the injection in onCreate, so these must not be read before it runs.
     */
    @Inject
    lateinit var mBus: EventBus

    @Inject
    lateinit var mManager: DatabaseManager

    @Inject
    lateinit var mPreferences: OperatorPreferences

    private lateinit var mBinding: DialogGenericImageViewBinding

    companion object {

        private const val ARG_URL = "arg_url"

        /**
         * The URL goes in the arguments bundle rather than a constructor parameter because the
         * system re-creates fragments with the no-argument constructor and restores only the
         * bundle.
         */
        fun newInstance(url: String): GenericImageViewDialog {
            val arguments = Bundle()
            arguments.putString(ARG_URL, url)

            val dialog = GenericImageViewDialog()
            dialog.arguments = arguments
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Dagger.getBaseComponent(requireContext()).inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        mBinding = DialogGenericImageViewBinding.inflate(layoutInflater)

        // A dialog created directly rather than through newInstance has no arguments and fails
        // here with an IllegalStateException.
        val arguments = this.arguments ?: throw IllegalStateException("Dialog was initialized with no arguments.")

        val url = if (arguments.containsKey(ARG_URL)) {
            arguments.getString(ARG_URL)
        } else null
        // With no URL, nothing is loaded and the image keeps the visibility set by its layout, but
        // the dialog still opens.
        if (url != null) {
            mBinding.image.visibility = View.VISIBLE
            Glide.with(this)
                .load(Uri.parse(url))
                .into(mBinding.image)
        }
        val dialog = AlertDialog.Builder(requireContext())
            .setView(mBinding.root)
            .setPositiveButton(R.string.done, null)
            .create()
        dialog.setCanceledOnTouchOutside(true)
        // Lets the window resize when the soft keyboard appears.
        dialog.window?.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
        return dialog
    }
}
