/*
 * Builds the copy-trading leaders screen from a main view model, a paginated leader-list view
 * model and two bottom-sheet view models (copy rule and calculator), collecting their state with
 * lifecycle awareness. LeadersRoute owns the two sheet-visibility flags and the search interaction
 * source and hands them, with every view model and state, to LeadersRouteContent; the function it
 * returns is invoked with the Scaffold padding. The list is refreshed once on entry, subscribed
 * while the route is in composition, and investment values are refreshed on each resume.
 * LeadersScreen draws the header and tab row above whatever content it is given, hiding them while
 * search is focused.
 */
package com.brilaria.feature.copy_trading.leaders

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.quararo.copy_trading.rule_edit_copy.CopyRuleSheetViewModel
import com.brilaria.common.navigation.CopyTradingRoutePattern
import com.brilaria.common.snackbar.ForexSnackbarDelegate
import com.brilaria.common.snackbar.LocalForexSnackbarDelegate
import com.brilaria.core.domain.leaders.model.InvestmentPeriod
import com.brilaria.core.domain.user.usecase.PersonalDataState
import com.brilaria.core.util.extension.OnResumeBlock
import com.brilaria.designsystem.R
import com.brilaria.designsystem.component.ScreenHeader
import com.brilaria.designsystem.component.tab.ForexTabRow
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.feature.copy_trading.leaders.calculator.CalculatorSheetViewModel
import com.brilaria.feature.copy_trading.leaders.calculator.components.CalculatorFloatingActionButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Stateful entry point: it resolves the view models and side effects, so LeadersScreen and the
 * content can stay driven by parameters.
 */
@Composable
fun LeadersRoute(
    modifier: Modifier = Modifier,
    navController: NavController,
    vm: LeadersViewModel = hiltViewModel(),
    navigateToSelfTrading: () -> Unit = {},
    navigateToLeaderOverview: (leaderId: Int) -> Unit = {},
    navigateToFilters: (String) -> Unit,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    snackbarDelegate: ForexSnackbarDelegate = LocalForexSnackbarDelegate.current,
    completePersonalData: () -> Unit = {}
) {
    // Shared with the content's search field; its focus state, read below, decides whether the
    // header is shown.
    val searchInteractionSource = remember { MutableInteractionSource() }
    // No owner is passed, so this view model is scoped to the current ViewModelStoreOwner, unlike
    // the sheet view models below.
    val vmListPaginated = hiltViewModel<LeadersBaseListViewModel>()
    // The raw State objects are passed on to the content, while the `by` delegates give this
    // function plain reads of the same values.
    val uiStateDelegate = vm.uiState.collectAsStateWithLifecycle()
    val uiState by uiStateDelegate
    val uiStateListPaginatedDelegate = vmListPaginated.uiState.collectAsStateWithLifecycle()
    val uiStateListPaginated by uiStateListPaginatedDelegate
    // skipPartiallyExpanded makes both sheets open straight to full height, with no half-expanded
    // stop.
    val sheetCopyRuleState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val sheetCalculatorState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The MutableState objects themselves go to the content so it can open sheets, while `by` lets
    // the hide lambdas and the FAB write them here.
    val showCopyRuleSheetState = remember { mutableStateOf(false) }
    var showCopyRuleSheet by showCopyRuleSheetState
    val showCalculatorSheetState = remember { mutableStateOf(false) }
    var showCalculatorSheet by showCalculatorSheetState
    // Sheet view models are scoped to the copy trading graph entry
    val bottomSheetBackStackEntry = remember {
        // remember has no keys, so the lookup runs once; getBackStackEntry throws if the
        // copy-trading route is not on the back stack.
        navController.getBackStackEntry(CopyTradingRoutePattern)
    }
    // Resolving against the same graph entry gives every destination inside that graph the same
    // sheet view model instances.
    val sheetViewModelCopyRule = hiltViewModel<CopyRuleSheetViewModel>(bottomSheetBackStackEntry)
    val calculatorSheetViewModel = hiltViewModel<CalculatorSheetViewModel>(bottomSheetBackStackEntry)
    val calculatorSheetState = calculatorSheetViewModel.uiState.collectAsStateWithLifecycle()

    // A constant key starts this collector once when the route enters composition and cancels it
    // when it leaves; the delegate is captured at that first composition.
    LaunchedEffect(null) {
        sheetViewModelCopyRule.uiActions.collect(LeadersRouteSnackbarCollector(snackbarDelegate))
    }

    // The flag is cleared in invokeOnCompletion, which also runs if the hide animation is
    // cancelled, so the sheet is always removed from composition afterwards.
    val hideSheetCopyRule: () -> Unit = {
        coroutineScope.launch { hideCopyRuleBottomSheet(sheetCopyRuleState) }.invokeOnCompletion {
            showCopyRuleSheet = false
        }
    }

    val hideSheetCalculator: () -> Unit = {
        coroutineScope.launch { sheetCalculatorState.hideCalculatorBottomSheet() }.invokeOnCompletion {
            showCalculatorSheet = false
        }
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Runs on every entry into composition, including a return to this destination via back
    // navigation.
    LaunchedEffect(Unit) {
        vmListPaginated.refresh()
    }

    // Subscription is tied to this composable being in the composition, not to the lifecycle;
    // leaving drops the subscription.
    DisposableEffect(Unit) {
        // Subscribe first, then return UnsubscribeLeadersOnDispose as the DisposableEffectResult
        // whose dispose runs when the route leaves composition.
        vmListPaginated.subscribeLeadersByFilter()

        UnsubscribeLeadersOnDispose(vmListPaginated)
    }

    // Launched in coroutineScope, by default the remembered composition scope, so a pending
    // refresh is cancelled when the route leaves composition.
    lifecycleOwner.OnResumeBlock {
        coroutineScope.launch {
            refreshInvestmentValues(calculatorSheetViewModel)
        }
    }

    // This reads the CompositionLocal directly, so list snackbars ignore any snackbarDelegate
    // argument, unlike the copy-rule collector above.
    val delegate = LocalForexSnackbarDelegate.current
    LaunchedEffect(null) {
        vmListPaginated.snackbarSharedFlow.collect(LeadersRouteSnackbarForwarder(delegate))
    }

    // Kept as State rather than a Boolean so the content reads focus changes at its own
    // recomposition.
    val isSearchFocused = searchInteractionSource.collectIsFocusedAsState()

    Scaffold(
        containerColor = forexColors.primaryBackground,
        floatingActionButton = {
            if (uiStateListPaginated.leaders.isNotEmpty()) {
                // The FAB appears only when the list has leaders; a null period becomes an empty
                // string, otherwise its length in months as text, and clicking opens the
                // calculator sheet and reports the event to vm.
                @Suppress("detekt:MaxLineLength")
                CalculatorFloatingActionButton(
                    modifier = Modifier.zIndex(1f),
                    containerColor = ForexTheme.colors.primary,
                    currencySymbol = uiState.currencySymbol,
                    investmentAmount = uiStateListPaginated.investmentAmount,
                    investmentPeriod = uiStateListPaginated.investmentPeriod
                        ?.let { with(InvestmentPeriod) { it.toLengthInMonths() } }?.toString().orEmpty(),
                    icon = R.drawable.ic_calculator_16,
                    text = stringResource("leaders_calculator_title"),
                    onClick = {
                        showCalculatorSheet = true
                        vm.onViewCalculatorChipEvent()
                    }
                )
            }
        },
        floatingActionButtonPosition = FabPosition.Center
    ) { paddingValues: PaddingValues ->
        LeadersRouteContent(
            modifier,
            navigateToSelfTrading,
            completePersonalData,
            sheetCopyRuleState,
            hideSheetCopyRule,
            navController,
            sheetViewModelCopyRule,
            sheetCalculatorState,
            vmListPaginated,
            calculatorSheetState,
            hideSheetCalculator,
            calculatorSheetViewModel,
            uiStateDelegate,
            isSearchFocused,
            navigateToLeaderOverview,
            navigateToFilters,
            uiStateListPaginatedDelegate,
            vm,
            searchInteractionSource,
            showCopyRuleSheetState,
            showCalculatorSheetState,
        )(paddingValues)
    }
}

/**
 * Stateless layout: header and tabs come from uiState, and callbacks are passed in, so previews
 * can call it with defaults.
 */
@Composable
fun LeadersScreen(
    modifier: Modifier = Modifier,
    uiState: LeadersViewModel.LeadersState = LeadersViewModel.LeadersState(),
    isSearchFocused: Boolean = false,
    onNavigateToSelfTrading: () -> Unit = {},
    onTabSelected: (Int) -> Unit = {},
    completePersonalData: () -> Unit = {},
    content: @Composable () -> Unit = {}
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Collapsing the header while search is focused leaves the rest of the column to the
        // content.
        AnimatedVisibility(!isSearchFocused) {
            Column(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The complete-personal-data prompt shows only for
                // PersonalDataState.NO_PERSONAL_DATA; every other state hides it.
                ScreenHeader(
                    modifier = Modifier.padding(top = 16.dp),
                    isClickable = true,
                    isSelfTrading = false,
                    changeAccountType = onNavigateToSelfTrading,
                    showCompletePersonalData = uiState.personalDataState == PersonalDataState.NO_PERSONAL_DATA,
                    completePersonalData = completePersonalData,
                )
                // Trending (all leaders) or the watched ones
                ForexTabRow(
                    modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                    items = uiState.tabs,
                    selectedIndex = uiState.selectedTabIndex,
                    onItemSelected = onTabSelected,
                )
            }
        }
        // Drawn outside AnimatedVisibility, so the content stays on screen whatever the search
        // focus.
        content()
    }
}

/**
 * Renders an empty light-theme block, so this preview shows no screen content.
 */
@Preview
@Composable
fun Preview() {
    ForexTheme {
    }
}

@Preview
@Composable
fun PreviewDark() {
    // Passing true selects the dark variant of ForexTheme, again with an empty body.
    ForexTheme(true) {
    }
}
