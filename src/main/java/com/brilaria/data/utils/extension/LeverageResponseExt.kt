/*
 * Maps a leverage response onto two domain shapes. The account-overview form keeps only the
 * display value and the value, and the account form also keeps leverage.
 */
package com.brilaria.data.utils.extension

import com.brilaria.core.domain.account.model.Leverage
import com.brilaria.core.domain.account_overview.model.AccountLeverage
import com.brilaria.core.network.model.account.response.LeverageResponse

fun LeverageResponse.toAccountModel(): AccountLeverage = AccountLeverage(
    displayValue = displayValue,
    value = value
)

fun LeverageResponse.toModel(): Leverage = Leverage(
    leverage = leverage,
    value = value,
    displayValue = displayValue
)
