/*
 * Imports photos from content URIs into app-private storage as JPEG files, and prepares stored
 * photos for upload by downscaling and recompressing them. Both paths decode with BitmapFactory
 * and write with openFileOutput into filesDir. They then copy only the EXIF orientation tag from
 * the source onto the new JPEG, since Bitmap.compress writes no EXIF data. savePhotoToDatabase
 * first stages the incoming bytes in a fixed-name file, so the decoder and the EXIF reader both
 * read that local copy.
 */
package com.solbetor.myfield.utility

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.OpenableColumns

import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solbetor.myfield.R

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

import kotlin.math.max

object PhotoUtils {
    /**
     * Longest allowed edge in pixels for uploads; larger bitmaps are scaled down in proportion.
     */
    private const val MAX_PHOTO_DIMENSION = 2000f
    private const val tempBitmapFile = "temp_bitmap_file"

    /**
     * Returns a FileProvider URI for the new JPEG. It returns null when photoUri is null or when
     * an IOException occurs, which is logged to Crashlytics. The file name starts with the current
     * millis, and createTempFile appends a unique suffix.
     */
    fun savePhotoToDatabase(context: Context, photoUri: Uri?): Uri? {
        photoUri?.let {
            try {
                val bitmap = context.contentResolver.openInputStream(photoUri).use {
                    copyBitmapToTempFile(context, it, tempBitmapFile)
                }
                val tempFileName = "${System.currentTimeMillis()}"
                val outFile =
                    File.createTempFile(tempFileName, ".jpg", context.filesDir)

                // Passing only outFile.name to openFileOutput works because createTempFile placed
                // outFile directly in filesDir.
                context.openFileOutput(outFile.name, Context.MODE_PRIVATE).use {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                    bitmap.recycle()
                }

                // Runs after the use block has closed the output, so ExifInterface rewrites a
                // complete JPEG; the staging file is deleted only afterwards because it is the
                // EXIF source.
                copyExif(context, tempBitmapFile, outFile)
                context.deleteFile(tempBitmapFile)

                return FileProvider.getUriForFile(
                    context,
                    context.getString(R.string.file_authority),
                    outFile
                )
            } catch (e: IOException) {
                FirebaseCrashlytics.getInstance().log(e.toString())
            }
        }

        return null
    }

    /**
     * Writes the stream to the named file in filesDir and decodes it back. copyContents already
     * closes the output, so the close from use is a second one.
     */
    private fun copyBitmapToTempFile(
        context: Context,
        inputStream: InputStream?,
        tempBitmapFile: String
    ): Bitmap {
        context.openFileOutput(tempBitmapFile, Context.MODE_PRIVATE).use {
            copyContents(it!!, inputStream)
        }

        context.openFileInput(tempBitmapFile).use {
            return BitmapFactory.decodeStream(it)
        }
    }

    /**
     * Only orientation is copied; if the source has no orientation tag, the output file is not
     * touched.
     */
    private fun copyExif(context: Context, inFile: String, outFile: File) {
        val contextFile = File(context.filesDir, inFile)
        val inExif = ExifInterface(contextFile.path)
        val orientation = inExif.getAttribute(ExifInterface.TAG_ORIENTATION)
        orientation?.let {
            val outExif = ExifInterface(outFile.path)
            outExif.setAttribute(ExifInterface.TAG_ORIENTATION, it)
            outExif.saveAttributes()
        }
    }

    /**
     * Copies in 64 KiB chunks, then flushes and closes both streams. A null inputStream throws
     * NullPointerException rather than IOException.
     */
    @Throws(IOException::class)
    fun copyContents(out: OutputStream, inputStream: InputStream?) {
        val buf = ByteArray(65536)
        while (true) {
            val sz = inputStream!!.read(buf)
            if (sz == -1) {
                break
            }
            out.write(buf, 0, sz)
        }

        out.flush()
        inputStream!!.close()
        out.close()
    }

    /**
     * Uses the URI's display name to find a file of that name already in filesDir, and returns
     * null if the query gives no cursor. The result is a JPEG at quality 50, stored in a .tmp file
     * named after the source.
     */
    @Throws(IOException::class)
    fun compressAndResizePhotoForUpload(
        context: Context,
        photoUri: Uri
    ): File? {
        context.contentResolver.query(photoUri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            cursor.moveToFirst()
            val fileName = cursor.getString(0)
            val contextFile = File(context.filesDir, fileName)
            var bitmap = BitmapFactory.decodeFile(contextFile.path)
            val outFile = File.createTempFile(contextFile.nameWithoutExtension, ".tmp", context.filesDir)

            context.openFileOutput(outFile.name, Context.MODE_PRIVATE).use {
                val bitmapDimensions = max(bitmap.width, bitmap.height).toFloat()
                if (bitmapDimensions > MAX_PHOTO_DIMENSION) {
                    // For example, a 4000x3000 photo gives a ratio of 0.5 and becomes 2000x1500,
                    // while a 1500x1000 photo is not scaled.
                    val ratio = (MAX_PHOTO_DIMENSION / bitmapDimensions.toFloat())
                    val width = (bitmap.width * ratio).toInt()
                    val height = (bitmap.height * ratio).toInt()
                    bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true)
                }

                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, it)
                bitmap.recycle()
            }

            // Orientation is read from the original file in filesDir, not from the scaled bitmap.
            copyExif(context, contextFile.name, outFile)
            return outFile
        }
        return null
    }
}
