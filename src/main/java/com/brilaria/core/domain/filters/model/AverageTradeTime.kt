/*
 * Average trade time choices for the leader search, each pairing an average_trade_times query
 * value with a label text key. toQueryMap comma-joins the selected values, so UP_TO_2_HOURS and
 * UP_TO_DAY give "scalper,day_trader".
 */
package com.brilaria.core.domain.filters.model

enum class AverageTradeTime(val paramValue: String?, val displayTextKey: String) {
    /**
     * ANY has no value, and its presence in the list drops the whole key.
     */
    ANY(
        paramValue = null,
        displayTextKey = "leaders_search_filters_account_age_any_title"
    ),
    UP_TO_2_HOURS(
        paramValue = "scalper",
        displayTextKey = "leaders_search_filters_avg_trade_time_up_to_two_hours_title"
    ),
    UP_TO_DAY(
        paramValue = "day_trader",
        displayTextKey = "leaders_search_filters_avg_trade_time_up_to_a_day_title"
    ),
    UP_TO_WEEK(
        paramValue = "swing_trader",
        displayTextKey = "leaders_search_filters_avg_trade_time_up_to_a_week_title"
    ),
    MORE_THAN_WEEK(
        paramValue = "long_term_trader",
        displayTextKey = "leaders_search_filters_avg_trade_time_more_than_a_week_title"
    )
}
