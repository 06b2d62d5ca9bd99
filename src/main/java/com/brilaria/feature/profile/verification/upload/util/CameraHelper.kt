/*
 * Provides file helpers for captured or picked documents. createImageFile makes a uniquely named
 * temporary JPEG in app-specific picture storage. buildCameraFileName builds an upload name from
 * the document type, the UTC date and the extension. ofAllowedSize checks a Uri's byte size
 * through UriContentSource. getFileExtension reads the extension from the provider's display name
 * or from the file path.
 */
package com.brilaria.feature.profile.verification.upload.util

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.OpenableColumns
import com.brilaria.core.domain.verification.model.DocumentType
import com.brilaria.core.util.uri.UriWrapper
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

fun createImageFile(context: Context): File {
    @SuppressLint("SimpleDateFormat")
    val format = SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    val timeStamp: String = format.format(
        System.currentTimeMillis()
    )
    val imageFileName = "JPEG_${timeStamp}_"
    val storageDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    // createTempFile puts a random part between the prefix and ".jpg". When getExternalFilesDir
    // returns null, the file goes to the default temp directory.
    return File.createTempFile(imageFileName, ".jpg", storageDir)
}

fun buildCameraFileName(uri: UriWrapper, context: Context, documentType: DocumentType): String {
    // The result has the form "<stringValue>-yyyy-MM-dd.<extension>", with the date in UTC.
    return "${documentType.stringValue}-${getFileUploadDate()}.${getFileExtension(uri.nonNullUri(), context)}"
}

fun ofAllowedSize(uri: Uri, maxSize: Int, context: Context): Boolean {
    val source = UriContentSource(context, uri)

    // The check is strict, so a file of exactly maxSize bytes is rejected. When no size is
    // reported, contentLength() reads the whole stream.
    return source.contentLength() < maxSize
}

fun getFileUploadDate(): String {
    @SuppressLint("SimpleDateFormat")
    val format = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    return format.format(System.currentTimeMillis())
}

fun getFileExtension(uri: Uri, context: Context): String? {
    // For content Uris the extension is the text after the last dot of the provider's display
    // name, or "" when there is no dot. Other schemes use the path's extension.
    return if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
        context.contentResolver.query(uri, null, null, null, null, null)
            .use { cursor ->
                (cursor ?: throw IllegalStateException("Cursor can't be null")).let {
                    it.moveToFirst()
                    val nameIndex =
                        it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                            .takeIf { index -> index != -1 }
                    nameIndex?.let { index -> it.getString(index).substringAfterLast('.', "") }
                }
            }
    } else {
        uri.path?.let { File(it).extension }
    }
}
