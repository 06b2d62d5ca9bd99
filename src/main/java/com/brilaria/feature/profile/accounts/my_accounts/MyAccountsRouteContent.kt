/*
 * Draws the My Accounts screen and decides which of its bottom sheets and dialogs are shown, as a
 * composable taking the scaffold padding. Most sheets are shown while a caller-owned MutableState
 * flag is true. The leverage sheet and the leverage-blocked dialog are shown from flags in the
 * view-model state instead. Row actions reach onMoreAction, which logs an analytics event and then
 * either calls the view model or sets the ids and flags those sheets read. Account ids move
 * between steps through shared MutableState fields, so an id is always written before the flag
 * that opens its sheet or dialog. The companion helpers take every value as a parameter and return
 * plain lambdas.
 */
package com.brilaria.feature.profile.accounts.my_accounts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import com.brilaria.analytics.analytics.interactors.my_accounts.events.MyAccountsActiveDepositEvent
import com.brilaria.analytics.analytics.interactors.my_accounts.events.MyAccountsActiveTransferEvent
import com.brilaria.analytics.analytics.interactors.my_accounts.events.MyAccountsActiveWithdrawEvent
import com.brilaria.analytics.analytics.interactors.my_accounts.events.MyAccountsChangeLeverageChangedEvent
import com.brilaria.analytics.analytics.interactors.my_accounts.events.MyAccountsChangeLeveragePressedEvent
import com.brilaria.analytics.analytics.interactors.my_accounts.events.MyAccountsCopyIdEvent
import com.brilaria.analytics.analytics.interactors.my_accounts.events.MyAccountsFavoriteEvent
import com.brilaria.analytics.analytics.interactors.my_accounts.events.MyAccountsInactiveDepositEvent
import com.brilaria.analytics.analytics.interactors.my_accounts.events.MyAccountsInactiveTransferEvent
import com.brilaria.analytics.analytics.interactors.my_accounts.events.MyAccountsInactiveWithdrawEvent
import com.brilaria.analytics.analytics.interactors.my_accounts.events.MyAccountsRenameEvent
import com.brilaria.analytics.analytics.interactors.my_accounts.events.MyAccountsSwitchActiveEvent
import com.brilaria.analytics.analytics.interactors.my_accounts.events.MyAccountsTraderArchiveEvent
import com.brilaria.common.analytics.AnalyticsEventSender
import com.brilaria.common.snackbar.ForexSnackbarDelegate
import com.brilaria.core.domain.account.model.StopLossLogType
import com.brilaria.core.domain.balance.model.BalanceOperationType
import com.brilaria.core.util.copyToClipboard
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexDialog
import com.brilaria.designsystem.component.snackbar.ForexSnackbarVisuals
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.getForexColors
import com.brilaria.feature.profile.accounts.accounts_shared.components.AccountsFilterBottomSheet
import com.brilaria.feature.profile.accounts.accounts_shared.components.MoreBottomSheet
import com.brilaria.feature.profile.accounts.accounts_shared.model.ActionType
import com.brilaria.feature.profile.accounts.accounts_shared.model.MyAccountItem
import com.brilaria.feature.profile.accounts.my_accounts.account_creation.LeverageBottomSheet
import com.brilaria.feature.profile.accounts.my_accounts.components.RenameAccountBottomSheet
import com.brilaria.feature.profile.accounts.my_accounts.components.deposit_demo_funds.DepositDemoBottomSheet
import com.brilaria.feature.profile.accounts.my_accounts.components.set_stop_loss.StopLossBottomSheet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Scaffold content of the My Accounts route: the accounts screen together with
 * its bottom sheets and dialogs.
 */
class MyAccountsRouteContent(
    private val uiState: SelfMyAccountsViewModel.MyAccountsState,
    private val eventSender: AnalyticsEventSender,
    private val coroutineScope: CoroutineScope,
    private val addDemoFundsSheet: SheetState,
    private val vm: SelfMyAccountsViewModel,
    private val snackbarDelegate: ForexSnackbarDelegate,
    private val copyText: UiText,
    private val clipboardManager: androidx.compose.ui.platform.Clipboard,
    private val moreSheet: SheetState,
    private val hideMoreBottomSheet: () -> Unit,
    private val renameSheet: SheetState,
    private val hideRenameAccountBottomSheet: () -> Unit,
    private val hideAddDemoFundsBottomSheet: () -> Unit,
    private val accountFilterSheet: SheetState,
    private val changeLeverageSheet: SheetState,
    private val stopLossSheet: SheetState,
    private val openAlertDialog: MutableState<Boolean>,
    private val accountId: MutableState<String>,
    private val showAddDemoFundsBottomSheet: MutableState<Boolean>,
    private val showRenameAccountBottomSheet: MutableState<Boolean>,
    private val selectedArchivedAccountId: MutableState<String>,
    private val selectedMoreAccountId: MutableState<String>,
    private val selectedMoreAccountIsActive: MutableState<Boolean>,
    private val showMoreBottomSheet: MutableState<Boolean>,
    private val isTransferOptionVisibleInMore: MutableState<Boolean>,
    private val showAccountFilterBottomSheet: MutableState<Boolean>,
    private val showStopLossBottomSheet: MutableState<Boolean>,
) : @Composable ((PaddingValues) -> Unit) {

    // Recomposes from the uiState snapshot passed in at construction. Each sheet or dialog below
    // is emitted only while its flag is true, so clearing the flag removes it from composition.
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // The filter chip is offered only when more than one account type exists. For example, two
        // available types show it and one type hides it.
        MyAccountsScreen(
            modifier = Modifier
                .padding(paddingValues)
                .background(color = getForexColors().primaryBackground),
            uiState = uiState,
            onActionClicked = onMoreAction(
                eventSender, coroutineScope, vm, openAlertDialog, uiState, accountId,
                addDemoFundsSheet, showAddDemoFundsBottomSheet, showRenameAccountBottomSheet,
                selectedArchivedAccountId, selectedMoreAccountId, selectedMoreAccountIsActive,
                showMoreBottomSheet, isTransferOptionVisibleInMore
            ),
            onFilterClicked = { showAccountFilterBottomSheet.value = true },
            selectedAccountFilter = uiState.selectedAccountFilter,
            showFilter = uiState.availableAccountTypes.size > 1,
            onChangeLeverage = {
                eventSender.log(MyAccountsChangeLeveragePressedEvent())
                if (uiState.hasOpenedOrders || uiState.hasPendingOrders) {
                    // Any open or pending order blocks a leverage change. The view model is asked
                    // to show the explanation dialog, and the leverage sheet stays closed.
                    vm.showUnableToChangeLeverageDialog(true)
                } else {
                    // The sheet is driven by uiState.showChangeLeverageBottomSheet rather than a
                    // local MutableState. It opens once the view model publishes that flag.
                    vm.showChangeLeverageBottomSheet(true)
                }
            },
            onSetEquityStopLoss = { showStopLossBottomSheet.value = true },
            isLoading = uiState.isLoading,
            onNumberCopy = onCopyIdClicked(
                eventSender,
                snackbarDelegate,
                copyText,
                uiState,
                clipboardManager
            )
        )

        // The more sheet reads the selection that the MORE action stored just before it set
        // showMoreBottomSheet.
        if (showMoreBottomSheet.value) {
            val isTransferOptionVisible = isTransferOptionVisibleInMore.value
            val isActiveAccount = selectedMoreAccountIsActive.value
            // This comes from the active account, not from selectedMoreAccountId. It is false when
            // there is no active account.
            val isDemoAccount = uiState.activeAccount?.isDemo == true
            MoreBottomSheet(
                modalSheetState = moreSheet,
                isTransferOptionVisible = isTransferOptionVisible,
                isActiveAccount = isActiveAccount,
                isDemoAccount = isDemoAccount,
                onTransfer = onMoreTransferClicked(
                    eventSender, hideMoreBottomSheet, vm, selectedMoreAccountIsActive,
                    selectedMoreAccountId
                ),
                onArchive = onMoreArchiveClicked(
                    eventSender,
                    openAlertDialog,
                    selectedMoreAccountId,
                    selectedArchivedAccountId
                ),
                onDismiss = hideMoreBottomSheet
            )
        }

        // RenameAccountBottomSheet gets the view model, which already holds the id and name from
        // passRenameBottomSheetData in the RENAME action.
        if (showRenameAccountBottomSheet.value) {
            RenameAccountBottomSheet(
                modalSheetState = renameSheet,
                onHide = hideRenameAccountBottomSheet,
                vm = vm
            )
        }

        // accountId was written by the DEPOSIT action before this flag became true, so the sheet
        // receives the demo account that was tapped.
        if (showAddDemoFundsBottomSheet.value) {
            DepositDemoBottomSheet(
                onDismiss = hideAddDemoFundsBottomSheet,
                modalSheetState = addDemoFundsSheet,
                accountId = accountId.value
            )
        }

        // Picking a type goes straight to vm.changeAccountFilter. Hiding only clears the local
        // flag.
        if (showAccountFilterBottomSheet.value) {
            AccountsFilterBottomSheet(
                modalSheetState = accountFilterSheet,
                onHide = { showAccountFilterBottomSheet.value = false },
                onClick = { vm.changeAccountFilter(it) },
                accountTypes = uiState.availableAccountTypes,
                selectedAccountType = uiState.selectedAccountFilter
            )
        }

        // Confirming calls onLeverageChanged, which also closes the sheet through the view model.
        if (uiState.showChangeLeverageBottomSheet) {
            LeverageBottomSheet(
                onDismiss = { vm.showChangeLeverageBottomSheet(false) },
                modalSheetState = changeLeverageSheet,
                leverageList = uiState.leverageList,
                selectedLeverage = uiState.leverageDisplay,
                onConfirmClicked = onLeverageChanged(eventSender, uiState, vm)
            )
        }

        // This dialog has a single button that clears the view-model flag set in onChangeLeverage.
        if (uiState.showUnableToChangeLeverageDialog) {
            ForexDialog(
                title = stringResource(key = "account_overview_opened_orders_alert_title").asUiText,
                message = stringResource(key = "account_overview_opened_orders_alert_message").asUiText,
                confirmText = stringResource(key = "accounts_add_to_favourites_promo_button_text").asUiText,
                onConfirm = { vm.showUnableToChangeLeverageDialog(false) }
            )
        }

        // The initial value is the real-account stop loss from dynamicStats, with the MY_ACCOUNTS
        // log type.
        if (showStopLossBottomSheet.value) {
            StopLossBottomSheet(
                modalSheetState = stopLossSheet,
                logType = StopLossLogType.MY_ACCOUNTS,
                initialStopLoss = uiState.dynamicStats.stopLossForRealAccount,
                onDismiss = { showStopLossBottomSheet.value = false }
            )
        }

        // The roles are swapped here. The confirm button, labelled cancel, only closes the dialog.
        // The dismiss path, labelled archive, runs onArchiveConfirmed and archives
        // selectedArchivedAccountId. That id is set by both the ARCHIVE row action and the more
        // sheet's archive option.
        if (openAlertDialog.value) {
            ForexDialog(
                title = stringResource("accounts_archive_alert").asUiText,
                message = stringResource("accounts_archive_alert_message").asUiText,
                confirmText = stringResource("general_cancel").asUiText,
                dismissText = stringResource("accounts_archive").asUiText,
                onConfirm = { openAlertDialog.value = false },
                onDismiss = onArchiveConfirmed(openAlertDialog, hideMoreBottomSheet, selectedArchivedAccountId, vm),
            )
        }
    }

    // Every helper receives the values it needs as arguments and returns a lambda. MutableState
    // arguments are read through .value when the lambda runs, not when it is built.
    companion object {
        /**
         * Logs the copy event, shows a COPIED snackbar with copyText, then copies userAccountId.
         * The id always comes from the active account in the captured uiState, whichever row was
         * tapped.
         */
        private fun onCopyIdClicked(
            eventSender: AnalyticsEventSender,
            snackbarDelegate: ForexSnackbarDelegate,
            copyText: UiText,
            uiState: SelfMyAccountsViewModel.MyAccountsState,
            clipboardManager: androidx.compose.ui.platform.Clipboard,
        ): () -> Unit =
            {
                eventSender.log(MyAccountsCopyIdEvent())
                snackbarDelegate.showSnackbar(
                    ForexSnackbarVisuals.GenericVisuals(
                        iconType = ForexSnackbarVisuals.IconType.COPIED,
                        message = copyText
                    )
                )
                copyToClipboard(
                    textToCopy = uiState.activeAccount?.userAccountId,
                    clipboardManager = clipboardManager
                )
            }

        /**
         * Dispatches a row action for one account. isActive only chooses between the active and
         * inactive analytics event for deposit, withdraw and transfer. Values not handled here
         * fall into the empty else branch and do nothing.
         */
        private fun onMoreAction(
            eventSender: AnalyticsEventSender,
            coroutineScope: CoroutineScope,
            vm: SelfMyAccountsViewModel,
            openAlertDialog: MutableState<Boolean>,
            uiState: SelfMyAccountsViewModel.MyAccountsState,
            accountId: MutableState<String>,
            showAddDemoFundsSheet: SheetState,
            showAddDemoFundsBottomSheet: MutableState<Boolean>,
            showRenameAccountBottomSheet: MutableState<Boolean>,
            selectedArchivedAccountId: MutableState<String>,
            selectedMoreAccountId: MutableState<String>,
            selectedMoreAccountIsActive: MutableState<Boolean>,
            showMoreBottomSheet: MutableState<Boolean>,
            isTransferOptionVisibleInMore: MutableState<Boolean>,
        ): (ActionType, MyAccountItem, Boolean) -> Unit =
            { type, account, isActive ->
                val currentAccountId = account.id
                when (type) {
                    // Demo and real accounts split here. A demo deposit opens the local demo-funds
                    // sheet, and any other account goes to vm.onBalanceOperation with DEPOSIT.
                    ActionType.DEPOSIT -> {
                        if (isActive) eventSender.log(MyAccountsActiveDepositEvent())
                        else eventSender.log(MyAccountsInactiveDepositEvent())

                        if (account.isDemo) {
                            // The id is stored before the sheet can compose, so
                            // DepositDemoBottomSheet reads the right account.
                            accountId.value = currentAccountId
                            // SheetState.show() suspends, so it runs in the supplied coroutine
                            // scope. The visibility flag is set only after show() returns.
                            coroutineScope.launch {
                                showAddDemoFundsSheet.show()
                                showAddDemoFundsBottomSheet.value = true
                            }
                        } else {
                            vm.onBalanceOperation(
                                accountId = currentAccountId,
                                type = BalanceOperationType.DEPOSIT
                            )
                        }
                    }

                    // Withdrawal never branches on demo, so every account goes through
                    // onBalanceOperation with WITHDRAWAL.
                    ActionType.WITHDRAW -> {
                        if (isActive) eventSender.log(MyAccountsActiveWithdrawEvent())
                        else eventSender.log(MyAccountsInactiveWithdrawEvent())
                        vm.onBalanceOperation(
                            accountId = currentAccountId,
                            type = BalanceOperationType.WITHDRAWAL
                        )
                    }

                    // The view model receives the id and current title before the flag opens the
                    // rename sheet, so the sheet has data on first composition.
                    ActionType.RENAME -> {
                        eventSender.log(MyAccountsRenameEvent())
                        vm.passRenameBottomSheetData(
                            id = currentAccountId,
                            name = account.title
                        )
                        showRenameAccountBottomSheet.value = true
                    }

                    // Only records the target and opens the confirmation dialog. Archiving happens
                    // later, in onArchiveConfirmed.
                    ActionType.ARCHIVE -> {
                        eventSender.log(MyAccountsTraderArchiveEvent())
                        selectedArchivedAccountId.value = currentAccountId
                        openAlertDialog.value = true
                    }

                    // This is the row-level transfer. The more sheet has its own path in
                    // onMoreTransferClicked, which reads the stored selection instead.
                    ActionType.TRANSFER -> {
                        if (isActive) eventSender.log(MyAccountsActiveTransferEvent())
                        else eventSender.log(MyAccountsInactiveTransferEvent())
                        vm.onBalanceOperation(
                            accountId = currentAccountId,
                            type = BalanceOperationType.TRANSFER
                        )
                    }

                    // Switching passes only the id. The new active account is expected to come
                    // back through a later uiState.
                    ActionType.SWITCH -> {
                        eventSender.log(MyAccountsSwitchActiveEvent())
                        vm.onSwitchAccount(currentAccountId)
                    }

                    // Stores the selection for the more sheet and its transfer and archive
                    // callbacks.
                    ActionType.MORE -> {
                        selectedMoreAccountId.value = currentAccountId
                        // The account counts as active when its id equals the active account's id.
                        // For example, ids "7" and "7" give true, and a null active account always
                        // gives false.
                        selectedMoreAccountIsActive.value = account.id == uiState.activeAccount?.id
                        showMoreBottomSheet.value = true
                        // Transfer visibility is decided by the view model for this account. The
                        // sheet reads it from isTransferOptionVisibleInMore when it composes.
                        isTransferOptionVisibleInMore.value = vm.isTransferOptionVisible(account)
                    }

                    // Removing and adding a favourite log the same MyAccountsFavoriteEvent.
                    ActionType.REMOVE_FAVORITE -> {
                        eventSender.log(MyAccountsFavoriteEvent())
                        vm.removeAccountFromFavourites(
                            accountId = currentAccountId
                        )
                    }

                    ActionType.ADD_FAVOURITE -> {
                        eventSender.log(MyAccountsFavoriteEvent())
                        vm.addAccountToFavourites(accountId = currentAccountId)
                    }

                    // Unarchive calls the view model directly and logs no analytics event.
                    ActionType.UNARCHIVE -> {
                        vm.unarchiveAccount(accountId = currentAccountId)
                    }

                    else -> {}
                }
            }

        /**
         * Reads the selected id and active flag when tapped, not when the lambda is built. It
         * closes the more sheet before starting the transfer.
         */
        private fun onMoreTransferClicked(
            eventSender: AnalyticsEventSender,
            hideMoreBottomSheet: () -> Unit,
            vm: SelfMyAccountsViewModel,
            selectedMoreAccountIsActive: MutableState<Boolean>,
            selectedMoreAccountId: MutableState<String>,
        ): () -> Unit =
            {
                if (selectedMoreAccountIsActive.value) {
                    // The stored active flag chooses the event, the same way isActive does for the
                    // row-level transfer.
                    eventSender.log(MyAccountsActiveTransferEvent())
                } else {
                    eventSender.log(MyAccountsInactiveTransferEvent())
                }
                hideMoreBottomSheet()
                vm.onBalanceOperation(
                    accountId = selectedMoreAccountId.value,
                    type = BalanceOperationType.TRANSFER
                )
            }

        /**
         * Copies the more-sheet selection into the archive target and opens the confirmation
         * dialog. The more sheet stays open, so cancelling returns the user to it.
         */
        private fun onMoreArchiveClicked(
            eventSender: AnalyticsEventSender,
            openAlertDialog: MutableState<Boolean>,
            selectedMoreAccountId: MutableState<String>,
            selectedArchivedAccountId: MutableState<String>,
        ): () -> Unit =
            {
                eventSender.log(MyAccountsTraderArchiveEvent())
                selectedArchivedAccountId.value = selectedMoreAccountId.value
                openAlertDialog.value = true
            }

        /**
         * The logged value is uiState.leverage from the captured state, which is the leverage held
         * before this change. The chosen value is the lambda argument. If there is no active
         * account, an empty string is sent as the id. The sheet is closed after the change
         * request.
         */
        private fun onLeverageChanged(
            eventSender: AnalyticsEventSender,
            uiState: SelfMyAccountsViewModel.MyAccountsState,
            vm: SelfMyAccountsViewModel,
        ): (String) -> Unit =
            { leverage ->
                eventSender.log(MyAccountsChangeLeverageChangedEvent(uiState.leverage))
                vm.changeAccountLeverage(
                    accountId = uiState.activeAccount?.id ?: "",
                    leverage = leverage
                )
                vm.showChangeLeverageBottomSheet(false)
            }

        /**
         * Archives the stored target, closes the dialog and hides the more sheet. Hiding the sheet
         * covers the case where the dialog was opened from the more sheet's archive option.
         */
        private fun onArchiveConfirmed(
            openAlertDialog: MutableState<Boolean>,
            hideMoreBottomSheet: () -> Unit,
            selectedArchivedAccountId: MutableState<String>,
            vm: SelfMyAccountsViewModel,
        ): () -> Unit =
            {
                val accountId = selectedArchivedAccountId.value
                vm.archiveAccount(accountId = accountId)
                openAlertDialog.value = false
                hideMoreBottomSheet()
            }
    }
}
