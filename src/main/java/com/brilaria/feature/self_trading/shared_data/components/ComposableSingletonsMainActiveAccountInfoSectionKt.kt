package com.brilaria.feature.self_trading.shared_data.components

import androidx.compose.runtime.Composable
import com.brilaria.core.domain.balance.model.ProfitLossResult
import com.brilaria.designsystem.UiText

/**
 * Renders the section with fixed literal text and a zero profit/loss, not reduced, clickable,
 * not loading, and callbacks that do nothing.
 */
internal val mainActiveAccountInfoSectionPreviewContent: @Composable (() -> Unit) = { MainActiveAccountInfoSection(accountName = UiText.DynamicString("Account Name"), accountType = UiText.DynamicString("Account Type"), accountInfoProfitLoss = ProfitLossResult.empty("0.00"), formattedEquity = UiText.DynamicString("0.00"), isReduced = false, isClickable = true, isDepositLoading = false, onDeposit = {}, onChangeAccountType = {}, onAccountOverview = {}) }
