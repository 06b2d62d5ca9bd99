/*
 * Declares the deep-link entry point: consume an incoming uri, then read or clear the stored
 * attribution values.
 */
package com.brilaria.deeplinking

import android.net.Uri

interface DeepLinkingService {
    fun consume(uri: Uri?)
    fun getAffid(): String
    fun removeAffid()
    fun getChannelFirst(): String
    fun getChannelLast(): String
    fun trackOneTimeEvent(event: String)
}
