/*
 * Renders the transaction-history filter screen and connects it to its view models. The route
 * composable reads state from a Hilt-provided TransactionFilterViewModel and passes that state and
 * the view model's handlers to a stateless screen. It also takes a shared
 * TransactionHistoryViewModel, used only to reload transactions. The screen stacks an account
 * selector, a period selector, a type selector shown only on the transfers tab, and a status
 * selector whose options depend on the tab. Bottom-sheet visibility lives in view model state, not
 * in the composable. Apply runs three steps in a fixed order: apply the filters, reload, then
 * navigate back.
 */
package com.brilaria.feature.profile.transaction_history.filters

import com.brilaria.common.view_model.getUiState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.brilaria.core.domain.transaction_history.model.TransactionStatus
import com.brilaria.core.domain.transaction_history.model.TransactionTab
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.getAsUiText
import com.brilaria.designsystem.component.ForexAppBar
import com.brilaria.designsystem.component.ForexOptionSettingsItem
import com.brilaria.designsystem.component.ForexSelectSettingsItem
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.localization.composable.LocalTranslations
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.getForexColors
import com.brilaria.feature.profile.transaction_history.TransactionHistoryViewModel
import com.brilaria.feature.profile.transaction_history.filters.components.FilterAccountBottomSheet
import com.brilaria.feature.profile.transaction_history.filters.components.TransactionFilterDatePicker
import com.brilaria.feature.profile.transaction_history.filters.model.DepositFilterStatus
import com.brilaria.feature.profile.transaction_history.filters.model.TransferFilterStatus
import com.brilaria.feature.profile.transaction_history.filters.model.TransferFilterType
import com.brilaria.feature.profile.transaction_history.filters.model.WithdrawalFilterStatus

/**
 * The caller passes in commonVm instead of it being resolved here, and this file uses it only to
 * call loadInitialTransactions after filters are applied.
 */
@Composable
fun TransactionFilterRoute(
    commonVm: TransactionHistoryViewModel,
    vm: TransactionFilterViewModel = hiltViewModel(),
    onBack: () -> Unit
) {
    // uiState is passed whole and also as separate fields below, so both come from this one
    // snapshot and agree within a composition.
    val uiState = vm.getUiState()
    Scaffold(
        topBar = {
            ForexAppBar(
                title = stringResource("profile_filter").getAsUiText(),
                actions = { TransactionFilterActions(vm) },
                navigationIcon = { TransactionFilterNavigation(onBack) },
            )
        },
        containerColor = getForexColors().primaryBackground
    ) { innerPadding ->
        TransactionFilterScreen(
            modifier = Modifier.padding(innerPadding),
            uiState = uiState,
            onTypeSelected = vm::onTransactionTypeSelected,
            onStatusSelected = vm::onTransactionStatusSelected,
            selectedType = uiState.selectedType,
            selectedStatus = uiState.selectedStatus,
            transferStatuses = uiState.transferStatuses,
            depositStatuses = uiState.depositStatuses,
            withdrawalStatuses = uiState.withdrawalStatuses,
            types = uiState.transferTypes,
            onDateBottomSheetHide = vm::hideDateBottomSheet,
            onDateBottomSheetOpen = vm::openDateBottomSheet,
            onAccountBottomSheetHide = vm::hideAccountBottomSheet,
            onAccountBottomSheetOpen = vm::openAccountBottomSheet,
            onDateSave = vm::onDateChange,
            onApply = vm::onFiltersApplied,
            onLoad = { commonVm.loadInitialTransactions() },
            onAccountSave = vm::onAccountChange,
            selectedTab = uiState.selectedTab,
            onBack = onBack
        )
    }
}

/**
 * Takes everything through parameters. Callbacks default to no-ops, but the selections, status
 * lists, tab and types have no defaults, so every caller must supply them.
 */
@Composable
fun TransactionFilterScreen(
    modifier: Modifier = Modifier,
    uiState: TransactionFilterViewModel.TransactionFilterState = TransactionFilterViewModel.TransactionFilterState(),
    onTypeSelected: (Int) -> Unit = {},
    onStatusSelected: (Int) -> Unit = {},
    selectedType: Int,
    selectedStatus: Int,
    transferStatuses: List<TransferFilterStatus>,
    depositStatuses: List<DepositFilterStatus>,
    withdrawalStatuses: List<WithdrawalFilterStatus>,
    selectedTab: TransactionTab,
    types: List<TransferFilterType>,
    onDateBottomSheetHide: () -> Unit = {},
    onDateBottomSheetOpen: () -> Unit = {},
    onAccountBottomSheetHide: () -> Unit = {},
    onAccountBottomSheetOpen: () -> Unit = {},
    onDateSave: (Long?, Long?) -> Unit = { _, _ -> },
    onAccountSave: (UiText, Int?) -> Unit = { _, _ -> },
    onBack: () -> Unit = {},
    onApply: () -> Unit = {},
    onLoad: () -> Unit = {},
) {
    // Is remembered here so the account sheet keeps its state across recompositions.
    // skipPartiallyExpanded makes it open straight to full height. Only the account sheet uses it.
    val filterAccountBottomSheet = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Is captured by the remember blocks below, so labels are rebuilt when the type or status list
    // changes, not on every recomposition.
    val localization = LocalTranslations.current
    // A Box is used so the apply button can be aligned to the bottom while the column of selectors
    // sits at the top.
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 15.5.dp),
        contentAlignment = Alignment.TopCenter
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // Shows the selected account title and opens the account sheet through
            // onAccountBottomSheetOpen instead of editing in place.
            ForexSelectSettingsItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp),
                text = stringResource("profile_account").getAsUiText(),
                placeholder = stringResource("profile_all_accounts").getAsUiText(),
                value = uiState.selectedAccountTitle.asString(),
                onSelect = onAccountBottomSheetOpen
            )

            // Shows uiState.period as text, and opens the date sheet when selected.
            ForexSelectSettingsItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp),
                text = stringResource("profile_period").getAsUiText(),
                placeholder = stringResource("profile_set").getAsUiText(),
                value = uiState.period.asString(),
                onSelect = onDateBottomSheetOpen
            )

            // On the deposits and withdrawals tabs the type selector is not composed at all,
            // though selectedType is still passed in.
            if (selectedTab == TransactionTab.TRANSFERS) {
                ForexOptionSettingsItem(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 8.dp)
                        .clip(RoundedCornerShape(20.dp)),
                    text = stringResource("profile_type").getAsUiText(),
                    options = remember(types) {
                        types.map {
                            // Each type's displayTextKey is looked up in the current translations.
                            // The list position of the chosen label is the Int given to
                            // onTypeSelected.
                            localization.get(it.displayTextKey).getAsUiText()
                        }
                    },
                    selectedOption = selectedType,
                    onOptionSelected = onTypeSelected,
                )
            }

            // Each tab has its own status list, so selectedStatus and the index passed to
            // onStatusSelected are positions in the current tab's list.
            val statuses = when (selectedTab) {
                // The when has no else branch, so adding a TransactionTab value will not compile
                // until it is mapped to a status list here.
                TransactionTab.DEPOSITS -> depositStatuses
                TransactionTab.WITHDRAWALS -> withdrawalStatuses
                TransactionTab.TRANSFERS -> transferStatuses
            }
            // Labels are matched by enum name only. For example, a filter status with no
            // TransactionStatus of the same name, not just ANY, falls back to the
            // profile_status_any label.
            ForexOptionSettingsItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp)
                    .clip(RoundedCornerShape(20.dp)),
                text = stringResource("profile_status_type").getAsUiText(),
                options = remember(statuses) {
                    // Each status but ANY is labelled as the transaction status of the same name.
                    statuses.map { status ->
                        localization.get(
                            TransactionStatus.entries.firstOrNull { it.name == status.name }?.displayTextKey ?: "profile_status_any"
                        ).getAsUiText()
                    }
                },
                selectedOption = selectedStatus,
                onOptionSelected = onStatusSelected,
            )
        }
        // Is aligned to the Box bottom, independent of the column, so a tall column can reach
        // behind it. It is enabled only when enableButtonState is true.
        ForexButton(
            modifier = Modifier
                .padding(bottom = 15.dp)
                .align(Alignment.BottomCenter)
                .fillMaxWidth(),
            text = stringResource("profile_apply").getAsUiText(),
            enabled = uiState.enableButtonState,
            // Apply the filters, reload the history and leave the screen
            onClick = {
                onApply()
                onLoad()
                onBack()
            }
        )

    }
    // The date picker is composed only while showDateBottomSheet is true, so it stays up until the
    // view model turns that flag off.
    if (uiState.showDateBottomSheet) {
        // Gets the start and end dates the picker should open with from state, and passes
        // onDateSave as its save callback, which takes two nullable Long values.
        TransactionFilterDatePicker(
            startDate = uiState.datePickerStartDate,
            endDate = uiState.datePickerEndDate,
            onHide = onDateBottomSheetHide,
            onSave = onDateSave
        )
    }

    // Like the date sheet, the account sheet exists only while its state flag is true. It sits
    // outside the Box so it is not padded or aligned with the screen content.
    if (uiState.showAccountBottomSheet) {
        // Gets the remembered sheet state and the current account number to mark the selection.
        // onSave receives the chosen title as UiText and a nullable account number.
        FilterAccountBottomSheet(
            onHide = onAccountBottomSheetHide,
            modalSheetState = filterAccountBottomSheet,
            accounts = uiState.accounts,
            onSave = onAccountSave,
            selectedAccount = uiState.selectedAccountNumber
        )
    }
}
