/*
 * Renders the copy-trading "my accounts" screen. A route composable wires the view model's state
 * to snackbars, webview navigation, bottom sheets and an archive confirmation dialog. A stateless
 * screen composable draws the header and the filtered account list. State flows down from
 * vm.uiState into CopyMyAccountsScreen, and user actions flow back up through onActionClicked,
 * where each ActionType either calls the view model at once or opens a sheet or dialog that calls
 * it later. Local remembered state tracks which sheet is open and which account id the More sheet
 * and the archive dialog act on.
 */
package com.brilaria.feature.profile.accounts.copy_my_accounts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.LifecycleOwner
import com.brilaria.analytics.analytics.interactors.my_accounts.events.MyAccountsFollowerArchiveEvent
import com.brilaria.analytics.analytics.interactors.my_accounts.events.MyAccountsFollowerDepositEvent
import com.brilaria.analytics.analytics.interactors.my_accounts.events.MyAccountsFollowerTransferEvent
import com.brilaria.analytics.analytics.interactors.my_accounts.events.MyAccountsFollowerWithdrawEvent
import com.brilaria.common.analytics.composition_local.LocalAnalyticsEventSender
import com.brilaria.common.snackbar.LocalForexSnackbarDelegate
import com.brilaria.core.domain.balance.model.BalanceOperationType
import com.brilaria.core.util.extension.OnPauseBlock
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexAppBar
import com.brilaria.designsystem.component.ForexDialog
import com.brilaria.designsystem.component.snackbar.ForexSnackbarVisuals
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.feature.profile.accounts.accounts_shared.components.AccountsFilterBottomSheet
import com.brilaria.feature.profile.accounts.accounts_shared.components.MoreBottomSheet
import com.brilaria.feature.profile.accounts.accounts_shared.components.MyAccountsHeaderShimmer
import com.brilaria.feature.profile.accounts.accounts_shared.components.MyAccountsStickyHeader
import com.brilaria.feature.profile.accounts.accounts_shared.model.AccountItemType
import com.brilaria.feature.profile.accounts.accounts_shared.model.ActionType
import com.brilaria.feature.profile.accounts.accounts_shared.model.CopyMyAccountItem
import com.brilaria.feature.profile.accounts.copy_my_accounts.components.CopyMyAccountsList
import com.brilaria.feature.profile.accounts.copy_my_accounts.components.CopyRenameAccountBottomSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Every parameter has a default, so navigation code can pass only what it needs. The lifecycle
 * owner and coroutine scope can be swapped out, and the callbacks default to doing nothing.
 */
@Composable
internal fun CopyMyAccountsRoute(
    vm: CopyMyAccountsViewModel = hiltViewModel(),
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    onBack: () -> Unit = {},
    navigateToWebview: (String) -> Unit = {},
) {
    val uiState = vm.uiState
    val snackbarDelegate = LocalForexSnackbarDelegate.current

    // Hands vm.onPause to the lifecycle owner through OnPauseBlock, so the view model gets a hook
    // tied to the screen's pause.
    lifecycleOwner.OnPauseBlock(vm::onPause)

    // The effect restarts only when the URL value changes, and a null URL does nothing. Setting
    // the same URL twice in a row therefore does not navigate a second time.
    LaunchedEffect(uiState.webviewEncodedUrl) {
        uiState.webviewEncodedUrl?.let(navigateToWebview)
    }

    val errorText = uiState.errorText
    // Null or blank text is skipped. cleanError runs after showSnackbar returns and resets the
    // error, so a later error with the same text changes the key and relaunches the effect.
    LaunchedEffect(errorText) {
        if (!errorText.isNullOrBlank()) {
            snackbarDelegate.showSnackbar(
                ForexSnackbarVisuals.GenericVisuals(
                    message = UiText.DynamicString(errorText),
                )
            )
            vm.cleanError()
        }
    }

    // The string is resolved during composition because stringResource is composable and cannot be
    // called inside the LaunchedEffect coroutine.
    val unfavouriteToastTitle = stringResource("accounts_unfavourited_toast_title").asUiText
    // Both favourite effects end with resetFavouriteLoadingState, which lets the flag go back to
    // false and fire again on the next toggle.
    LaunchedEffect(uiState.showUnFavouriteSnackbar) {
        if (uiState.showUnFavouriteSnackbar) {
            snackbarDelegate.showSnackbar(
                ForexSnackbarVisuals.GenericVisuals(
                    message = unfavouriteToastTitle,
                    iconType = ForexSnackbarVisuals.IconType.UNFOLLOWED
                )
            )
            vm.resetFavouriteLoadingState()
        }
    }

    val favouriteToastTitle = stringResource("accounts_favourited_toast_title").asUiText
    LaunchedEffect(uiState.showFavouriteSnackbar) {
        if (uiState.showFavouriteSnackbar) {
            snackbarDelegate.showSnackbar(
                ForexSnackbarVisuals.GenericVisuals(
                    message = favouriteToastTitle,
                    iconType = ForexSnackbarVisuals.IconType.FOLLOWED
                )
            )
            vm.resetFavouriteLoadingState()
        }
    }

    // Each sheet has its own state object. The More sheet keeps the default partial expansion,
    // while the filter and rename sheets skip straight to fully expanded.
    val showAccountFilterBottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    var showAccountFilterBottomSheet by remember {
        mutableStateOf(false)
    }
    var showMoreBottomSheet by remember {
        mutableStateOf(false)
    }
    var showRenameAccountBottomSheet by remember {
        mutableStateOf(false)
    }
    val showRenameAccountBottomState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    val showMoreBottomState = rememberModalBottomSheetState()
    // Holds the account id that the archive dialog will archive. It is set either by the row's
    // ARCHIVE action or copied from selectedMoreAccountId when archiving from the More sheet.
    var selectedArchivedAccountId by remember {
        mutableStateOf("")
    }
    var selectedMoreAccountId by remember {
        mutableStateOf("")
    }
    // Kept as a MutableState object rather than a delegated var, so it is read and written through
    // .value.
    val openAlertDialog = remember { mutableStateOf(false) }
    val eventSender = LocalAnalyticsEventSender.current

    // Runs the hide animation first and clears showMoreBottomSheet in invokeOnCompletion, so the
    // sheet leaves composition only after the hide job finishes or is cancelled. The remember keys
    // keep the same lambda instance across recompositions.
    val hideMoreBottomSheet: () -> Unit = remember(coroutineScope, showMoreBottomState) {
        {
            coroutineScope.launch {
                showMoreBottomState.hide()
            }.invokeOnCompletion {
                showMoreBottomSheet = false
            }
        }
    }

    Scaffold(
        topBar = {
            ForexAppBar(
                title = stringResource("accounts_title").asUiText,
                onNavigateClicked = onBack
            )
        },
        containerColor = ForexTheme.colors.primaryBackground
    ) { paddingValues ->
        CopyMyAccountsScreen(
            modifier = Modifier
                .padding(paddingValues)
                .background(
                    ForexTheme.colors.primaryBackground
                ),
            uiState = uiState,
            selectedAccountFilter = uiState.selectedAccountFilter,
            onActionClicked = { actionType, account ->
                val currentAccountId = account.id

                when (actionType) {
                    // The follower analytics event is logged only for Share4You follower accounts,
                    // and the balance operation runs either way. WITHDRAW and TRANSFER follow the
                    // same pattern.
                    ActionType.DEPOSIT -> {
                        if (account.isShare4YouFollower) {
                            eventSender.log(MyAccountsFollowerDepositEvent())
                        }
                        vm.onBalanceOperation(
                            currentAccountId,
                            BalanceOperationType.DEPOSIT
                        )
                    }

                    ActionType.WITHDRAW -> {
                        if (account.isShare4YouFollower) {
                            eventSender.log(MyAccountsFollowerWithdrawEvent())
                        }
                        vm.onBalanceOperation(
                            currentAccountId,
                            BalanceOperationType.WITHDRAWAL
                        )
                    }

                    // The id and title go to the view model before the sheet opens, so
                    // CopyRenameAccountBottomSheet can read them from vm.
                    ActionType.RENAME -> {
                        vm.passRenameBottomSheetData(currentAccountId, account.title)
                        showRenameAccountBottomSheet = true
                    }

                    // Nothing is archived here. The id is stored and the confirmation dialog
                    // opens, and only onConfirm calls archiveAccount.
                    ActionType.ARCHIVE -> {
                        if (account.isShare4YouFollower) {
                            eventSender.log(MyAccountsFollowerArchiveEvent())
                        }
                        selectedArchivedAccountId = currentAccountId
                        openAlertDialog.value = true
                    }

                    // Unarchiving has no confirmation step and goes straight to the view model.
                    ActionType.UNARCHIVE -> {
                        vm.unarchiveAccount(currentAccountId)
                    }

                    ActionType.TRANSFER -> {
                        if (account.isShare4YouFollower) {
                            eventSender.log(MyAccountsFollowerTransferEvent())
                        }
                        vm.onBalanceOperation(
                            currentAccountId,
                            BalanceOperationType.TRANSFER
                        )
                    }

                    ActionType.REMOVE_FAVORITE -> {
                        vm.removeAccountFromFavourites(currentAccountId)
                    }

                    ActionType.ADD_FAVOURITE -> {
                        vm.addAccountToFavourites(currentAccountId)
                    }

                    // Remembers which row opened the More sheet, so the sheet's archive option
                    // knows its target.
                    ActionType.MORE -> {
                        selectedMoreAccountId = currentAccountId
                        showMoreBottomSheet = true
                    }

                    else -> Unit
                }
            },
            onFilterClicked = {
                showAccountFilterBottomSheet = true
            }
        )

        // The transfer option is hidden. Unlike the row action, onArchive logs the follower
        // archive event without checking isShare4YouFollower, and the sheet stays open under the
        // dialog until the dialog is confirmed.
        if (showMoreBottomSheet) {
            MoreBottomSheet(
                modalSheetState = showMoreBottomState,
                isTransferOptionVisible = false,
                onArchive = {
                    selectedArchivedAccountId = selectedMoreAccountId
                    eventSender.log(MyAccountsFollowerArchiveEvent())
                    openAlertDialog.value = true
                },
                onDismiss = hideMoreBottomSheet
            )
        }

        // The sheet receives the view model directly and is responsible for calling onHide to
        // reset its own visibility flag.
        if (showRenameAccountBottomSheet) {
            CopyRenameAccountBottomSheet(
                modalSheetState = showRenameAccountBottomState,
                onHide = {
                    showRenameAccountBottomSheet = false
                },
                vm = vm
            )
        }

        // A choice made in the sheet goes to vm.changeAccountFilter. The chosen filter then comes
        // back through uiState.selectedAccountFilter.
        if (showAccountFilterBottomSheet) {
            AccountsFilterBottomSheet(
                modalSheetState = showAccountFilterBottomSheetState,
                onHide = {
                    showAccountFilterBottomSheet = false
                },
                onClick = vm::changeAccountFilter,
                accountTypes = uiState.availableAccountTypes,
                selectedAccountType = uiState.selectedAccountFilter
            )
        }

        // The dialog's strings are resolved only while it is shown. Confirming archives the stored
        // id, closes the dialog and runs hideMoreBottomSheet, which sets showMoreBottomSheet to
        // false once the hide finishes, even when the archive came from a row action.
        if (openAlertDialog.value) {
            val title = stringResource("accounts_archive_alert").asUiText
            val description = stringResource("accounts_archive_alert_message").asUiText
            val confirmText = stringResource("accounts_archive").asUiText
            val dismissText = stringResource("general_cancel").asUiText
            ForexDialog(
                title = title,
                message = description,
                dismissText = dismissText,
                confirmText = confirmText,
                onDismiss = {
                    openAlertDialog.value = false
                },
                onConfirm = {
                    vm.archiveAccount(selectedArchivedAccountId)
                    openAlertDialog.value = false
                    hideMoreBottomSheet()
                }
            )
        }
    }
}

/**
 * Stateless and driven only by its parameters. The defaults let the previews render it with an
 * empty MyAccountsState.
 */
@Composable
fun CopyMyAccountsScreen(
    modifier: Modifier = Modifier,
    uiState: CopyMyAccountsViewModel.MyAccountsState = CopyMyAccountsViewModel.MyAccountsState(),
    selectedAccountFilter: AccountItemType = AccountItemType.ALL_ACCOUNTS,
    onActionClicked: (ActionType, CopyMyAccountItem) -> Unit = { _, _ -> },
    onFilterClicked: () -> Unit = {}
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
    ) {
        // While loading, a shimmer replaces the header. Once loaded, the filter control appears
        // only when availableAccountTypes is non-empty.
        if (uiState.isLoading) {
            MyAccountsHeaderShimmer()
        } else {
            MyAccountsStickyHeader(
                value = with(AccountItemType) { selectedAccountFilter.getText() }.asUiText,
                showFilter = uiState.availableAccountTypes.isNotEmpty(),
                onClick = onFilterClicked
            )
        }

        // ALL_ACCOUNTS puts copy accounts first, then archived ones, treating null as empty. For
        // example, 2 copy accounts and a null archived list give 2 items. COPY and ARCHIVED pass
        // their list through as is, which may be null, and any other filter shows nothing.
        val accountsList = when (selectedAccountFilter) {
            AccountItemType.ALL_ACCOUNTS -> {
                (uiState.copyAccountList ?: emptyList()) +
                    (uiState.archivedAccountList ?: emptyList())
            }
            AccountItemType.COPY -> {
                uiState.copyAccountList
            }
            AccountItemType.ARCHIVED -> {
                uiState.archivedAccountList
            }
            else -> {
                emptyList()
            }
        }

        // Receives the same isLoading flag, so the list can show its own loading state alongside
        // the header shimmer.
        CopyMyAccountsList(
            accountsList = accountsList,
            isLoading = uiState.isLoading,
            onActionClicked = onActionClicked
        )
    }
}

/**
 * Light-theme preview built from every default parameter.
 */
@Preview
@Composable
fun Preview() {
    ForexTheme(
        content = { CopyMyAccountsScreen() }
    )
}

/**
 * Same preview with darkTheme set to true.
 */
@Preview
@Composable
fun PreviewDark() {
    ForexTheme(
        darkTheme = true,
        content = { CopyMyAccountsScreen() }
    )
}
