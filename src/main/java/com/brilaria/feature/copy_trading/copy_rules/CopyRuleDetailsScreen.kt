/*
 * Builds the copy rule details destination and its stateless layout. CopyRuleDetailsRoute collects
 * the view model's state with lifecycle awareness, passes the rule id to vm.init from the create
 * hook and forwards pause to the view model. It turns two state fields into navigation through
 * LaunchedEffects: a webview URL and a go-back flag. The body comes from
 * CopyRuleDetailsRouteContent, which receives the view model, a sheet view model scoped to the
 * copy trading graph, and the two dialog flags. CopyRuleDetailsScreen only renders state and
 * reports clicks through callbacks, showing the delete action just when the rule's balance is
 * exactly zero.
 */
package com.brilaria.feature.copy_trading.copy_rules

import androidx.compose.runtime.Composable
import com.brilaria.core.domain.copy_rules.model.DetailedCopyRuleGeneralDisplay
import com.brilaria.core.domain.copy_rules.model.DetailedCopyRuleLeaderDisplay
import com.brilaria.core.domain.copy_rules.model.DetailedCopyRuleSettingsDisplay
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.quararo.copy_trading.rule_edit_copy.CopyRuleSheetViewModel
import com.brilaria.common.navigation.CopyTradingRoutePattern
import com.brilaria.common.snackbar.ForexSnackbarDelegate
import com.brilaria.common.snackbar.LocalForexSnackbarDelegate
import com.brilaria.core.util.extension.OnCreateBlock
import com.brilaria.core.util.extension.OnPauseBlock
import com.brilaria.designsystem.getAsUiText
import com.brilaria.designsystem.component.ForexAppBar
import com.brilaria.designsystem.localization.composable.LocalTranslations
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.modifiers.noIndicationClickable
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.feature.copy_trading.copy_rules.components.CopyDetailsCard
import com.brilaria.feature.copy_trading.copy_rules.components.CopyDetailsMyAccountCard

/**
 * Preview state starts from the empty() defaults and overrides only the rule name, the equity, the account id
 * and the leader name, so every other field keeps its empty value.
 */
private val copyRuleDetailsScreenPreview: @Composable () -> Unit = {
    val state = CopyRuleDetailsViewModel.CopyRuleDetailsState(
        settings = DetailedCopyRuleSettingsDisplay.empty()
            .copy(name = "Copy rule tag"),
        general = DetailedCopyRuleGeneralDisplay.empty().copy(
            equity = "$ 2,000.00",
            followerAccountId = "123522623"
        ),
        leader = DetailedCopyRuleLeaderDisplay.empty().copy(
            name = "Leader name"
        )
    )

    CopyRuleDetailsScreen(uiState = state)
}

@Composable
fun CopyRuleDetailsRoute(
    copyRuleId: Int,
    vm: CopyRuleDetailsViewModel = hiltViewModel(),
    navigateToCopyRuleAdvanced: () -> Unit = {},
    navigateToWebview: (String) -> Unit = {},
    navigateToLeaderOverview: (accountId: Int) -> Unit = {},
    snackbarDelegate: ForexSnackbarDelegate = LocalForexSnackbarDelegate.current,
    navController: NavController,
    navigateToReInvest: () -> Unit = {},
    onBack: () -> Unit = {},
) {
    // Both dialog flags stay as MutableState objects rather than delegated vars, so the content
    // composable can read and flip them.
    val deleteCopyRuleDialog = remember { mutableStateOf(false) }
    val stopCopyingDialog = remember { mutableStateOf(false) }
    val translations = LocalTranslations.current
    // The State holder is kept so it can be handed to the content composable. The delegated
    // uiState below lets reads in this function drive recomposition.
    val uiStateDelegate = vm.uiState.collectAsStateWithLifecycle()
    val uiState by uiStateDelegate

    val lifecycleOwner = LocalLifecycleOwner.current
    // getBackStackEntry throws IllegalArgumentException when no entry matches
    // CopyTradingRoutePattern, so this route must sit inside that graph on the back stack.
    // remember looks the entry up once per composition of this route.
    val graphScope = remember {
        navController.getBackStackEntry(route = CopyTradingRoutePattern)
    }
    // Scoping to the graph's back stack entry gives every destination in that graph the same
    // CopyRuleSheetViewModel instance, and it lives as long as the graph entry, not this screen's
    // entry.
    val copyRuleSheetViewModel: CopyRuleSheetViewModel = hiltViewModel(
        viewModelStoreOwner = graphScope,
    )

    // The rule id reaches the view model only through init, so state stays at its defaults until
    // that call runs.
    lifecycleOwner.OnCreateBlock { vm.init(copyRuleId) }
    lifecycleOwner.OnPauseBlock(vm::onScreenPause)

    // With skipPartiallyExpanded set, the share sheet opens straight to full height and has no
    // half-open stop.
    val shareBottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )

    // Keyed on the URL value, so navigation runs once per distinct non-null URL. Emitting the same
    // URL again, or null, does not navigate.
    LaunchedEffect(uiState.webviewEncodedUrl) {
        uiState.webviewEncodedUrl?.let {
            navigateToWebview(it)
        }
    }

    // After onBack, updateNavigateBackState is called. Because the effect is keyed on the flag, a
    // later change from false back to true is needed to navigate again.
    LaunchedEffect(uiState.canNavigateBack) {
        if (uiState.canNavigateBack) {
            onBack()
            vm.updateNavigateBackState()
        }
    }

    // The app bar's back arrow calls onBack directly, without going through the view model's
    // canNavigateBack flag.
    Scaffold(
        topBar = {
            ForexAppBar(
                title = stringResource("copy_rule_details_title").getAsUiText(),
                onNavigateClicked = onBack,
            )
        },
        containerColor = ForexTheme.colors.primaryBackground,
    ) { paddingValues ->
        CopyRuleDetailsRouteContent(
            vm = vm,
            navigateToLeaderOverview = navigateToLeaderOverview,
            uiStateDelegate = uiStateDelegate,
            copyRuleSheetViewModel = copyRuleSheetViewModel,
            copyRuleId = copyRuleId,
            navigateToCopyRuleAdvanced = navigateToCopyRuleAdvanced,
            navigateToReInvest = navigateToReInvest,
            snackbarDelegate = snackbarDelegate,
            translations = translations,
            shareBottomSheetState = shareBottomSheetState,
            stopCopyingDialogDelegate = stopCopyingDialog,
            deleteCopyRuleDialogDelegate = deleteCopyRuleDialog,
        )(paddingValues)
    }
}

@Composable
fun CopyRuleDetailsScreen(
    modifier: Modifier = Modifier,
    uiState: CopyRuleDetailsViewModel.CopyRuleDetailsState = CopyRuleDetailsViewModel.CopyRuleDetailsState(),
    onDeposit: () -> Unit = {},
    onWithdraw: () -> Unit = {},
    onAvatarClicked: () -> Unit = {},
    onPauseClicked: () -> Unit = {},
    onEdit: () -> Unit = {},
    onShare: () -> Unit = {},
    onDelete: () -> Unit = {},
    onReInvest: () -> Unit = {},
) {
    Column(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Equity comes from the general display model, while balance uses the state's separately
        // formatted balanceFormatted.
        CopyDetailsMyAccountCard(
            modifier = Modifier,
            accountNumber = uiState.general.followerAccountId,
            accountType = uiState.general.accountType,
            equityValue = uiState.general.equity,
            balanceValue = uiState.balanceFormatted,
            clientType = uiState.general.clientType,
            isPaused = uiState.isPaused,
            onWithdrawClicked = onWithdraw,
            onDepositClicked = onDeposit,
            onReInvestClicked = onReInvest,
            isArchived = uiState.isArchived,
            isBalanceEmpty = uiState.isBalanceEmpty,
        )

        Spacer(modifier = Modifier.height(8.dp))

        CopyDetailsCard(
            onEdit = onEdit,
            onShare = onShare,
            onAvatarClicked = onAvatarClicked,
            uiState = uiState,
            onPauseClicked = onPauseClicked,
        )

        Spacer(modifier = Modifier.height(16.dp))

        // The comparison is an exact double match, so a balance such as 0.001 hides the delete
        // action. The card above gets uiState.isBalanceEmpty instead, which can come from a
        // different rule.
        if (uiState.general.balance == 0.0) {
            // noIndicationClickable makes the whole full-width row the tap target for onDelete.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .noIndicationClickable { onDelete() },
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = stringResource("copy_rule_delete_button_title"),
                    style = ForexTheme.typography.buttonLargeMedium14.copy(
                        color = ForexTheme.colors.dangerousPrimaryButtonDefault,
                    ),
                )
            }
        }
    }
}

/**
 * Renders the screen with a default CopyRuleDetailsState, so every card shows empty values.
 */
@Composable
@Preview
fun CopyRuleDetailsScreenPreview() {
    ForexTheme {
        Scaffold(containerColor = ForexTheme.colors.primaryBackground) { paddingValues ->
            CopyRuleDetailsScreen(modifier = Modifier.padding(paddingValues))
        }
    }
}
