package com.brilaria.feature.self_trading.shared_data.components

import androidx.compose.runtime.Composable
import com.brilaria.core.domain.balance.model.ProfitLossResult
import com.brilaria.designsystem.UiText

/**
 * Renders the section with fixed literal text and a zero profit/loss, balance shown, deposit
 * enabled, not loading, and callbacks that do nothing.
 */
internal val lambda1: @Composable (() -> Unit) = { MainActiveAccountInfoSection(accountName = UiText.DynamicString("Account Name"), accountType = UiText.DynamicString("Account Type"), profitLoss = ProfitLossResult.empty("0.00"), balance = UiText.DynamicString("0.00"), isBalanceHidden = false, isDepositEnabled = true, isLoading = false, onDepositClick = {}, onEditClick = {}, onQuickAction = {}) }
