// Stand-in for the attribution SDK's entry point com.zalvivio.sdk.ZalviVioSDK (no artifact under this name):
// the members the app calls. No network: events and deep links are only logged through Factory's logger.
package com.zalvivio.sdk

import android.net.Uri
import java.util.UUID

object ZalviVioSDK {

    private val installId: String by lazy { UUID.randomUUID().toString() }

    @JvmStatic
    fun initialize(config: ZalviVioSDKConfig) {
        Factory.setLogLevel(config.logLevel)
        Factory.setConfig(config)
    }

    @JvmStatic
    fun trackEvent(event: ZalviVioEvent) {
        Factory.getLogger().fine("trackEvent ${event.id} ${event.ev}")
    }

    @JvmStatic
    fun setUserId(userId: String) {
        Factory.getLogger().fine("setUserId $userId")
    }

    @JvmStatic
    fun getZalviVioId(): String = installId

    @JvmStatic
    fun parseDeepLink(uri: Uri) {
        Factory.getLogger().fine("parseDeepLink $uri")
    }
}
