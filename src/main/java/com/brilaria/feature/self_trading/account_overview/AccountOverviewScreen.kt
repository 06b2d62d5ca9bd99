/*
 * Connects the account overview view model to a stateless screen and hosts the dialogs and bottom
 * sheets that the screen's actions open. AccountOverviewRoute reads the view model state, opens
 * any pending web view URL, ties tick updates to the lifecycle and turns one-shot view model
 * actions into snackbars. Most sheet and dialog visibility lives in local remembered flags. The
 * leverage sheet and the unable-to-change-leverage dialog are driven by view model state instead.
 * Each user action is logged to analytics before it sets a flag or calls the view model.
 * AccountOverviewScreen shows a loading indicator or a LazyColumn of header, stats, margin and
 * instrument rows.
 */
package com.brilaria.feature.self_trading.account_overview

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.brilaria.analytics.analytics.interactors.account_overview.events.AccountOverviewAllAccountsEvent
import com.brilaria.analytics.analytics.interactors.account_overview.events.AccountOverviewChangeLeverageChangedEvent
import com.brilaria.analytics.analytics.interactors.account_overview.events.AccountOverviewChangeLeveragePressedEvent
import com.brilaria.analytics.analytics.interactors.account_overview.events.AccountOverviewCloseAllOrdersEvent
import com.brilaria.analytics.analytics.interactors.account_overview.events.AccountOverviewCloseOrderConfirmEvent
import com.brilaria.analytics.analytics.interactors.account_overview.events.AccountOverviewCloseOrderEvent
import com.brilaria.analytics.analytics.interactors.account_overview.events.AccountOverviewCreateReportEvent
import com.brilaria.analytics.analytics.interactors.account_overview.events.AccountOverviewDepositPressedEvent
import com.brilaria.analytics.analytics.interactors.account_overview.events.AccountOverviewExpandOrdersEvent
import com.brilaria.analytics.analytics.interactors.account_overview.events.AccountOverviewPressStopLossEvent
import com.brilaria.analytics.analytics.interactors.account_overview.events.AccountOverviewRenameEvent
import com.brilaria.analytics.analytics.interactors.account_overview.events.AccountOverviewTransferPressedEvent
import com.brilaria.analytics.analytics.interactors.account_overview.events.AccountOverviewWithdrawPressedEvent
import com.brilaria.common.analytics.composition_local.LocalAnalyticsEventSender
import com.brilaria.common.customeffects.EventObserverEffect
import com.brilaria.common.snackbar.LocalForexSnackbarDelegate
import com.brilaria.common.snackbar.ForexSnackbarDelegate
import com.brilaria.core.domain.balance.model.BalanceOperationType
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexAppBar
import com.brilaria.designsystem.component.ForexDialog
import com.brilaria.designsystem.component.ForexFullScreenLoadingIndicator
import com.brilaria.designsystem.component.snackbar.ForexSnackbarVisuals
import com.brilaria.designsystem.util.itemsSafe
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.feature.profile.accounts.accounts_shared.model.ActionType
import com.brilaria.feature.profile.accounts.my_accounts.account_creation.LeverageBottomSheet
import com.brilaria.feature.profile.accounts.my_accounts.components.deposit_demo_funds.DepositDemoBottomSheet
import com.brilaria.feature.profile.accounts.my_accounts.components.set_stop_loss.StopLossBottomSheet
import com.brilaria.feature.self_trading.account_overview.bottomsheets.AccountOverviewReportBottomSheet
import com.brilaria.feature.self_trading.account_overview.bottomsheets.AccountRenameBottomSheet
import com.brilaria.feature.self_trading.account_overview.bottomsheets.MarginBottomSheet
import com.brilaria.feature.self_trading.account_overview.components.AllAccountsFilterButton

/**
 * Stateful entry point that owns all view model calls and overlay visibility, so
 * AccountOverviewScreen only reports clicks back through callbacks. Navigation lambdas default to
 * no-ops, so a caller that omits one silently drops that navigation.
 */
@Composable
fun AccountOverviewRoute(
    modifier: Modifier = Modifier,
    vm: AccountOverviewViewModel = hiltViewModel(),
    onBack: () -> Unit = {},
    navigateToMyAccounts: () -> Unit = {},
    navigateToWebView: (encodedUrl: String) -> Unit = {},
    onOpenInstrument: (String) -> Unit = {}
) {
    // The lambdas below capture this composition's snapshot, so checks such as isDemoAccount or
    // instruments use the values of the last recomposition.
    val uiState = vm.uiState
    // Launch effect for web view navigation
    LaunchedEffect(uiState.webViewEncodedUrl) {
        // The effect is keyed on the URL, so it runs again whenever the view model publishes a
        // different URL; a null URL means nothing is pending.
        uiState.webViewEncodedUrl?.let {
            navigateToWebView(it)
            // The URL is reset right after navigating so the request is consumed once, and
            // returning to this screen does not reopen the same page.
            vm.resetWebViewEncodedUrl()
        }
    }
    // Pause Or Dispose to stop listening to ticks
    LifecycleResumeEffect(vm) {
        // Ticks start on every resume, so coming back from the web view or another screen restarts
        // live updates.
        vm.startListeningToTicks()
        // Stopping on pause as well as on dispose means no tick updates reach the state while the
        // screen is in the background.
        onPauseOrDispose { vm.stopTicksUpdate() }
    }

    // Snackbar
    val snackbarDelegate    = LocalForexSnackbarDelegate.current
    // Resolved here because stringResource must be called in composition, while the observer
    // callback below runs outside it.
    val changeLeverageToastTitle = stringResource("account_overview_leverage_successes").asUiText
    // Collects one-shot actions from the view model, so a success message is shown once per
    // emission rather than on every recomposition.
    com.brilaria.common.customeffects.EventObserverEffect(vm.uiActions) { action ->
        when (action) {
            // The only action handled, emitted after a leverage change succeeds.
            AccountOverviewViewModel.UiAction.ShowChangeLeverageSuccesses -> {
                snackbarDelegate.showSnackbar(
                    visuals = ForexSnackbarVisuals.GenericVisuals(
                        iconType = ForexSnackbarVisuals.IconType.SUCCESS,
                        message = changeLeverageToastTitle
                    )
                )
            }
        }
    }

    // Each sheet's state is remembered across recompositions; skipPartiallyExpanded = true makes
    // these sheets open straight to full height.
    val setReportBottomSheetState =
        rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // remember, not rememberSaveable, so these flags reset to false whenever the route leaves
    // composition or the activity is recreated.
    var showReportBottomSheet by remember { mutableStateOf(false) }
    val setRenameBottomSheetState =
        rememberModalBottomSheetState(skipPartiallyExpanded = true)
    var showRenameBottomSheet by remember { mutableStateOf(false) }

    // Set Stop Loss Bottom Sheet
    val setStopLossBottomSheetState =
        rememberModalBottomSheetState(skipPartiallyExpanded = true)
    var showSetStopLossBottomSheet by remember { mutableStateOf(false) }

    // Set Leverage Bottom Sheet
    val setLeverageBottomSheetState =
        rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Set Demo Deposit Bottom Sheet
    val setDemoDepositBottomSheetState =
        rememberModalBottomSheetState(skipPartiallyExpanded = true)
    var showDemoDepositBottomSheet by remember { mutableStateOf(false) }

    // Set Margin Bottom Sheet
    val setMarginBottomSheetState =
        rememberModalBottomSheetState(skipPartiallyExpanded = false)
    // Unlike the other sheets, the margin sheet uses skipPartiallyExpanded = false, so it can rest
    // half-open.
    var showMarginBottomSheet by remember { mutableStateOf(false) }

    // option dialogs
    var showCloseOrderDialog by remember { mutableStateOf(false) }
    // Both dialogs are local-only; neither flag is mirrored in the view model.
    var showDemoFundsLimitDialog by remember { mutableStateOf(false) }

    // Same analytics sender used by every callback below; each log call happens before the
    // matching state change.
    val eventSender = LocalAnalyticsEventSender.current

    // The centered floating button logs its event and then leaves for the accounts list.
    Scaffold(
        topBar = {
            ForexAppBar(title = stringResource("account_overview_title").asUiText, onNavigateClicked = onBack)
        },
        floatingActionButton = {
            AllAccountsFilterButton(onClick = {
                eventSender.log(AccountOverviewAllAccountsEvent())
                navigateToMyAccounts()
            })
        },
        floatingActionButtonPosition = FabPosition.Center,
        containerColor = forexColors.primaryBackground
    ) { paddingValues ->

        // Alert dialog for unable to change leverage
        if (uiState.showUnableToChangeLeverageDialog) {
            // Shown while the view model flag is true; confirming clears it through the view
            // model, since this dialog's visibility is not local.
            ForexDialog(
                title = stringResource("account_overview_opened_orders_alert_title").asUiText,
                message = stringResource("account_overview_opened_orders_alert_message").asUiText,
                confirmText = stringResource("accounts_add_to_favourites_promo_button_text").asUiText,
                onConfirm = {
                    vm.showUnableToChangeLeverageDialog(false)
                }
            )
        }

        // Report BottomSheet
        if (showReportBottomSheet) {
            // The sheet hides by clearing the local flag from its onDismiss callback.
            AccountOverviewReportBottomSheet(
                onDismiss = { showReportBottomSheet = false },
                modalSheetState = setReportBottomSheetState
            )
        }

        // Rename BottomSheet
        if (showRenameBottomSheet) {
            AccountRenameBottomSheet(
                onDismiss = { showRenameBottomSheet = false },
                modalSheetState = setRenameBottomSheetState
            )
        }

        // Set Stop Loss BottomSheet
        if (showSetStopLossBottomSheet) {
            // Seeded from the current equity stop loss in state each time the sheet opens.
            StopLossBottomSheet(
                modalSheetState = setStopLossBottomSheetState,
                onDismiss = { showSetStopLossBottomSheet = false },
                initialStopLoss = uiState.initialEquityStopLossValue,
            )
        }

        // Set Demo Deposit BottomSheet
        if (showDemoDepositBottomSheet && uiState.accountId != null) {
            // The accountId null check in the condition is what keeps the !! below from throwing;
            // with a null id the sheet stays hidden even if the flag is set.
            DepositDemoBottomSheet(
                onDismiss = { showDemoDepositBottomSheet = false },
                modalSheetState = setDemoDepositBottomSheetState,
                accountId = uiState.accountId!!
            )
        }

        // Set Leverage BottomSheet
        if (uiState.showSetLeverageBottomSheet) {
            // Visibility comes from the view model. Confirming first logs the leverage value held
            // in state, then asks the view model to change it, then hides the sheet.
            LeverageBottomSheet(
                modalSheetState = setLeverageBottomSheetState,
                leverageList = uiState.leverageList,
                selectedLeverage = uiState.leverage,
                onDismiss = { vm.showSetLeverageBottomSheet(false) },
                onConfirmClicked = { newLeverage ->
                    eventSender.log(AccountOverviewChangeLeverageChangedEvent(uiState.leverage))
                    vm.changeAccountLeverage(
                        accountId = uiState.accountId.orEmpty(),
                        leverage = newLeverage
                    )
                    vm.showSetLeverageBottomSheet(false)
                },
            )
        }

        // Set Margin BottomSheet
        if (showMarginBottomSheet) {
            // Explains margin; it triggers no view model call.
            MarginBottomSheet(
                modalSheetState = setMarginBottomSheetState,
                onDismiss = { showMarginBottomSheet = false }
            )
        }

        // Demo funds limit dialog
        if (showDemoFundsLimitDialog) {
            // Opened only from the deposit branch when checkDemoLimit returns false; confirming
            // only hides it.
            ForexDialog(
                title = stringResource("account_overview_demo_funds_popup_max_amount_error").asUiText,
                message = stringResource("account_overview_demo_funds_popup_max_amount_error_description").asUiText,
                confirmText = stringResource("accounts_add_to_favourites_promo_button_text").asUiText,
                onConfirm = { showDemoFundsLimitDialog = false }
            )
        }

        // Close all order dialog
        if (showCloseOrderDialog) {
            // Only the confirm button closes orders, after logging; dismissing just hides the
            // dialog without touching the view model.
            ForexDialog(
                title = stringResource("instruments_orders_close_all_confirmation_title").asUiText,
                message = stringResource("instruments_orders_close_all_confirmation_description").asUiText,
                dismissText = stringResource("auth_login_remember_me_warning_reject").asUiText,
                confirmText = stringResource("instruments_orders_close_all").asUiText,
                onConfirm = {
                    eventSender.log(AccountOverviewCloseOrderConfirmEvent())
                    vm.closeAllOrders()
                    showCloseOrderDialog = false
                },
                onDismiss = { showCloseOrderDialog = false }
            )
        }

        // The Scaffold padding is applied to the caller's modifier so the list clears the app bar.
        AccountOverviewScreen(
            modifier = modifier.padding(paddingValues),
            uiState = uiState,
            onOpenInstrument = onOpenInstrument,
            onActionClicked = { action ->
                when (action) {

                    // Deposit is logged for every account type; only demo accounts go through the
                    // local limit check.
                    ActionType.DEPOSIT -> {
                        eventSender.log(AccountOverviewDepositPressedEvent())
                        if (uiState.isDemoAccount) {
                            // A true result opens the demo deposit sheet, and a false one shows
                            // the limit dialog instead of starting a deposit.
                            if (vm.checkDemoLimit()) {
                                showDemoDepositBottomSheet = true
                            } else {
                                showDemoFundsLimitDialog = true
                            }
                        } else {
                            // Real accounts hand off to the view model, which may publish a web
                            // view URL picked up by the effect above.
                            vm.onBalanceOperation(BalanceOperationType.DEPOSIT)
                        }
                    }

                    ActionType.WITHDRAW -> {
                        // Withdrawals are logged only for real accounts, but the view model call
                        // below runs for demo accounts too.
                        if (!uiState.isDemoAccount) {
                            // log withdraw click
                            eventSender.log(AccountOverviewWithdrawPressedEvent())
                        }
                        vm.onBalanceOperation(BalanceOperationType.WITHDRAWAL)
                    }

                    ActionType.TRANSFER -> {
                        // Same rule as withdraw: analytics only for real accounts, operation for
                        // both.
                        if (!uiState.isDemoAccount) {
                            eventSender.log(AccountOverviewTransferPressedEvent())
                        }
                        vm.onBalanceOperation(BalanceOperationType.TRANSFER)
                    }

                    // Report and rename just open their local sheets; other action types fall
                    // through to the empty else branch.
                    ActionType.REPORT -> {
                        eventSender.log(AccountOverviewCreateReportEvent())
                        showReportBottomSheet = true
                    }

                    ActionType.RENAME -> {
                        eventSender.log(AccountOverviewRenameEvent())
                        showRenameBottomSheet = true
                    }
                    else -> {}
                }
            },
            onStopLossClicked = {
                eventSender.log(AccountOverviewPressStopLossEvent())
                showSetStopLossBottomSheet = true
            },
            onLeverageClicked = {
                eventSender.log(AccountOverviewChangeLeveragePressedEvent())
                // Leverage can only be changed without open instruments and pending orders
                if (uiState.instruments.isEmpty() && !uiState.hasPendingOrders) {
                    // Both conditions must hold: for example, with one open instrument or any
                    // pending order, the unable-to-change dialog is shown instead of the sheet.
                    vm.showSetLeverageBottomSheet(true)
                } else {
                    vm.showUnableToChangeLeverageDialog(true)
                }
            },
            onCloseAllOrders = {
                eventSender.log(AccountOverviewCloseAllOrdersEvent())
                showCloseOrderDialog = true
            },
            onShowMarginInfoClicked = { showMarginBottomSheet = true },
            onOrdersExpanded = {
                eventSender.log(AccountOverviewExpandOrdersEvent())
            },
            onCloseOrderClick = {
                eventSender.log(AccountOverviewCloseOrderEvent())
            },
            onCloseOrderConfirmed = {
                eventSender.log(AccountOverviewCloseOrderConfirmEvent())
            },
        )
    }
}

/**
 * Stateless list of the account overview; every callback and the state default, so it can be
 * composed without a view model. The snackbar delegate is a parameter that defaults to the
 * composition local, so a caller can pass its own.
 */
@Composable
fun AccountOverviewScreen(
    modifier: Modifier = Modifier,
    onOpenInstrument: (String) -> Unit = {},
    uiState: AccountOverviewViewModel.AccountOverviewState = AccountOverviewViewModel.AccountOverviewState(),
    onStopLossClicked: () -> Unit = {},
    onLeverageClicked: () -> Unit = {},
    onShowMarginInfoClicked: () -> Unit = {},
    onActionClicked: (ActionType) -> Unit = {},
    onCloseAllOrders: () -> Unit = {},
    onOrdersExpanded: (Boolean) -> Unit = {},
    onCloseOrderClick: () -> Unit = {},
    onCloseOrderConfirmed: () -> Unit = {},
    snackbarDelegate: ForexSnackbarDelegate = LocalForexSnackbarDelegate.current,
) {
    // Locals are read before the loading check, so they are read on every composition whether or
    // not the list is shown.
    val clipboard       = LocalClipboard.current
    val eventSender     = LocalAnalyticsEventSender.current
    // Resolved in composition and handed to the copy-id row, which cannot call stringResource from
    // its click handler.
    val copyText        = stringResource("accounts_active_account_number_copied").asUiText
    if (uiState.loading) {
        // While loading, only the indicator is composed and none of the rows below.
        return ForexFullScreenLoadingIndicator()
    }

    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
    ) {
        // The item classes are invoked directly: a class implementing a composable function type
        // gets no bridge for the content parameter of item().
        item {
            AccountOverviewHeaderItem(
                uiState = uiState,
                onActionClicked = onActionClicked,
            )(this)
        }
        item {
            // This row gets the clipboard, snackbar delegate, copy text and analytics sender, so
            // copying the account id and confirming it stay inside the row.
            AccountOverviewCopyIdItem(
                uiState = uiState,
                onActionClicked = onActionClicked,
                eventSender = eventSender,
                copyText = copyText,
                snackbarDelegate = snackbarDelegate,
                clipboardManager = clipboard,
            )(this)
        }
        item {
            AccountOverviewStatsItem(
                uiState = uiState,
                onStopLossClicked = onStopLossClicked,
                onLeverageClicked = onLeverageClicked,
            )(this)
        }
        item {
            AccountOverviewMarginItem(
                uiState = uiState,
                onShowMarginInfoClicked = onShowMarginInfoClicked,
            )(this)
        }
        // With open instruments the list shows a close-all row and one row per instrument;
        // otherwise a single empty-state row replaces both.
        if (uiState.instruments.isNotEmpty()) {
            item {
                AccountOverviewCloseAllItem(
                    uiState = uiState,
                    onCloseAllOrders = onCloseAllOrders,
                )(this)
            }
            // Each row is keyed by its instrument's hashCode, so a row keeps its lazy-list
            // identity across reorders only while that hash stays the same. The instrument row
            // reads its entry from uiState by index.
            itemsSafe(
                count = uiState.instruments.size,
                source = "AccountOverview",
                key = { index -> uiState.instruments[index].hashCode() },
            ) { index ->
                AccountOverviewInstrumentItem(
                    index = index,
                    uiState = uiState,
                    onOpenInstrument = onOpenInstrument,
                    onOrdersExpanded = onOrdersExpanded,
                    onCloseOrderClick = onCloseOrderClick,
                    onCloseOrderConfirmed = onCloseOrderConfirmed
                )
            }
        } else {
            // Empty state shown when there are no open instruments.
            item { AccountOverviewNoOrdersItem()(this) }
        }
        item {}
    }
}

@Preview
@Composable
private fun Preview() {
    ForexTheme {
    }
}
