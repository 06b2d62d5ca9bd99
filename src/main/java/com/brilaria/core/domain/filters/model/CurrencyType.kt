/*
 * Currency choices for the leader search, each pairing a currencies query value with a label text
 * key; a list holding ANY sends no currencies key.
 */
package com.brilaria.core.domain.filters.model

enum class CurrencyType(val paramValue: String?, val displayTextKey: String) {
    ANY(
        paramValue = null,
        displayTextKey = "leaders_search_filters_any_title"
    ),
    USD(
        paramValue = "USD",
        displayTextKey = "leaders_search_filters_currency_usd_title"
    ),
    EUR(
        paramValue = "EUR",
        displayTextKey = "leaders_search_filters_currency_eur_title"
    ),
    RUB(
        paramValue = "RUB",
        displayTextKey = "leaders_search_filters_currency_rub_title"
    )
}
