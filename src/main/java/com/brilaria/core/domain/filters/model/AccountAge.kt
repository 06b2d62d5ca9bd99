/*
 * Account age choices for the leader search; toQueryMap sends paramValue as filter_by_age_in_days
 * and leaves the key out when it is null.
 */
package com.brilaria.core.domain.filters.model

enum class AccountAge(val paramValue: String?, val displayTextKey: String) {
    ANY(
        paramValue = null,
        displayTextKey = "leaders_search_filters_account_age_any_title"
    ),
    /**
     * Uses the same min:max form as Range.toParam, with max left empty.
     */
    MORE_THAN_3M(
        paramValue = "90:",
        displayTextKey = "leaders_details_chart_period_quarter_title"
    ),
    MORE_THAN_6M(
        paramValue = "180:",
        displayTextKey = "leaders_details_chart_period_half_year_title"
    ),
    MORE_THAN_1Y(
        paramValue = "365:",
        displayTextKey = "leaders_details_chart_period_year_title"
    )
}
