/*
 * Risk-level choices for the leader search filter, each pairing a request parameter value with a
 * key for its display text.
 */
package com.brilaria.core.domain.filters.model

enum class RiskLevel(
    val paramValue: String?,
    val displayTextKey: String
) {
    /**
     * Only ANY has a null parameter value.
     */
    ANY(null, "leaders_search_filters_risk_level_any_title"), LOW(
        "0", "leaders_search_filters_risk_level_low_title"
    ),
    MEDIUM(
        "1", "leaders_search_filters_risk_level_medium_title"
    ),
    HIGH("2", "leaders_search_filters_risk_level_high_title"),
    VERY_HIGH(
        "3", "leaders_search_filters_risk_level_very_high_title"
    )
}
