/*
 * Trading-method choices for the leader search filter, each pairing a request parameter value with
 * a display text key.
 */
package com.brilaria.core.domain.filters.model

enum class TradingMethod(
    val paramValue: String?,
    val displayTextKey: String
) {
    /**
     * Only ANY has a null parameter value.
     */
    ANY(null, "leaders_search_filters_account_age_any_title"),
    MANUAL("manual", "leaders_search_filters_manual_trading_method_title"),
    EXPERT("expert_advisor", "leaders_search_filters_expert_trading_method_title"),
    MIXED("mixed", "leaders_search_filters_mixed_trading_method_title")
}
