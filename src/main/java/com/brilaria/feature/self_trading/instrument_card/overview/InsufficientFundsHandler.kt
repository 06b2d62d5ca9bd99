/*
 * Shows the overlays for a funds shortfall on the instrument overview: an insufficient-funds
 * sheet, a demo-deposit sheet or a deposit-limit dialog. One effect collects the view model's UI
 * actions and sets three remembered flags. Composition then draws each overlay whose flag is true.
 * Every other handled action first clears the insufficient-funds flag, so that sheet closes when
 * the flow moves on. The deposit web view is not a flag here; its URL goes straight to the
 * caller's callback.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.brilaria.feature.self_trading.instrument_card.overview

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexDialog
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.feature.profile.accounts.my_accounts.components.deposit_demo_funds.DepositDemoBottomSheet
import com.brilaria.feature.self_trading.instrument_card.overview.components.bottomsheets.InsufficientFundsBottomSheet
import com.brilaria.feature.self_trading.instrument_card.vm.InstrumentOverviewViewModel

import kotlinx.coroutines.flow.SharedFlow

@Composable
fun InsufficientFundsHandler(
    currentAccountId: String,
    uiActions: SharedFlow<InstrumentOverviewViewModel.UiAction>,
    isDepositLoading: Boolean,
    onOpenWebView: (url: String) -> Unit,
    onDeposit: () -> Unit
) {
    // Each sheet has its own state. Skipping the partially expanded state makes the sheet open at
    // full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    var show = remember { mutableStateOf(false) }
    var showInsufficientFundsSheet = remember { mutableStateOf(false) }
    val insufficientFundsSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    var showDepositLimitWarning = remember { mutableStateOf(false) }

    // The Unit key starts collection once, when the handler enters composition. Parameter changes
    // do not restart it. Collecting a SharedFlow never completes, so it runs until the handler
    // leaves composition.
    LaunchedEffect(Unit) {
        uiActions.collect { action ->
            when (action) {
                is InstrumentOverviewViewModel.UiAction.OpenInsufficientFunds -> {
                    showInsufficientFundsSheet.value = true
                }

                is InstrumentOverviewViewModel.UiAction.OpenDemoDeposit -> {
                    showInsufficientFundsSheet.value = false
                    show.value = true
                }

                is InstrumentOverviewViewModel.UiAction.OpenDepositWebView -> {
                    showInsufficientFundsSheet.value = false
                    onOpenWebView(action.url)
                }

                is InstrumentOverviewViewModel.UiAction.OpenDepositLimitWarning -> {
                    showInsufficientFundsSheet.value = false
                    showDepositLimitWarning.value = true
                }

                else -> Unit
            }
        }
    }

    if (showInsufficientFundsSheet.value) {
        // The deposit tap only calls the caller's callback. The sheet stays open, showing
        // isDepositLoading, until an action arrives that clears the flag.
        InsufficientFundsBottomSheet(
            modalSheetState = insufficientFundsSheetState,
            isDepositLoading = isDepositLoading,
            onCancel = { showInsufficientFundsSheet.value = false },
            onDeposit = onDeposit
        )
    }

    if (show.value) {
        // The dismiss callback resets the flag, which removes the sheet from composition.
        DepositDemoBottomSheet(
            modalSheetState = sheetState,
            onDismiss = { show.value = false },
            accountId = currentAccountId,
        )
    }

    // The button and the dismiss request clear this flag.
    if (showDepositLimitWarning.value) {
        ForexDialog(
            title = stringResource("account_overview_demo_funds_popup_max_amount_error").asUiText,
            message = stringResource("account_overview_demo_funds_popup_max_amount_error_description").asUiText,
            confirmText = stringResource("accounts_add_to_favourites_promo_button_text").asUiText,
            onConfirm = { showDepositLimitWarning.value = false },
            onDismiss = { showDepositLimitWarning.value = false },
        )
    }
}
