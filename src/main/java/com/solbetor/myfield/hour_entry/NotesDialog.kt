/*
 * Lets the user edit, clear and save the free-text notes of one hour entry. newInstance packs the
 * entry id and the optional initial note into the arguments bundle, and onCreateDialog reads them
 * back into the text field. Save writes the text through the hour entry DAO on an IO thread, and
 * Cancel closes the dialog without writing. Clear empties the field but keeps the dialog open.
 */
package com.solbetor.myfield.hour_entry

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.solbetor.myfield.R
import com.solbetor.myfield.database.DatabaseManager
import com.solbetor.myfield.databinding.DialogNotesBinding
import com.solbetor.myfield.inject.Dagger
import com.solbetor.myfield.sync.AccountUtils
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class NotesDialog : DialogFragment() {

    private lateinit var mBinding: DialogNotesBinding
    private var mHourEntryId: Long? = null

    @Inject
    lateinit var mManager: DatabaseManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Dagger.getBaseComponent(requireContext()).inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        mBinding = DialogNotesBinding.inflate(LayoutInflater.from(requireContext()))
        mBinding.toolbar.setTitle(R.string.general_notes)
        val args =
            arguments ?: throw IllegalStateException("Dialog was initialized with no arguments.")
        // Bundle.getLong returns 0 for a missing key; newInstance always stores the id.
        mHourEntryId = args.getLong(ARG_HOUR_ENTRY_ID)
        // An empty string is used when newInstance got a null note, because the key is then
        // absent.
        mBinding.notesDialogContents.setText(args.getString(ARG_INITIAL_NOTE, ""))

        val alertDialog = AlertDialog.Builder(requireContext())
            .setView(mBinding.root)
            .setPositiveButton(R.string.save) { _, _ -> saveNotes() }
            .setNeutralButton(R.string.clear, null)
            .setNegativeButton(R.string.cancel, null)
            .create()

        alertDialog.let { dialog ->
            dialog.setCanceledOnTouchOutside(true)
            dialog.window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
            // AlertDialog buttons exist only once it is shown. Replacing the neutral button's
            // click listener at that point also replaces the builder's handler, which would close
            // the dialog after the click.
            dialog.setOnShowListener {
                // Don't dismiss
                dialog.getButton(AlertDialog.BUTTON_NEUTRAL)
                    .setOnClickListener { clearNotes() }
            }
        }
        return alertDialog
    }

    private fun saveNotes() {
        mHourEntryId?.let { hourEntryId ->
            val descriptionText = mBinding.notesDialogContents.text.let {
                // Empty or whitespace-only text, such as three spaces, is saved as null rather
                // than as a string.
                when (it.isNullOrBlank()) {
                    true -> null
                    false -> it.toString()
                }
            }
            // The application context is taken on the calling thread, so the background task never
            // calls requireContext after the fragment may have been detached.
            val appContext = requireContext().applicationContext
            // This is fire-and-forget: nothing waits for the write, and no result or error reaches
            // the dialog.
            Schedulers.io().scheduleDirect {
                // The current wall-clock time in milliseconds is passed along with the new note.
                mManager.getDatabase(AccountUtils.currentAccount(appContext)).hourEntryDao()
                    .updateNotes(
                        hourEntryId,
                        descriptionText,
                        System.currentTimeMillis()
                    )
            }
        }
    }

    private fun clearNotes() {
        mBinding.notesDialogContents.setText("")
    }

    companion object {

        private const val ARG_HOUR_ENTRY_ID = "arg_hour_entry_id"
        private const val ARG_INITIAL_NOTE = "arg_initial_note"

        fun newInstance(hourEntryId: Long, initialNote: String?): NotesDialog {
            val args = Bundle()
            args.putLong(ARG_HOUR_ENTRY_ID, hourEntryId)
            initialNote?.let {
                args.putString(ARG_INITIAL_NOTE, initialNote)
            }
            return NotesDialog().apply {
                arguments = args
            }
        }
    }
}
