/*
 * Builds UriWrapper values from a string or a Uri; a null or blank string returns the shared EMPTY
 * wrapper instead of being parsed.
 */
package com.brilaria.core.util.uri

import android.net.Uri

object UriConverter {

    fun toUriWrapper(uri: String?): UriWrapper =
        if (uri.isNullOrBlank()) {
            UriWrapper.EMPTY
        } else {
            UriWrapper(uri = Uri.parse(uri), uriString = uri)
        }

    fun toUriWrapper(uri: Uri): UriWrapper =
        UriWrapper(uri = uri, uriString = uri.toString())
}
