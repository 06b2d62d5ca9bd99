/*
 * Turns a leverage map into AccountLeverage items with ratio-style labels.
 */
package com.brilaria.feature.profile.accounts.my_accounts.account_creation.utils

import com.brilaria.core.domain.account_overview.model.AccountLeverage

/**
 * Prefixes the receiver unchanged, so "500" becomes "1:500"; the text is not checked to be
 * numeric.
 */
fun String.toDisplayLeverage(): String {
    return "1:$this"
}

/**
 * Keys pass through as-is, and the order follows the map's iteration order.
 */
fun Map<String, String>.toAccountLeverageList(): List<AccountLeverage> =
    map { (key, value) ->
        AccountLeverage(key, value.toDisplayLeverage())
    }.toList()
