/*
 * Builds the accounts screen of the profile feature from a view model and Compose effects.
 * MyAccountsRoute gets the view model through Hilt and ties its pause and resume calls to the
 * lifecycle owner. It turns fields of the view model's state, and its one-shot actions, into
 * navigation calls and snackbars. It also remembers the flags, selected ids and sheet states for
 * the bottom sheets and dialog, and hands them with the view model to MyAccountsRouteContent,
 * which fills the Scaffold body. MyAccountsScreen has no state of its own: it picks the account
 * list for the chosen filter and passes it, with the callbacks, to MyAccountsList.
 */
package com.brilaria.feature.profile.accounts.my_accounts

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FabPosition
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.brilaria.analytics.analytics.interactors.my_accounts.events.MyAccountsNewAccountPressedEvent
import com.brilaria.common.analytics.composition_local.LocalAnalyticsEventSender
import com.brilaria.common.customeffects.EventObserverEffect
import com.brilaria.common.snackbar.ForexSnackbarDelegate
import com.brilaria.core.util.extension.OnPauseBlock
import com.brilaria.core.util.extension.OnResumeBlock
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.getAsUiText
import com.brilaria.designsystem.component.ForexAppBar
import com.brilaria.designsystem.component.snackbar.ForexSnackbarVisuals
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.feature.profile.accounts.accounts_shared.model.AccountItemType
import com.brilaria.feature.profile.accounts.accounts_shared.model.ActionType
import com.brilaria.feature.profile.accounts.accounts_shared.model.MyAccountItem
import com.brilaria.feature.profile.accounts.my_accounts.components.MyAccountsList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Route-level entry point: side effects and remembered UI state live here, and the body is
 * delegated so it can read and write them.
 */
@Composable
fun MyAccountsRoute(
    vm: SelfMyAccountsViewModel = hiltViewModel(),
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    snackbarDelegate: ForexSnackbarDelegate,
    onBack: () -> Unit = {},
    navigateToWebview: (String) -> Unit = {},
    navigateToAccountCreationTypeScreen: () -> Unit = {},
    navigateToMainActivity: () -> Unit,
) {
    // Each effect below is keyed on one field of this state, so it re-runs only when that field's
    // value changes between compositions.
    val uiState = vm.uiState
    // The pause hook calls vm.onPause and the resume hook calls relaunchStatsObserver, so leaving
    // and returning to the screen pairs a stop with a restart.
    lifecycleOwner.OnPauseBlock {
        vm.onPause()
    }
    lifecycleOwner.OnResumeBlock {
        vm.relaunchStatsObserver()
    }
    val clipboardManager = LocalClipboard.current
    // Keyed on the URL itself, so a null value does nothing and the same non-null URL seen again
    // does not navigate twice.
    LaunchedEffect(uiState.webviewEncodedUrl) {
        uiState.webviewEncodedUrl?.let { encodedUrl ->
            navigateToWebview(encodedUrl)
        }
    }
    // These texts are resolved during composition because the effect and event callbacks below use
    // them outside of composition.
    val copyText = stringResource("accounts_active_account_number_copied").getAsUiText()
    val favouriteToastTitle = stringResource("accounts_favourited_toast_title").getAsUiText()
    val unfavouriteToastTitle = stringResource("accounts_unfavourited_toast_title").getAsUiText()
    val changeLeverageToastTitle = stringResource("account_overview_leverage_successes").getAsUiText()

    // Collects one-shot actions from vm.uiActions. The when covers both action types: creation
    // success asks the view model for a message built from action.accountType, and leverage
    // success uses the text resolved above.
    com.brilaria.common.customeffects.EventObserverEffect(vm.uiActions) { action ->
        when (action) {
            is SelfMyAccountsViewModel.UiAction.ShowAccountCreationSuccess -> {
                snackbarDelegate.showSnackbar(
                    ForexSnackbarVisuals.GenericVisuals(
                        iconType = ForexSnackbarVisuals.IconType.SUCCESS,
                        message = vm.getAccountSuccessMessage(action.accountType)
                    )
                )
            }
            SelfMyAccountsViewModel.UiAction.ShowChangeLeverageSuccesses -> {
                snackbarDelegate.showSnackbar(
                    ForexSnackbarVisuals.GenericVisuals(
                        iconType = ForexSnackbarVisuals.IconType.SUCCESS,
                        message = changeLeverageToastTitle
                    )
                )
            }
        }
    }
    // Navigation fires when openMainScreen becomes true. A false value, or a value that stays
    // true, does not trigger it again.
    LaunchedEffect(uiState.openMainScreen) {
        if (uiState.openMainScreen) {
            navigateToMainActivity()
        }
    }
    // Copied to a local val so the smart cast from isNullOrBlank applies inside the effect.
    val errorText = uiState.errorText
    // Null or blank text shows nothing. Any other text first dismisses visible snackbars so this
    // one replaces them, then vm.cleanError is called. Because the effect only re-runs when
    // errorText changes, the same text would not be shown twice without that call.
    LaunchedEffect(errorText) {
        if (!errorText.isNullOrBlank()) {
            snackbarDelegate.hideVisibleSnackbars()
            snackbarDelegate.showSnackbar(
                ForexSnackbarVisuals.GenericVisuals(
                    message = UiText.DynamicString(errorText)
                )
            )
            vm.cleanError()
        }
    }
    // The unfavourite and favourite effects follow the same pattern: clear visible snackbars, show
    // one with the FOLLOWED or UNFOLLOWED icon, then call vm.resetFavouriteLoadingState.
    LaunchedEffect(uiState.showUnFavouriteSnackbar) {
        if (uiState.showUnFavouriteSnackbar) {
            snackbarDelegate.hideVisibleSnackbars()
            snackbarDelegate.showSnackbar(
                ForexSnackbarVisuals.GenericVisuals(
                    iconType = ForexSnackbarVisuals.IconType.UNFOLLOWED,
                    message = unfavouriteToastTitle
                )
            )
            vm.resetFavouriteLoadingState()
        }
    }
    LaunchedEffect(uiState.showFavouriteSnackbar) {
        if (uiState.showFavouriteSnackbar) {
            snackbarDelegate.hideVisibleSnackbars()
            snackbarDelegate.showSnackbar(
                ForexSnackbarVisuals.GenericVisuals(
                    iconType = ForexSnackbarVisuals.IconType.FOLLOWED,
                    message = favouriteToastTitle
                )
            )
            vm.resetFavouriteLoadingState()
        }
    }

    // These holders survive recomposition and are passed as MutableState into
    // MyAccountsRouteContent, which reads and writes them. That makes this function the single
    // owner of sheet visibility and selection.
    val accountId = remember { mutableStateOf("") }
    val showMoreBottomSheet = remember { mutableStateOf(false) }
    val showAddDemoFundsBottomSheet = remember { mutableStateOf(false) }
    val showRenameAccountBottomSheet = remember { mutableStateOf(false) }
    val showStopLossBottomSheet = remember { mutableStateOf(false) }

    // skipPartiallyExpanded = true makes each Material 3 sheet open straight to its full height,
    // without a half-expanded stop.
    val showMoreBottomState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val showAddDemoFundsBottomState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val showRenameAccountBottomState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val showStopLossBottomState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val showAccountFilterBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val showChangeLeverageBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val showStopLossBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Selection state for the archived-account, more-menu and filter flows, also passed down to
    // MyAccountsRouteContent.
    val selectedArchivedAccountId = remember { mutableStateOf("") }
    val selectedMoreAccountId = remember { mutableStateOf("") }
    val selectedMoreAccountIsActive = remember { mutableStateOf(false) }
    val isTransferOptionVisibleInMore = remember { mutableStateOf(false) }
    val openAlertDialog = remember { mutableStateOf(false) }
    val showAccountFilterBottomSheet = remember { mutableStateOf(false) }

    // Starts the sheet's hide animation, then clears its visibility flag in invokeOnCompletion.
    // The flag is cleared whether the job completes normally or is cancelled, and the sheet stays
    // composed until the animation ends. The rename and demo-funds lambdas below work the same
    // way.
    val hideMoreBottomSheet: () -> Unit = {
        coroutineScope.launch { showMoreBottomState.hide() }.invokeOnCompletion {
            showMoreBottomSheet.value = false
        }
    }
    val hideRenameAccountBottomSheet: () -> Unit = {
        coroutineScope.launch { showRenameAccountBottomState.hide() }.invokeOnCompletion {
            showRenameAccountBottomSheet.value = false
        }
    }
    val hideAddDemoFundsBottomSheet: () -> Unit = {
        coroutineScope.launch { showAddDemoFundsBottomState.hide() }.invokeOnCompletion {
            showAddDemoFundsBottomSheet.value = false
        }
    }

    val eventSender = LocalAnalyticsEventSender.current
    // Routes the system back gesture to the same onBack that the app bar's navigate button uses.
    BackHandler(onBack = onBack)
    Scaffold(
        topBar = {
            ForexAppBar(title = stringResource("accounts_title").getAsUiText(), onNavigateClicked = onBack)
        },
        floatingActionButtonPosition = FabPosition.Center,
        containerColor = forexColors.primaryBackground,
        floatingActionButton = {
            if (!uiState.isLoading) {
                // Shown only while uiState.isLoading is false. A press logs
                // MyAccountsNewAccountPressedEvent before it navigates to the account creation
                // type screen.
                FloatingActionButton(
                    onClick = {
                        eventSender.log(MyAccountsNewAccountPressedEvent())
                        navigateToAccountCreationTypeScreen()
                    },
                    modifier = Modifier
                        .height(40.dp)
                        .clip(RoundedCornerShape(14.dp)),
                    containerColor = forexColors.primary,
                    elevation = FloatingActionButtonDefaults.elevation(
                        defaultElevation = 0.dp
                    ),
                    content = {}
                )
            }
        },
        // A class implementing a composable function type gets no Function3 bridge from the Compose
        // compiler, so it is called from a composable lambda
        content = { paddingValues -> MyAccountsRouteContent(
                uiState,
                eventSender,
                coroutineScope,
                showAddDemoFundsBottomState,
                vm,
                snackbarDelegate,
                copyText,
                clipboardManager,
                showMoreBottomState,
                hideMoreBottomSheet,
                showRenameAccountBottomState,
                hideRenameAccountBottomSheet,
                hideAddDemoFundsBottomSheet,
                showAccountFilterBottomSheetState,
                showChangeLeverageBottomSheetState,
                showStopLossBottomSheetState,
                openAlertDialog,
                accountId,
                showAddDemoFundsBottomSheet,
                showRenameAccountBottomSheet,
                selectedArchivedAccountId,
                selectedMoreAccountId,
                selectedMoreAccountIsActive,
                showMoreBottomSheet,
                isTransferOptionVisibleInMore,
                showAccountFilterBottomSheet,
                showStopLossBottomSheet
            )(paddingValues) }
    )
}

/**
 * Stateless renderer: the caller supplies the state, the filter and every callback, so this
 * function keeps no state of its own.
 */
@Composable
fun MyAccountsScreen(
    modifier: Modifier = Modifier,
    uiState: SelfMyAccountsViewModel.MyAccountsState = SelfMyAccountsViewModel.MyAccountsState(),
    onActionClicked: (ActionType, MyAccountItem, Boolean) -> Unit = { _, _, _ -> },
    selectedAccountFilter: AccountItemType,
    showFilter: Boolean = true,
    onFilterClicked: () -> Unit = { },
    onChangeLeverage: () -> Unit = { },
    onSetEquityStopLoss: () -> Unit = { },
    isLoading: Boolean = false,
    onNumberCopy: () -> Unit = { }
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // For ALL_ACCOUNTS the lists are joined in trader, partner, leader, archived order, with a
        // null list counted as empty. For example, 2 traders, a null partner list, 1 leader and 1
        // archived give 4 items. Each single-type filter passes its list as is, so null can reach
        // MyAccountsList.
        val list = when (selectedAccountFilter) {
            AccountItemType.ALL_ACCOUNTS -> {
                (uiState.traderAccountList ?: listOf()) +
                (uiState.partnerAccountList ?: listOf()) +
                (uiState.leaderAccountList ?: listOf()) +
                (uiState.archivedAccountList ?: listOf())
            }

            AccountItemType.TRADER -> {
                uiState.traderAccountList
            }

            AccountItemType.PARTNER -> {
                uiState.partnerAccountList
            }

            AccountItemType.LEADER -> {
                uiState.leaderAccountList
            }

            AccountItemType.ARCHIVED -> {
                uiState.archivedAccountList
            }

            else -> {
                // Any other filter value falls back to the trader list.
                uiState.traderAccountList
            }
        }
        // Leverage, dynamic stats and the active account come straight from uiState. The filter
        // and loading flag come from the parameters.
        MyAccountsList(
            accountList = list,
            activeAccount = uiState.activeAccount,
            activeAccountLeverage = uiState.leverageDisplay,
            dynamicStats = uiState.dynamicStats,
            selectedFilter = selectedAccountFilter,
            showFilter = showFilter,
            onActionClicked = onActionClicked,
            onFilterClicked = onFilterClicked,
            onChangeLeverage = onChangeLeverage,
            onSetEquityStopLoss = onSetEquityStopLoss,
            onNumberCopy = onNumberCopy,
            isLoading = isLoading
        )
    }
}

/**
 * Design-time preview that wraps an empty body in ForexTheme with its default arguments.
 */
@Preview
@Composable
fun Preview() {
    ForexTheme {

    }
}

/**
 * Same as Preview, but passes true as ForexTheme's first argument.
 */
@Preview
@Composable
fun PreviewDark() {
    ForexTheme(true) {

    }
}
