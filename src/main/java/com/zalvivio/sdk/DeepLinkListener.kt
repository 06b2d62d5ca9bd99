/*
 * Callback interface through which a DeepLink result is delivered to onDeepLinking.
 */
package com.zalvivio.sdk

interface DeepLinkListener {
    fun onDeepLinking(result: DeepLink)
}
