/*
 * Declares persisted deep-link attribution data: the affid, first and last channels, the
 * non-organic campaign, partner and agency values, conversion data and one-time event markers.
 * Each value is written and cleared through its own setter or remove call.
 */
package com.brilaria.deeplinking

interface DeepLinkStorageHelper {
    fun remove(key: String)
    fun setAffid(affid: String)
    fun getAffid(): String
    fun setChannelFirst(channelFirst: String)
    fun getChannelFirst(): String
    fun setChannelLast(channelLast: String)
    fun getChannelLast(): String
    fun setNonOrganicCID(campaign: String)
    fun setNonOrganicPartnerId(partnerId: String)
    fun setNonOrganicAgencyId(agencyId: String)
    fun removeNonOrganicParams()
    fun setConversionData(data: String)
    fun getConversionData(): String?
    fun removeConversionData()
    fun trackOneTimeEvent(event: String)
}
