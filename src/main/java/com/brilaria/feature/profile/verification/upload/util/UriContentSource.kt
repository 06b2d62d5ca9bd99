/*
 * Resolves a Uri's MIME type, display name and byte size on first use for content and file Uris,
 * then keeps the results. name() and contentLength() call ensureInfo, which uses infoRead as the
 * flag inside a lock on the instance, so the lookup runs once per object. Values passed to the
 * constructor take precedence over looked-up ones. When no size is found, the size is counted by
 * reading the whole stream from openInputStream.
 */
package com.brilaria.feature.profile.verification.upload.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream
import kotlin.text.substringAfterLast

class UriContentSource(
    private val context: Context,
    val uri: Uri,
    private var mimeType: String? = null,
    private var name: String? = null,
) {
    /**
     * Stays 0 until resolved, and 0 after the lookups triggers the byte-counting fallback.
     */
    private var contentLength: Long = 0
    private var infoRead = false

    private fun ensureInfo() {
        if (infoRead) {
            return
        }
        synchronized(this) {
            if (!infoRead) {
                // A file Uri takes its type from its extension, and a content Uri takes its type
                // from the provider.
                mimeType = mimeType ?: uri.mimeType(context)
                if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
                    context.contentResolver.query(uri, null, null, null, null)?.use {
                        if (it.moveToFirst()) {
                            // A name given in the constructor is kept, and only the size is taken
                            // from the provider row.
                            name = name ?: it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                            contentLength =
                                it.getLong(it.getColumnIndex(OpenableColumns.SIZE))
                        }
                    }
                } else if (uri.scheme == ContentResolver.SCHEME_FILE) {
                    // Other schemes leave the name unset and the length at 0, so the stream count
                    // decides the size.
                    val file = File(uri.path!!)
                    name = name ?: file.name
                    contentLength = file.length()
                }
                // Zero means no size was found, or the provider reported 0. The fallback counts
                // the bytes of the whole stream.
                if (contentLength == 0L) {
                    // For example, a 2500-byte stream gives reads of 1024, 1024 and 452 and then
                    // -1, so contentLength becomes 2500.
                    openInputStream().use {
                        val buffer = ByteArray(1024)
                        var total = 0L
                        var length = it.read(buffer, 0, buffer.size)
                        while (length != -1) {
                            total += length
                            length = it.read(buffer, 0, buffer.size)
                        }
                        contentLength = total
                    }
                }
                // Set last, so a caller that sees true finds all three values already written.
                infoRead = true
            }
        }
    }

    private fun Uri.mimeType(context: Context): String? {
        return when (scheme) {
            // The whole Uri string is used, so the extension after its last dot decides the type.
            ContentResolver.SCHEME_FILE -> mimeType(toString())
            ContentResolver.SCHEME_CONTENT -> context.contentResolver.getType(this)
            else -> null
        }
    }

    private fun mimeType(name: String): String? {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substringAfterLast('.', ""))
    }

    fun name(): String? {
        ensureInfo()
        return name
    }

    fun contentLength(): Long {
        ensureInfo()
        return contentLength
    }

    @Throws(FileNotFoundException::class)
    fun openInputStream(): InputStream {
        // Throws FileNotFoundException when the provider cannot open the Uri.
        return context.contentResolver.openInputStream(uri)!!
    }
}
