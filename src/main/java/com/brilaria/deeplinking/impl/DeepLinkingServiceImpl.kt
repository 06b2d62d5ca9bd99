/*
 * Fronts a DeepLinkStorageHelper. The getters, removeAffid and trackOneTimeEvent delegate to it,
 * while consume passes a non-null uri to ZalviVioSDK.parseDeepLink. Construction runs clear()
 * before any other call can reach the storage.
 */
package com.brilaria.deeplinking.impl

import android.net.Uri
import com.zalvivio.sdk.ZalviVioSDK
import com.brilaria.deeplinking.DeepLinkStorageHelper
import com.brilaria.deeplinking.DeepLinkingService
import com.brilaria.deeplinking.config.DeepLinkingConfig

internal class DeepLinkingServiceImpl(
    private var deepLinkStorage: DeepLinkStorageHelper
) : DeepLinkingService {

    // Stored attribution values are reset whenever the service is created
    init {
        clear()
    }

    override fun consume(uri: Uri?) {
        uri?.let {
            // A null uri is a no-op; parsing goes to ZalviVioSDK, and nothing is stored here.
            ZalviVioSDK.parseDeepLink(it)
        }
    }

    override fun getAffid(): String {
        return deepLinkStorage.getAffid()
    }

    override fun removeAffid() {
        deepLinkStorage.remove(DeepLinkingConfig.Params.AFFID)
    }

    override fun getChannelFirst(): String {
        return deepLinkStorage.getChannelFirst()
    }

    override fun getChannelLast(): String {
        return deepLinkStorage.getChannelLast()
    }

    override fun trackOneTimeEvent(event: String) {
        deepLinkStorage.trackOneTimeEvent(event)
    }

    /**
     * Removes the affid, both channel keys and the conversion data, but not the non-organic
     * params. getChannelLast is built from those params, so it keeps its value when a new service
     * is created.
     */
    private fun clear() {
        deepLinkStorage.remove(DeepLinkingConfig.Params.AFFID)
        deepLinkStorage.remove(DeepLinkingConfig.Params.CHANNEL_FIRST)
        deepLinkStorage.remove(DeepLinkingConfig.Params.CHANNEL_LAST)
        deepLinkStorage.removeConversionData()
    }

}
