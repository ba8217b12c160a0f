/*
 * Provides a support screen that uploads a zipped copy of the current account's database and
 * restores or repairs it from a code the user types. backup() closes the database, has
 * createZipFile bundle it with an info.json, posts the zip, and saves the returned code and date
 * to preferences. updateBackupLabel reads those back, both at startup and when a BACKUP settings
 * event arrives. restoreBackup downloads a zip into a temp folder, and getDbFile unzips it and has
 * validInfoFile check it. It then swaps the old database file for the new one; network and file
 * work runs on the IO dispatcher, and UI changes go back to Main.
 */
package com.solbetor.myfield.backups

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.solbetor.myfield.R
import com.solbetor.myfield.api.BackupsApi
import com.solbetor.myfield.api.models.AccountUser
import com.solbetor.myfield.database.DatabaseManager
import com.solbetor.myfield.databinding.ActivityAdvancedSupportBinding
import com.solbetor.myfield.inject.Dagger
import com.solbetor.myfield.prefs.OperatorPreferences
import com.solbetor.myfield.prefs.SettingsChangedEvent
import com.solbetor.myfield.sync.AccountUtils
import com.solbetor.myfield.syncStatus.SyncStatusActivity
import com.solbetor.myfield.utility.FileUtils

import java.io.File
import java.io.IOException
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.LocalDate

class BackupsActivity : AppCompatActivity() {

  private val context: Context = this
  /**
   * Written into info.json on backup and compared on restore, so a backup made under a different
   * app value fails validInfoFile.
   */
  private val app = "myField Android"

  @Inject lateinit var manager: DatabaseManager
  @Inject lateinit var preferences: OperatorPreferences
  @Inject lateinit var bus: EventBus
  @Inject lateinit var backupsApi: BackupsApi

  private lateinit var binding: ActivityAdvancedSupportBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = ActivityAdvancedSupportBinding.inflate(layoutInflater)

    setContentView(binding.root)

    // Injection must come before bus.register and updateBackupLabel, which read the lateinit
    // fields and would otherwise throw UninitializedPropertyAccessException.
    Dagger.getBaseComponent(this).inject(this)

    val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager

    // Copies whatever the label shows, which can be the expired-code text rather than a real code.
    binding.advancedSupportCopyBackupButton.setOnClickListener { view ->
      val clip: ClipData =
        ClipData.newPlainText("Copied Text", binding.advancedSupportLastRestoreCodeLabel.text)
      clipboard.setPrimaryClip(clip)
    }

    binding.advancedSupportSyncStatusButton.setOnClickListener { view ->
      startActivity(Intent(this, SyncStatusActivity::class.java))
    }
    binding.advancedSupportBackupButton.setOnClickListener { view ->
      backup()
    }
    binding.advancedSupportRestoreButton.setOnClickListener { view ->
      restore()
    }
    binding.advancedSupportRepairButton.setOnClickListener { view ->
      repair()
    }

    // Locale equality also compares variant and script, so en_US matches exactly, while a bare
    // "en" or en_GB falls through to the generic number.
    binding.advancedSupportPhoneNumber.setText(
      when (val locale = Locale.getDefault()) {
        Locale("en", "US") -> R.string.support_phone_US
        Locale("en", "AU") -> R.string.support_phone_AU
        Locale("en", "NZ") -> R.string.support_phone_NZ
        else -> R.string.support_phone_generic
      }
    )

    updateBackupLabel()

    supportActionBar?.setTitle(R.string.advanced_support)
    supportActionBar?.setHomeButtonEnabled(true)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)

    // Paired with the unregister in onDestroy, so onSettingsChanged only reaches a living
    // activity.
    bus.register(this)
  }

  override fun onDestroy() {
    bus.unregister(this)
    super.onDestroy()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onSettingsChanged(event: SettingsChangedEvent) {
    // Events other than BACKUP are ignored.
    if (event == SettingsChangedEvent.BACKUP) {
      updateBackupLabel()
    }
  }

  private fun updateBackupLabel() {
    val lastBackupDate = preferences.lastBackupDate
    val restoreCode = preferences.lastRestoreCode
    if (lastBackupDate != null && restoreCode != null) {
      // A backup strictly older than 30 days shows the expired text instead of the code; with
      // today 10 June the cutoff is 11 May, so a 10 May backup is expired and an 11 May one is
      // shown.
      binding.advancedSupportLastRestoreCodeLabel.text =
        if (lastBackupDate < LocalDate().minusDays(30)) getString(R.string.expired_support_code) else restoreCode
      binding.advancedSupportLastCreatedLabel.text =
        getString(R.string.last_created_x, lastBackupDate.toString("MM/dd/yyyy"))

      binding.advancedSupportLastRestoreCodeLabel.visibility = View.VISIBLE
    } else {
      // When either preference is missing, only the code label is hidden; the last-created label
      // keeps its existing text.
      binding.advancedSupportLastRestoreCodeLabel.visibility = View.GONE
    }
  }

  private fun backup() {
    lifecycleScope.launch(Dispatchers.IO) {
      // show progress bar
      var message = ""
      try {
        withContext(Dispatchers.Main) {
          binding.advancedSupportProgressBar.visibility = View.VISIBLE
        }

        // The instance is fetched and closed at once so the database file on disk can be read
        // whole by the zip step; the file is then resolved from the helper's database name.
        val db = manager.getDatabase(AccountUtils.currentAccount(context)).apply { close() }
        val dbFile = context.getDatabasePath(db.openHelper.databaseName)
        val result = createZipFile(dbFile)
        if (result.success) {
          result.file?.let { file ->
            val backup = RequestBody.create(MediaType.parse("multipart/form-data"), file)
            val multipart =
              MultipartBody.Part.createFormData("userBackup", file.name, backup)
            try {
              // execute() blocks, which is acceptable because this coroutine runs on IO; a null
              // body is stored as a null restore code, which hides the label on the next update.
              val response = backupsApi.postBackup("HcssMyFieldAndroid", multipart).execute()
              if (response.isSuccessful) {
                preferences.lastRestoreCode = response.body()
                preferences.lastBackupDate = LocalDate()
              } else {
                message = getString(R.string.advanced_support_backup_fail)
              }
            } catch (e: Exception) {
              // An exception without a message reports the generic backup failure. An empty
              // message means success, and no toast is shown.
              message = e.message ?: getString(R.string.advanced_support_backup_fail)
            }
            // Runs after the inner try/catch, so the zip is deleted whether the upload succeeded
            // or failed.
            file.delete()
          }
        } else {
          message = result.errorMessage ?: getString(R.string.advanced_support_backup_fail)
        }
      } catch (e: Exception) {
        message = e.message ?: getString(R.string.advanced_support_backup_fail)
      } finally {
        manager.getDatabase(AccountUtils.currentAccount(context))
        // NonCancellable lets the cleanup and progress-bar reset finish even if lifecycleScope is
        // cancelled while the activity is being destroyed.
        withContext(NonCancellable + Dispatchers.Main) {
          manager.removeDatabase(AccountUtils.currentAccount(context))
          binding.advancedSupportProgressBar.visibility = View.GONE
          // An empty message means the upload succeeded, so no toast is shown.
          if (message.isNotEmpty()) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
          }
        }
      }
    }
  }

  /**
   * Writes info.json beside the database file and zips both into backup.zip in that directory; any
   * exception becomes a failed FileResult carrying its message, and deleting the zip is left to
   * the caller.
   */
  private fun createZipFile(dbFile: File): FileUtils.FileResult {
    var jsonFile: File? = null
    return try {
      // Create json backup info file
      val user = AccountUser.create(context)
      val backup = BackupInfoFile.create(
        user.userName,
        user.companyName,
        app,
        Build.VERSION.RELEASE,
        "2024.8.0"
      )
      // Assigned before writing so the finally block can remove a partly written file if writeText
      // throws.
      jsonFile = File(dbFile.parent + "/info.json")
      jsonFile.writeText(Gson().toJson(backup))
      val zipFilePath = dbFile.parent + "/backup.zip"
      FileUtils.zipFiles(arrayListOf(jsonFile, dbFile), zipFilePath)
    } catch (e: Exception) {
      FileUtils.FileResult(false, null, e.message)
    } finally {
      // Runs on success and failure alike; only info.json is removed here.
      jsonFile?.delete()
    }
  }

  private fun restore() =
    restoreBackup(binding.advancedSupportRestoreCode.text.toString())

  /**
   * Sends the typed code with "R" appended, e.g. "ABC123" requests "ABC123R"; because of the
   * suffix, this code is never blank.
   */
  private fun repair() =
    restoreBackup(binding.advancedSupportRestoreCode.text.toString() + "R")

  private fun restoreBackup(code: String) {
    // A blank code, whether empty or whitespace only, shows the missing-code toast and makes no
    // request.
    if (code.isNotBlank()) {
      lifecycleScope.launch(Dispatchers.IO) {
        // show progress bar
        var message = ""
        try {
          withContext(Dispatchers.Main) {
            binding.advancedSupportProgressBar.visibility = View.VISIBLE
          }
          val response = backupsApi.getBackup(code, "HcssMyFieldAndroid").execute()
          if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
              // Create temp directory to work with files
              try {
                val db =
                  manager.getDatabase(
                    AccountUtils.currentAccount(context)
                  )
                // Reading the writable database's path opens it if needed and gives the file that
                // the restored one will replace.
                val oldDbFile = File(db.openHelper.writableDatabase.path)
                // Create a temp folder for the unzipping
                val tempFolder = File("${oldDbFile.parent}/temp").apply { mkdirs() }
                val writeFileResult =
                  FileUtils.writeStreamToDisk(body.byteStream(), "${tempFolder.path}/backup.zip")
                if (writeFileResult.success) {
                  writeFileResult.file?.let { backupFile ->
                    val dbFileResult = getDbFile(backupFile)
                    if (dbFileResult.success) {
                      dbFileResult.file?.let { newDbFile ->
                        db.close() // Close db so that it can be deleted

                        // Delete old db and rename new db
                        oldDbFile.delete() // delete old db
                        manager.removeDatabase(
                          AccountUtils.currentAccount(context)
                        ) // clear old db instance from cache
                        // renameTo returns false rather than throwing, so a failed move is
                        // reported only through the failure message.
                        message =
                          if (newDbFile.renameTo(oldDbFile)) getString(R.string.advanced_support_restore_succeed)
                          else getString(R.string.advanced_support_restore_fail)
                      }
                    } else {
                      message = dbFileResult.errorMessage ?: message
                    }
                  }
                  // Only direct children are deleted, and File.delete on the folder succeeds only
                  // once it is empty.
                  tempFolder.listFiles()?.forEach { it.delete() } // Delete all temp files
                  tempFolder.delete() // Remove temp directory
                } else {
                  message = writeFileResult.errorMessage ?: message
                }
              } catch (e: IOException) {
                message = e.message ?: message
              }
            }
          } else {
            // For an unsuccessful HTTP response, the toast shows the response's status message.
            message = response.message()
          }
        } catch (e: Exception) {
          message = e.message ?: message
        } finally {
          withContext(Dispatchers.Main) {
            binding.advancedSupportProgressBar.visibility = View.GONE
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
          }
        }
      }
    } else {
      Toast.makeText(
        context,
        getString(R.string.advanced_support_missing_restore_code),
        Toast.LENGTH_LONG
      ).show()
    }
  }

  /**
   * Unzips the download, requires an info.json entry that passes validInfoFile, and returns the
   * first extracted file with a .db extension. A null file list reports an empty backup. If either
   * entry is missing, first throws NoSuchElementException, which becomes a failed result with that
   * exception's message.
   */
  private fun getDbFile(backUp: File): FileUtils.FileResult {
    val unzipResult = FileUtils.unZipFile(backUp)
    return if (unzipResult.success) {
      val files = unzipResult.files
      if (files != null) {
        try {
          val jsonFile = files.first { it.name == "info.json" }
          if (validInfoFile(jsonFile)) {
            val dbFile = files.first { it.extension == "db" }
            FileUtils.FileResult(true, dbFile, null)
          } else {
            FileUtils.FileResult(
              false,
              null,
              getString(R.string.advanced_support_invalid_backup)
            )
          }
        } catch (e: Exception) {
          FileUtils.FileResult(false, null, e.message)
        }
      } else {
        FileUtils.FileResult(
          false,
          null,
          getString(R.string.advanced_support_empty_backup)
        )
      }
    } else {
      FileUtils.FileResult(
        false,
        null,
        unzipResult.errorMessage
      )
    }
  }

  /**
   * Parses info.json through the Gson type adapter registered for BackupInfoFile and requires
   * userName, company and app to match the current user and this activity's app value; the Android
   * and version fields are not compared. Any read or parse failure returns false, and the backup
   * is then reported as invalid.
   */
  private fun validInfoFile(infoFile: File): Boolean {
    return try {
      val backupFile = GsonBuilder()
        .registerTypeAdapter(
          BackupInfoFile::class.java,
          AutoValue_BackupInfoFile.GsonTypeAdapter(Gson())
        )
        .create()
        .fromJson(infoFile.readText(), BackupInfoFile::class.java)
      val user = AccountUser.create(context)
      (backupFile.userName() == user.userName &&
          backupFile.company() == user.companyName &&
          backupFile.app() == app)
    } catch (e: Exception) {
      false
    }
  }
}
