/*
 * Account type choices for the leader search, each pairing a service_types query value with a
 * label text key. toQueryMap joins the chosen values with commas and sends nothing if the list
 * holds ANY.
 */
package com.brilaria.core.domain.filters.model

enum class AccountType(val paramValue: String?, val displayTextKey: String) {
    /**
     * A null paramValue marks no filtering, and only ANY has one.
     */
    ANY(
        paramValue = null,
        displayTextKey = "leaders_search_filters_any_title"
    ),
    CENT_FIXED(
        paramValue = "cent",
        displayTextKey = "leaders_search_filters_cent_fixed_account_title"
    ),
    CENT_PRO(
        paramValue = "cent-ndd",
        displayTextKey = "leaders_search_filters_cent_pro_account_title"
    ),
    CLASSIC_FIXED(
        paramValue = "classic",
        displayTextKey = "leaders_search_filters_classic_fixed_account_title"
    ),
    CLASSIC_PRO(
        paramValue = "classic-ndd",
        displayTextKey = "leaders_search_filters_classic_pro_account_title"
    ),
    CLASSIC_STANDARD(
        paramValue = "pro-stp-standard",
        displayTextKey = "leaders_search_filters_classic_standard_account_title"
    )
}
