/*
 * Shows the transaction history screen, which is built on a view model that Hilt provides. State
 * flows down and user events flow back up to view model methods. The route wraps everything in a
 * Scaffold with an app bar and a centered filter button, and hands the state and the view model's
 * handlers to a screen that has no state of its own. That screen draws the tabbed transaction
 * lists, and adds a detail bottom sheet and an error dialog only when the state asks for them.
 */
package com.brilaria.feature.profile.transaction_history

import com.brilaria.common.view_model.getUiState
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.brilaria.core.domain.transaction_history.model.TransactionTab
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexAppBar
import com.brilaria.designsystem.component.ForexDialog
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.feature.profile.transaction_history.TransactionHistoryViewModel.TransactionState
import com.brilaria.feature.profile.transaction_history.components.FilterFloatingButton
import com.brilaria.feature.profile.transaction_history.components.TransactionBottomSheet
import com.brilaria.feature.profile.transaction_history.components.TransactionTabContent
import com.brilaria.feature.profile.transaction_history.model.TransactionBottomSheetItem

/**
 * Passes the view model's methods down as callbacks, so tab changes, paging, refresh, sheet
 * toggling and error dismissal all run in the view model.
 */
@Composable
fun TransactionHistoryRoute(
    vm: TransactionHistoryViewModel = hiltViewModel(),
    onBack: () -> Unit,
    navigateToFilters: (TransactionTab) -> Unit
) {
    // One state value feeds both the floating button and the screen, so the filter title and the
    // selected tab always match within one composition.
    val uiState = vm.getUiState()

    // The Scaffold supplies innerPadding, which goes onto the content modifier so the lists are
    // not hidden under the app bar.
    Scaffold(
        topBar = {
            ForexAppBar(
                title = stringResource("profile_transaction_history").asUiText,
                onNavigateClicked = onBack,
            )
        },
        floatingActionButton = {
            FilterFloatingButton(
                navigateToFilters = navigateToFilters,
                selectedTab = uiState.selectedTab,
                filterTitle = uiState.filterTitle
            )
        },
        floatingActionButtonPosition = FabPosition.Center,
        containerColor = forexColors.primaryBackground
    ) { innerPadding ->
        TransactionHistoryScreen(
            modifier = Modifier.padding(innerPadding),
            uiState = uiState,
            onSelectTab = vm::onTabChange,
            onLoadMoreTransactions = vm::loadTransactions,
            onRefresh = vm::refresh,
            onBottomSheetHide = vm::hideTransactionBottomSheet,
            onBottomSheetOpen = vm::openTransactionBottomSheet,
            dismissErrorDialog = vm::hideErrorDialog
        )
    }
}

/**
 * Every parameter has a default, so the screen can draw without a view model, as the preview does.
 * Load and refresh callbacks take a TransactionTab, so each request targets one tab, while tab
 * selection reports an Int.
 */
@Composable
fun TransactionHistoryScreen(
    modifier: Modifier = Modifier,
    uiState: TransactionState = TransactionState(),
    onSelectTab: (Int) -> Unit = {},
    onLoadMoreTransactions: (TransactionTab) -> Unit = {},
    onRefresh: (TransactionTab) -> Unit = {},
    onBottomSheetHide: () -> Unit = {},
    onBottomSheetOpen: (TransactionBottomSheetItem) -> Unit = {},
    dismissErrorDialog: () -> Unit = {}
) {
    // With skipPartiallyExpanded set to true, the sheet opens straight to full height with no
    // half-open stop. The state is remembered here so it lasts across recompositions.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    TransactionTabContent(
        modifier = modifier,
        depositMap = uiState.deposits,
        withdrawalMap = uiState.withdrawals,
        transferMap = uiState.transfers,
        isDepositsEmpty = uiState.isDepositsEmpty,
        isWithdrawalsEmpty = uiState.isWithdrawalsEmpty,
        isTransfersEmpty = uiState.isTransfersEmpty,
        onTabChanged = onSelectTab,
        selectedTransactionTab = uiState.selectedTab,
        tabItems = uiState.tabs,
        onLoadMoreTransactions = onLoadMoreTransactions,
        isTransfersLoading = uiState.isTransfersLoading,
        isDepositsLoading = uiState.isDepositsLoading,
        isWithdrawalsLoading = uiState.isWithdrawalsLoading,
        onRefresh = onRefresh,
        isRefreshing = uiState.isRefreshing,
        onBottomSheetOpen = onBottomSheetOpen,
        isAppendLoading = uiState.isAppendLoading
    )

    // The sheet is composed only while this flag is true, so closing it depends on onHide reaching
    // the view model. Every field shown comes from transactionBottomSheetItem in the same state.
    if (uiState.showTransactionBottomSheet) {
        TransactionBottomSheet(
            onHide = onBottomSheetHide,
            modalSheetState = bottomSheetState,
            reference = uiState.transactionBottomSheetItem.reference,
            depositAmount = uiState.transactionBottomSheetItem.depositAmount,
            sender = uiState.transactionBottomSheetItem.sender,
            recipient = uiState.transactionBottomSheetItem.recipient,
            date = uiState.transactionBottomSheetItem.date,
            status = uiState.transactionBottomSheetItem.status,
            selectedTab = uiState.selectedTab
        )
    }

    // The dialog shows whenever errorMessage is not null. If dismissErrorDialog does not clear it,
    // the dialog is drawn again on the next recomposition.
    uiState.errorMessage?.let { message ->
        ForexDialog(
            title = stringResource("general_error_message_default").asUiText,
            message = message,
            confirmText = stringResource("general_close").asUiText,
            onConfirm = dismissErrorDialog,
        )
    }
}

/**
 * Draws the screen with the default empty state and callbacks that do nothing, so no view model or
 * Hilt setup is needed.
 */
@Composable
private fun TransactionHistoryScreenPreview() {
    ForexTheme {
        TransactionHistoryScreen()
    }
}
