/*
 * Copies a stream to a file, packs a list of files into a flat zip archive, and unpacks a zip
 * beside itself. Each outcome is reported as a result object holding a success flag, the produced
 * file or files, and an error message, instead of throwing. Each method opens its own streams and
 * closes them in finally blocks, and writeStreamToDisk also closes the caller's input stream.
 */
package com.solbetor.myfield.utility

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

class FileUtils {
    companion object {
        /**
         * Reads 4096-byte chunks until read returns -1 and writes only readBytes of each, so a
         * 5000-byte stream is written as 4096 bytes, then 904.
         */
        fun writeStreamToDisk(byteStream: InputStream, newFilePath: String): FileResult {
            try {
                val newFile = File(newFilePath)
                var outputStream: OutputStream? = null
                try {
                    outputStream = FileOutputStream(newFile)
                    val data = ByteArray(4096)
                    while (true) {
                        val readBytes = byteStream.read(data)
                        if (readBytes == -1) {
                            break
                        }
                        outputStream.write(data, 0, readBytes)
                    }

                    outputStream.flush()
                    return FileResult(true, newFile, null)
                } catch (e: IOException) {
                    return FileResult(false, null, e.message)
                } finally {
                    outputStream?.close()
                }
            } catch (e: IOException) {
                // Reached when closing the output stream in the inner finally throws, which
                // overrides the success result already being returned.
                return FileResult(false, null, e.message)
            } finally {
                byteStream.close()
            }
        }

        /**
         * Each file becomes an entry named only by file.name, so folder structure is lost. Two
         * files with the same name raise a duplicate-entry ZipException, which is caught and
         * reported as a failure. Every file is read fully into memory before it is written.
         */
        @Throws(IOException::class)
        fun zipFiles(files: ArrayList<File>, zipPath: String): FileResult {
            var fos: FileOutputStream? = null
            var bos: BufferedOutputStream? = null
            var zos: ZipOutputStream? = null
            try {
                fos = FileOutputStream(zipPath)
                bos = BufferedOutputStream(fos)
                zos = ZipOutputStream(bos)

                files.forEach { file ->
                    zos.putNextEntry(ZipEntry(file.name))
                    zos.write(file.readBytes())
                    zos.closeEntry()
                }
                // Closing here writes the archive's central directory before success is returned;
                // it also closes bos and fos, so the closes in finally are repeats.
                zos.close()

                return FileResult(true, File(zipPath), null)
            } catch (e: Exception) {
                return FileResult(false, null, e.message)
            } finally {
                zos?.close()
                bos?.close()
                fos?.close()
            }
        }

        /**
         * Extracts the entries into the zip file's own parent directory and recreates subfolders.
         * Only the regular files written are returned; directories are created but not listed.
         */
        fun unZipFile(zipFile: File): UnZipFileResult {
            val files = ArrayList<File>()
            var fis: FileInputStream? = null
            var bis: BufferedInputStream? = null
            var zis: ZipInputStream? = null
            try {
                fis = FileInputStream(zipFile)
                bis = BufferedInputStream(fis)
                zis = ZipInputStream(BufferedInputStream(bis))
                val buffer = ByteArray(1024)

                while (true) {
                    val ze = zis.nextEntry ?: break

                    // For an archive in /data/a, an entry named ../x.txt resolves to /data/x.txt,
                    // which lacks the /data/a/ prefix. Appending the separator also rejects a
                    // sibling path such as /data/ab/x.txt.
                    val fileName = ze.name
                    // Skip entries that would end up outside the archive's directory
                    if (!File("${zipFile.parent}/$fileName").canonicalPath
                            .startsWith(File("${zipFile.parent}").canonicalPath + File.separator)
                    ) {
                        continue
                    }
                    if (ze.isDirectory) {
                        File("${zipFile.parent}/$fileName").mkdirs()
                    } else {
                        val path = "${zipFile.parent}/$fileName"
                        // A file entry can come before its directory entry, or have none, so its
                        // parent folders are created here.
                        File(path).parentFile?.mkdirs()
                        val fout = FileOutputStream(path)

                        // read returns -1 at the end of the current entry, not of the archive, and
                        // the 1024-byte buffer is reused for every entry.
                        while (true) {
                            val readBytes = zis.read(buffer)
                            if (readBytes == -1) {
                                break
                            }
                            fout.write(buffer, 0, readBytes)
                        }
                        fout.close()
                        zis.closeEntry()
                        files.add(File(path))
                    }
                }

                return UnZipFileResult(true, files, null)
            } catch (e: Exception) {
                return UnZipFileResult(false, null, e.message)
            } finally {
                fis?.close()
                bis?.close()
                zis?.close()
            }
        }

        /**
         * files is null only on failure; on success it can be empty if every entry was a directory
         * or was skipped.
         */
        data class UnZipFileResult(
            val success: Boolean,
            val files: ArrayList<File>?,
            val errorMessage: String?
        )
    }

    /**
     * file is set only when success is true, and errorMessage carries the caught exception's
     * message, which may itself be null.
     */
    data class FileResult(
        val success: Boolean,
        val file: File?,
        val errorMessage: String?
    )
}
