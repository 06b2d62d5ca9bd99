/*
 * Holds the state of the add-demo-funds screen as one immutable value; being a data class, it is
 * replaced through copy.
 */
package com.brilaria.feature.profile.accounts.my_accounts.components.deposit_demo_funds

import com.brilaria.designsystem.UiText

/**
 * The entered amount stays a raw String, while balance is a Double and the available limit an Int;
 * error and errorText are kept apart.
 */
data class AddDemoFundsState(
    val demoFundsAmount: String = "",
    val balanceAmount: Double = 0.0,
    val availableForDemoFundsAmount: Int = 0,
    val isFinished: Boolean = false,
    val progress: Boolean = false,
    val error: Exception? = null,
    val errorText: UiText = UiText.Empty,
    val currencySymbol: String = "",
)
