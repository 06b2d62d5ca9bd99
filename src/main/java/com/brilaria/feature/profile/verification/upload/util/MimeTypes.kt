/*
 * Returns the MIME type for the extension after the last dot, or null if unknown.
 */
package com.brilaria.feature.profile.verification.upload.util

import android.webkit.MimeTypeMap

fun mimeType(name: String): String? {
    return MimeTypeMap.getSingleton()
        .getMimeTypeFromExtension(name.substringAfterLast('.', ""))
}
