/*
 * Turns a URI into an in-memory FileData. A content URI gets its media type from the
 * ContentResolver and its bytes from the resolver's input stream. Any other URI gets its type from
 * its file extension through MimeTypeMap, and its bytes from reading the URI path as a file. Both
 * branches copy the whole stream in 1024-byte chunks.
 */
package com.brilaria.core.util.io

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import com.brilaria.core.util.uri.UriWrapper
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream

class FileReader(context: Context) {

    /**
     * Holds the application context so that a long-lived reader does not keep an Activity alive.
     */
    private val context = context.applicationContext

    fun readFileData(uri: UriWrapper): FileData {
        val nonNullUri = uri.nonNullUri()
        val mediaType = if (ContentResolver.SCHEME_CONTENT == nonNullUri.scheme) {
            context.contentResolver.getType(nonNullUri)!!
        } else {
            // The extension is lowercased before the lookup, so "photo.JPG" is looked up as "jpg".
            MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(
                    MimeTypeMap.getFileExtensionFromUrl(
                        nonNullUri.toString()
                    ).lowercase()
                )
        }
        // Arguments are evaluated in order, so a missing media type throws NullPointerException
        // here, before any bytes are read.
        return FileData(
            mediaType = mediaType!!,
            data = readFile(nonNullUri)
        )
    }

    private fun readFile(uri: Uri): ByteArray =
        if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            context.contentResolver.openInputStream(uri).use { input ->
                val baos = ByteArrayOutputStream()
                val buffer = ByteArray(1024)
                var length = input!!.read(buffer, 0, buffer.size)
                // read returns -1 at end of stream, and each pass writes only the number of bytes
                // actually read.
                while (length != -1) {
                    baos.write(buffer, 0, length)
                    length = input.read(buffer, 0, buffer.size)
                }
                baos.toByteArray()
            }
        } else {
            val file = File(uri.path)
            FileInputStream(file).use { input ->
                val baos = ByteArrayOutputStream()
                val buffer = ByteArray(1024)
                var length = input.read(buffer, 0, buffer.size)
                while (length != -1) {
                    baos.write(buffer, 0, length)
                    length = input.read(buffer, 0, buffer.size)
                }
                baos.toByteArray()
            }
        }

}
