/*
 * Transfer type options of the filter, each carrying the localization key used to look up its
 * label.
 */
package com.brilaria.feature.profile.transaction_history.filters.model

enum class TransferFilterType(
    val displayTextKey: String
) {
    ANY("profile_status_any"),
    INTERNAL("profile_internal"),
    EXTERNAL("profile_external")
}
