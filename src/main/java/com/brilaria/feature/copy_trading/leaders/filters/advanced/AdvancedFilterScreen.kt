/*
 * Builds the advanced leader-filter screen from four parts: a tab row, a nested NavHost that shows
 * the chosen tab's filter page, an optional country-picker bottom sheet, and a button that asks
 * the shared FilterViewModel to show leaders. AdvancedFilterRoute gathers state from
 * AdvancedFilterViewModel, which owns the tab and picker flags, and from FilterViewModel, which
 * owns loading and the button text. It also forwards the shared model's one-off actions to
 * FilterUiActionCollector. A tab tap goes into the view model, comes back as a new selectedTab and
 * is turned into navigation on the nested controller. AdvancedFilterScreen only lays out what it
 * is handed.
 */
package com.brilaria.feature.copy_trading.leaders.filters.advanced

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.navOptions
import androidx.navigation.compose.rememberNavController
import com.brilaria.common.snackbar.ForexSnackbarDelegate
import com.brilaria.common.snackbar.LocalForexSnackbarDelegate
import com.brilaria.designsystem.R
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexAppBar
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.component.buttons.ForexIconButton
import com.brilaria.designsystem.component.sheet.ForexScrollableBottomSheet
import com.brilaria.designsystem.component.tab.ForexTabRow
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.feature.copy_trading.leaders.filters.FilterViewModel
import com.brilaria.feature.copy_trading.leaders.filters.advanced.performance.navigation.navigateToPerformanceFilterScreen
import com.brilaria.feature.copy_trading.leaders.filters.advanced.performance.navigation.performanceFilterRoute
import com.brilaria.feature.copy_trading.leaders.filters.advanced.profile.navigation.navigateToProfileFilterScreen
import com.brilaria.feature.copy_trading.leaders.filters.advanced.risk.navigation.navigateToRiskFilterScreen
import kotlinx.coroutines.launch

/**
 * Two view models meet here: vm comes from Hilt for this destination, while commonVm must be
 * passed in by the caller so the filter state is shared with other filter screens.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AdvancedFilterRoute(
    vm: AdvancedFilterViewModel = hiltViewModel(),
    commonVm: FilterViewModel,
    navigateToLeaders: () -> Unit = {},
    snackbarDelegate: ForexSnackbarDelegate = LocalForexSnackbarDelegate.current
) {
    // The State object is kept alongside its delegated value so CountryPickerContent can read the
    // current state when it needs it, rather than a value fixed at this composition.
    val uiStateDelegate = vm.uiState.collectAsStateWithLifecycle()
    val uiState by uiStateDelegate
    val commonUiState by commonVm.uiState.collectAsStateWithLifecycle()
    val tabsController = rememberNavController()

    // A constant key starts this collection once, when the route enters composition, and cancels
    // it only when the route leaves, so actions are handled for the screen's whole lifetime.
    LaunchedEffect(null) {
        commonVm.uiActions.collect(FilterUiActionCollector(navigateToLeaders, vm, snackbarDelegate))
    }

    val selectedTab = uiState.selectedTab

    // Reruns only when selectedTab changes. Popping up to the performance route with saveState
    // keeps the nested back stack at performance plus at most one other tab, and saves the popped
    // tab's state. restoreState brings that state back on return, and launchSingleTop avoids
    // stacking a duplicate. For example, going PERFORMANCE → RISK → PROFILE pops RISK, saves its
    // state and puts PROFILE on top of PERFORMANCE.
    LaunchedEffect(selectedTab) {
        val navOptions = navOptions {
            popUpTo(performanceFilterRoute) { saveState = true }
            launchSingleTop = true
            restoreState = true
        }
        // The when covers every FilterTab value, so adding a tab to the enum requires a matching
        // branch here.
        when (uiState.selectedTab) {
            AdvancedFilterViewModel.FilterTab.PERFORMANCE -> {
                tabsController.navigateToPerformanceFilterScreen(navOptions)
            }

            AdvancedFilterViewModel.FilterTab.RISK -> {
                tabsController.navigateToRiskFilterScreen(navOptions)
            }

            AdvancedFilterViewModel.FilterTab.PROFILE -> {
                tabsController.navigateToProfileFilterScreen(navOptions)
            }
        }
    }

    // skipPartiallyExpanded makes the sheet open straight to full height, with no half-expanded
    // stop.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()
    // Hoisted here and passed to both the sheet and CountryPickerContent so they share one list scroll
    // state.
    val lazyListState = rememberLazyListState()
    // The sheet exists in composition only while showCountryPicker is true; onHide clears that
    // flag, which removes it again.
    if (uiState.showCountryPicker) {
        ForexScrollableBottomSheet(
            modifier = Modifier.navigationBarsPadding(),
            lazyListState = lazyListState,
            modalSheetState = bottomSheetState,
            onHide = { vm.showCountryPicker(false) },
            dragHandle = true,
            content = {
                CountryPickerContent(
                    commonVm = commonVm,
                    vm = vm,
                    coroutineScope = coroutineScope,
                    bottomSheetState = bottomSheetState,
                    lazyListState = lazyListState,
                    uiStateDelegate = uiStateDelegate,
                )
            }
        )
    }

    // The Scaffold's inner padding is passed down so the tabs start below the app bar.
    Scaffold(
        topBar = {
            ForexAppBar(
                title = stringResource("leaders_search_filters_title").asUiText,
                navigationIcon = {
                    AppBarBackButton(commonVm)
                },
                actions = {
                    AppBarClearButton(commonVm)
                }
            )
        },
        containerColor = forexColors.primaryBackground
    ) { padding ->
        AdvancedFilterScreen(
            modifier = Modifier.padding(padding),
            uiState = uiState,
            commonUiState = commonUiState,
            onSelectTab = OnTabSelectedAction(vm),
            onShowLeaders = OnShowLeadersClickedAction(commonVm),
            tabs = {
                FilterTabsNavHost(
                    tabsController = tabsController,
                    commonVm = commonVm
                )
            }
        )
    }
}


/**
 * Stateless layout: every input has a default, so it can be called with no arguments.
 */
@Composable
private fun AdvancedFilterScreen(
    modifier: Modifier = Modifier,
    uiState: AdvancedFilterViewModel.AdvancedFilterState = AdvancedFilterViewModel.AdvancedFilterState(),
    commonUiState: FilterViewModel.FilterState = FilterViewModel.FilterState(),
    onSelectTab: (Int) -> Unit = {},
    onShowLeaders: () -> Unit = {},
    tabs: @Composable () -> Unit = {}
) {
    Column(modifier = modifier.fillMaxSize()) {
        // weight(1f) gives the tabs and their content all the height the button does not use,
        // which keeps the button pinned to the bottom.
        Column(modifier = Modifier.weight(1f)) {
            // The selected index is the enum ordinal, so the highlighted tab is right only while
            // uiState.tabs lists the tabs in FilterTab declaration order.
            ForexTabRow(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                items = uiState.tabs.map { it.text.asUiText },
                selectedIndex = uiState.selectedTab.ordinal,
                onItemSelected = onSelectTab
            )
            tabs()
        }
        Box {
            // consumeWindowInsets marks 16dp of vertical inset as already used, so imePadding adds
            // only the remainder. For example, a 300dp keyboard adds 284dp.
            ForexButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .consumeWindowInsets(PaddingValues(vertical = 16.dp))
                    .imePadding(),
                loading = commonUiState.loading,
                text = commonUiState.showButtonText,
                onClick = onShowLeaders
            )
        }
    }
}

@Preview(name = "Advanced Screen", widthDp = 400, heightDp = 800, showBackground = true)
@Composable
private fun Preview() {
    ForexTheme {

    }
}
