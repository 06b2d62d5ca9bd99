/*
 * Builds the copy-rules screen: CopyRulesRoute connects the view model to the stateless
 * CopyRulesScreen, which draws a header above a pull-to-refresh list of copy rules. Data flows one
 * way: the route reads vm.uiState, passes it down, and turns each screen callback into a
 * view-model call, tagging balance operations with their type. One-shot actions from uiActions
 * become snackbars, a confirmation dialog shows while the state flag is set, and a non-null
 * webview URL in state triggers navigation. Deleting has an order: the rule is stored with
 * setCopyRuleToDelete before the dialog opens, so confirming can call deleteCopyRuleLeader with no
 * arguments.
 */
package com.brilaria.feature.copy_trading.copy_rules

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentRecomposeScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.LifecycleOwner
import com.brilaria.common.customeffects.EventObserverEffect
import com.brilaria.common.snackbar.LocalForexSnackbarDelegate
import com.brilaria.core.domain.balance.model.BalanceOperationType
import com.brilaria.core.domain.user.usecase.PersonalDataState
import com.brilaria.core.util.extension.OnPauseBlock
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexDialog
import com.brilaria.designsystem.component.ScreenHeader
import com.brilaria.designsystem.component.snackbar.ForexSnackbarVisuals
import com.brilaria.designsystem.localization.composable.LocalTranslations
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.feature.copy_trading.copy_rules.components.CopyLeadersList
import com.brilaria.feature.copy_trading.copy_rules.model.CopyRuleItem

@Composable
internal fun CopyRulesRoute(
    modifier: Modifier = Modifier,
    vm: CopyRulesViewModel = hiltViewModel(),
    navigateToWebview: (String) -> Unit = {},
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    navigateToSelfTrading: () -> Unit = {},
    navigateToCopyRuleDetails: (leaderId: Int) -> Unit = {},
    completePersonalData: () -> Unit = {},
) {
    val snackbarDelegate = LocalForexSnackbarDelegate.current
    // Composition locals can only be read during composition, so the translations are captured
    // here for use inside the non-composable action handler below.
    val translations = LocalTranslations.current

    val uiState = vm.uiState

    // Hands vm.onPause to OnPauseBlock with the lifecycle owner, which defaults to the one from
    // the current composition.
    OnPauseBlock(lifecycleOwner, vm::onPause)

    // The when covers a single action type, so every action handled here results in a success
    // snackbar.
    EventObserverEffect(vm.uiActions) { uiAction ->
        when (uiAction) {
            CopyRulesViewModel.CopyRuleUiAction.OnCopyRuleDeleted -> {
                val message = translations["copy_rule_deleted"].asUiText
                snackbarDelegate.showSnackbar(
                    ForexSnackbarVisuals.GenericVisuals(
                        iconType = ForexSnackbarVisuals.IconType.SUCCESS,
                        message = message,
                    )
                )
            }
        }
    }

    // Both buttons clear the flag, but only confirmation deletes, and it deletes before hiding the
    // dialog.
    if (uiState.showDeleteCopyRuleDialog) {
        ForexDialog(
            title = stringResource("copy_rule_delete_button_title").asUiText,
            text = stringResource("copy_rules_delete_alert_message").asUiText,
            confirmButtonText = stringResource("copy_rules_delete_alert_confirm_button_title").asUiText,
            dismissButtonText = stringResource("copy_rules_delete_alert_cancel_button_title").asUiText,
            confirmButtonTextColor = ForexTheme.colors.dangerousPrimaryButtonDefault,
            onConfirmation = {
                vm.deleteCopyRuleLeader()
                vm.showDeleteCopyRuleDialog(false)
            },
            onDismissRequest = {
                vm.showDeleteCopyRuleDialog(false)
            },
        )
    }

    // The three balance callbacks differ only in the BalanceOperationType they attach to the same
    // copyRuleId.
    CopyRulesScreen(
        modifier = modifier,
        uiState = uiState,
        refresh = { vm.refresh() },
        onDeposit = { copyRuleId ->
            vm.onBalanceOperation(
                copyRuleId = copyRuleId,
                balanceOperationType = BalanceOperationType.DEPOSIT,
            )
        },
        onWithdraw = { copyRuleId ->
            vm.onBalanceOperation(
                copyRuleId = copyRuleId,
                balanceOperationType = BalanceOperationType.WITHDRAWAL,
            )
        },
        onTransfer = { copyRuleId ->
            vm.onBalanceOperation(
                copyRuleId = copyRuleId,
                balanceOperationType = BalanceOperationType.TRANSFER,
            )
        },
        onDeleteCopyRule = { loadedItem ->
            vm.setCopyRuleToDelete(loadedItem)
            vm.showDeleteCopyRuleDialog(true)
        },
        onNavigateToSelfTrading = navigateToSelfTrading,
        onLeaderCardClicked = navigateToCopyRuleDetails,
        completePersonalData = completePersonalData
    )


    // Keying the effect on the URL makes navigation fire once per distinct value; recompositions
    // with the same URL do not navigate again, and a null URL does nothing.
    val urlToPresent = uiState.webviewEncodedUrl
    LaunchedEffect(urlToPresent) {
        uiState.webviewEncodedUrl?.let {
            navigateToWebview(it)
        }
    }
}

/**
 * All behaviour is passed in through callbacks and uiState, and every parameter has a default, so
 * the screen can be composed without a view model, as the preview does.
 */
@Composable
internal fun CopyRulesScreen(
    modifier: Modifier = Modifier,
    uiState: CopyRulesViewModel.CopyRulesState = CopyRulesViewModel.CopyRulesState(),
    refresh: () -> Unit = {},
    onDeposit: (copyRuleId: String) -> Unit = {},
    onWithdraw: (copyRuleId: String) -> Unit = {},
    onTransfer: (copyRuleId: String) -> Unit = {},
    onDeleteCopyRule: (copyRuleItem: CopyRuleItem.CopyRuleLoadedItem) -> Unit = {},
    onNavigateToSelfTrading: () -> Unit = {},
    onLeaderCardClicked: (leaderId: Int) -> Unit = {},
    completePersonalData: () -> Unit = {},
) {
    // The refresh indicator is local UI state: the pull gesture sets it to true, and the effect
    // below resets it.
    var isRefreshing by remember { mutableStateOf(false) }

    var recomposeScope = currentRecomposeScope
    // Runs on first composition and whenever the pull-to-refresh state changes
    LaunchedEffect(isRefreshing) {
        // The flag is cleared as soon as refresh() returns, so the spinner lasts only as long as
        // that call.
        refresh()
        isRefreshing = false
        recomposeScope.invalidate()
    }

    // The Scaffold's insets are consumed by the outer column, but the header is the only child
    // that applies them as padding.
    Scaffold(
        containerColor = forexColors.primaryBackground,
    ) { paddingValues ->
        Column(
            modifier = modifier
                .consumeWindowInsets(paddingValues)
                .fillMaxSize()
                .padding(horizontal = 16.dp)
                .background(forexColors.primaryBackground)
        ) {
            // zIndex(2f) draws the header above its sibling PullToRefreshBox where they overlap,
            // and its own background hides whatever lies beneath it.
            Column(
                modifier = Modifier
                    .background(forexColors.primaryBackground)
                    .zIndex(2f),
            ) {
                ScreenHeader(
                    modifier = Modifier
                        .padding(paddingValues)
                        .padding(top = 16.dp, bottom = 20.dp),
                    true,
                    false,
                    isMarkets4You = uiState.isMarkets4You(),
                    onNavigateToSelfTrading = onNavigateToSelfTrading,
                    hasIncompleteProfile = uiState.personalDataState == PersonalDataState.NO_PERSONAL_DATA,
                    completePersonalData = completePersonalData
                )
            }
            // onRefresh only flips the flag, and the LaunchedEffect keyed on isRefreshing does the
            // actual refresh.
            PullToRefreshBox(
                isRefreshing = isRefreshing,
                onRefresh = { isRefreshing = true },
                modifier = Modifier,
                contentAlignment = Alignment.Center,
            ) {
                // The list receives both the items and the whole uiState.
                CopyLeadersList(
                    copyRuleItems = uiState.copyRuleList,
                    onDepositClicked = onDeposit,
                    onWithdrawClicked = onWithdraw,
                    onTransferClicked = onTransfer,
                    onDeleteCopyRuleClicked = onDeleteCopyRule,
                    onLeaderCardClicked = onLeaderCardClicked,
                    uiState = uiState,
                )
            }
        }
    }
}

@ForexDataSourcePreview
@Composable
fun Preview() {
    ForexTheme {

        // Preview with an empty CopyRulesState, so every value comes from the state's defaults and
        // all callbacks are no-ops.
        CopyRulesScreen(
            modifier = Modifier.fillMaxSize(),
            uiState = CopyRulesViewModel.CopyRulesState(

            ),
        )
    }
}
