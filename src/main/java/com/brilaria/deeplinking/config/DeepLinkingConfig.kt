/*
 * Groups the constant key strings used for stored attribution values with a set of event name
 * constants.
 */
package com.brilaria.deeplinking.config

internal class DeepLinkingConfig {

    /**
     * These strings are the preference keys used by the storage helper and by the service's
     * clear(), so renaming one leaves values saved under the old key unread.
     */
    object Params {
        const val AFFID = "affid"
        const val CHANNEL_FIRST = "referrer_channel_first"
        const val CHANNEL_LAST = "referrer_channel_last"
        const val NON_ORGANIC_CAMPAIGN = "non_organic_campaign"
        const val NON_ORGANIC_MEDIA_SOURCE = "non_organic_media_source"
        const val NON_ORGANIC_AGENCY_ID = "non_organic_agency_id"
    }

    object Event {
        const val REAL_ACCOUNT_CREATION = "Real_account_created"
        const val LOGIN = "Login"
    }
}
