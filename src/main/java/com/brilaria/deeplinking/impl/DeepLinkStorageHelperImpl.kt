/*
 * Persists deep-link attribution values in one named preferences store, with one key per value.
 * Most getters fall back to an empty string. getChannelFirst falls back to a string resource, and
 * getConversionData returns null when nothing is stored. getChannelLast is not read from a key of
 * its own but is built from the stored non-organic media source and agency id. trackOneTimeEvent
 * keeps a boolean flag per event name in the same store.
 */
package com.brilaria.deeplinking.impl

import android.content.Context
import com.brilaria.common.storage.PreferencesStorage
import com.brilaria.core.deeplinking.R
import com.brilaria.deeplinking.DeepLinkStorageHelper
import com.brilaria.deeplinking.config.DeepLinkingConfig

internal class DeepLinkStorageHelperImpl(
    private val context: Context,
) : DeepLinkStorageHelper {

    /**
     * Every key in this class, plus any key passed to remove, lives in this single "deep_linking"
     * store.
     */
    private var deepLinkStorage: PreferencesStorage =
        PreferencesStorage(context, NAME_DEEP_LINKING)

    override fun remove(key: String) {
        deepLinkStorage.remove(key)
    }

    override fun setAffid(affid: String) {
        deepLinkStorage.putString(DeepLinkingConfig.Params.AFFID, affid)
    }

    override fun getAffid(): String {
        // The elvis turns a null from getString into an empty string, so callers never get null.
        return deepLinkStorage.getString(DeepLinkingConfig.Params.AFFID, "") ?: ""
    }

    override fun setChannelFirst(channelFirst: String) {
        deepLinkStorage.putString(DeepLinkingConfig.Params.CHANNEL_FIRST, channelFirst)
    }

    override fun getChannelFirst(): String {
        return deepLinkStorage.getString(
            DeepLinkingConfig.Params.CHANNEL_FIRST,
            context.getString(R.string.channel_forex_default)
        ) ?: ""
    }

    override fun setChannelLast(channelLast: String) {
        deepLinkStorage.putString(DeepLinkingConfig.Params.CHANNEL_LAST, channelLast)
    }

    // Built from the stored non-organic media source and agency id
    override fun getChannelLast(): String {
        val mediaSource =
            deepLinkStorage.getString(DeepLinkingConfig.Params.NON_ORGANIC_MEDIA_SOURCE, "") ?: ""
        val agencyId =
            deepLinkStorage.getString(DeepLinkingConfig.Params.NON_ORGANIC_AGENCY_ID, "") ?: ""
        // A blank media source gives "none". The agency id may be empty: source "x" with no agency
        // id gives "Zalvivio-x-".
        return if (mediaSource.isBlank()) {
            "none"
        } else {
            "Zalvivio-$mediaSource-$agencyId"
        }
    }

    override fun setNonOrganicCID(campaign: String) {
        deepLinkStorage.putString(DeepLinkingConfig.Params.NON_ORGANIC_CAMPAIGN, campaign)
    }

    /**
     * The partner id goes under the media-source key, which getChannelLast reads.
     */
    override fun setNonOrganicPartnerId(partnerId: String) {
        deepLinkStorage.putString(DeepLinkingConfig.Params.NON_ORGANIC_MEDIA_SOURCE, partnerId)
    }

    override fun setNonOrganicAgencyId(agencyId: String) {
        deepLinkStorage.putString(DeepLinkingConfig.Params.NON_ORGANIC_AGENCY_ID, agencyId)
    }

    /**
     * After this, getChannelLast finds a blank media source and returns "none".
     */
    override fun removeNonOrganicParams() {
        deepLinkStorage.remove(DeepLinkingConfig.Params.NON_ORGANIC_CAMPAIGN)
        deepLinkStorage.remove(DeepLinkingConfig.Params.NON_ORGANIC_MEDIA_SOURCE)
        deepLinkStorage.remove(DeepLinkingConfig.Params.NON_ORGANIC_AGENCY_ID)
    }

    override fun setConversionData(data: String) {
        deepLinkStorage.putString(CONVERSION_DATA_KEY, data)
    }

    /**
     * Unlike the other getters, the null default is passed through, so a missing value stays
     * distinct from an empty one.
     */
    override fun getConversionData(): String? {
        return deepLinkStorage.getString(CONVERSION_DATA_KEY, null)
    }

    override fun removeConversionData() {
        deepLinkStorage.remove(CONVERSION_DATA_KEY)
    }

    /**
     * The event name itself is the boolean key, so it shares the key space with the string values.
     * Once set, the flag stays true until that key is removed, and repeated calls skip the write.
     */
    override fun trackOneTimeEvent(event: String) {
        if (!deepLinkStorage.getBoolean(event, false)) {
            deepLinkStorage.putBoolean(event, true)
        }
    }

    private companion object {
        const val CONVERSION_DATA_KEY = "CONVERSION_DATA_KEY"

        const val NAME_DEEP_LINKING = "deep_linking"
    }
}
