/*
 * Renders the account info card for a lazy list item, with the account name, the account number
 * and a type subtitle, and an 8dp spacer below it. The card's copy action logs an analytics event,
 * shows a "copied" snackbar and then puts the account number on the clipboard. All displayed
 * values come from the single uiState snapshot passed to the constructor.
 */
package com.brilaria.feature.self_trading.account_overview

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.unit.dp

import com.brilaria.analytics.analytics.interactors.account_overview.events.AccountOverviewCopyIdEvent
import com.brilaria.common.analytics.AnalyticsEventSender
import com.brilaria.common.snackbar.ForexSnackbarDelegate
import com.brilaria.core.util.copyToClipboard
import com.brilaria.core.util.limitedText
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.component.snackbar.ForexSnackbarVisuals
import com.brilaria.feature.profile.accounts.accounts_shared.model.ActionType
import com.brilaria.feature.self_trading.account_overview.components.AccountOverviewInfoCard

import kotlin.Unit

/**
 * A composable lambda object over LazyItemScope, so the list can call it directly as an item's
 * content; a new state requires a new instance.
 */
internal class AccountOverviewCopyIdItem(
    private val uiState: AccountOverviewViewModel.AccountOverviewState,
    private val onActionClicked: (ActionType) -> Unit,
    private val eventSender: AnalyticsEventSender,
    private val snackbarDelegate: ForexSnackbarDelegate,
    private val copyText: UiText,
    private val clipboardManager: Clipboard
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // The name goes through limitedText with a limit of 16. The subtitle for demo accounts is
        // "serverType, clientType", and other accounts add accountType.displayName as a third
        // part. The copy lambda is remembered with all five inputs as keys, so any new uiState
        // instance gives a fresh callback that holds the current number.
        AccountOverviewInfoCard(
            accountName = limitedText(uiState.accountName, 16),
            accountNumber = uiState.accountNumber ?: limitedText(uiState.accountName, 16),
            onChangeName = onActionClicked,
            onCopyNumber = remember(eventSender, snackbarDelegate, copyText, uiState, clipboardManager) {
                { copyId(eventSender, snackbarDelegate, copyText, uiState, clipboardManager) }
            },
            type = if (uiState.isDemoAccount) {
                "${uiState.serverType}, ${uiState.clientType}"
            } else {
                "${uiState.serverType}, ${uiState.clientType}, ${uiState.accountType.displayName}"
            }
        )
        Spacer(modifier = Modifier.height(8.dp))
    }

    /**
     * Takes its inputs as parameters, the same values captured by the remembered lambda, rather
     * than reading them from the class fields.
     */
    private fun copyId(
        eventSender: AnalyticsEventSender,
        snackbarDelegate: ForexSnackbarDelegate,
        copyText: UiText,
        uiState: AccountOverviewViewModel.AccountOverviewState,
        clipboardManager: Clipboard
    ) {
        // The event and the snackbar run before the clipboard write, so they fire even if copying
        // fails afterwards.
        eventSender.log(AccountOverviewCopyIdEvent())
        snackbarDelegate.showSnackbar(ForexSnackbarVisuals.GenericVisuals(iconType = ForexSnackbarVisuals.IconType.COPIED, message = copyText))
        // Copies accountNumber, or the name shown in the subtitle when accountNumber is null.
        copyToClipboard(
            textToCopy = uiState.accountNumber ?: limitedText(uiState.accountName, 16),
            clipboardManager = clipboardManager
        )
    }
}
