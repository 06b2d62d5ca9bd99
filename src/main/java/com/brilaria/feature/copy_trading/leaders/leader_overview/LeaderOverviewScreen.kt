/*
 * Shows a leader's overview screen with a profile header, a tab row kept in step with a horizontal
 * pager, and a copy button that opens a copy-rule bottom sheet. LeaderOverviewRoute holds the
 * state: the view model's UI state, the pager, the sheet's visibility flag and a copy-rule view
 * model taken from the copy trading back-stack entry. It passes these to the stateless
 * LeaderOverviewScreen, which lays out the header, the tabs, a tab-content slot and the pinned
 * button. Pager page changes go to the view model through two collectors, one of which is
 * debounced. Pressing copy first hands the leader ids to the copy-rule view model, then composes
 * the sheet.
 */
package com.brilaria.feature.copy_trading.leaders.leader_overview

import android.content.res.Configuration
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.zIndex
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import com.quararo.copy_trading.rule_edit_copy.CopyRuleBottomSheet
import com.quararo.copy_trading.rule_edit_copy.CopyRuleSheetViewModel
import com.brilaria.common.navigation.CopyTradingRoutePattern
import com.brilaria.common.view_model.getUiState
import com.brilaria.common.snackbar.ForexSnackbarDelegate
import com.brilaria.common.snackbar.LocalForexSnackbarDelegate
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexAppBar
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.component.tab.ForexScrollableTabRow
import com.brilaria.designsystem.component.tab.TabItem
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.feature.copy_trading.leaders.leader_overview.components.LeaderHeader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

@Composable
fun LeaderOverviewRoute(
    modifier: Modifier = Modifier,
    vm: LeaderOverviewViewModel = hiltViewModel(),
    onBack: () -> Unit = {},
    navController: NavController,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    snackbarDelegate: ForexSnackbarDelegate = LocalForexSnackbarDelegate.current
) {
    val uiState = vm.getUiState()
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The page count equals the number of LeaderTab entries, and the pager starts on OVERVIEW's
    // ordinal, so page indexes and tab ordinals are the same numbers.
    val pagerState = rememberPagerState(
        initialPage = LeaderOverviewViewModel.LeaderTab.OVERVIEW.ordinal,
        pageCount = { LeaderOverviewViewModel.LeaderTab.entries.size }
    )
    // Controls whether CopyRuleBottomSheet is in composition at all, not just whether it is
    // expanded.
    var showBottomSheet by remember { mutableStateOf(false) }

    // The copy rule sheet view model is shared across the copy trading graph
    val copyRuleSheetViewModel: CopyRuleSheetViewModel = hiltViewModel(
        remember {
            // getBackStackEntry throws if no entry matches CopyTradingRoutePattern, so this screen
            // must be reached inside that graph. It is remembered so the lookup runs only once.
            navController.getBackStackEntry(
                CopyTradingRoutePattern
            )
        }
    )
    // The flag is cleared only after hide() finishes, so the sheet is not removed mid-animation.
    // invokeOnCompletion also runs if the hide coroutine is cancelled, so the flag cannot stay
    // stuck at true.
    val hideBottomSheet: () -> Unit = remember(coroutineScope, bottomSheetState) {
        {
            coroutineScope.launch {
                bottomSheetState.hide()
            }.invokeOnCompletion {
                showBottomSheet = false
            }
        }
    }

    // The Unit key starts this collector once. snapshotFlow emits the current page at start and
    // again on each change. collectLatest cancels a running tabSelectedEffect when a newer page
    // arrives.
    LaunchedEffect(Unit) {
        snapshotFlow { pagerState.currentPage }
            .collectLatest { page ->
                tabSelectedEffect(vm, page)
            }
    }

    // Only a page that stays current for 500 ms reaches logEventEffect. For example, swiping from
    // page 0 to 1 to 2 within 300 ms emits only 2, and only once 500 ms have passed after reaching
    // it.
    LaunchedEffect(Unit) {
        snapshotFlow { pagerState.currentPage }
            .distinctUntilChanged()
            .debounce(500)
            .collectLatest { page ->
                logEventEffect(vm, page)
            }
    }

    // Collects for as long as this screen is in composition; each snackbar the copy rule sheet asks
    // for is shown.
    LaunchedEffect(Unit) {
        copyRuleSheetViewModel.uiActions.collect(SnackbarCollector(snackbarDelegate))
    }

    Scaffold(
        topBar = {
            ForexAppBar(
                onNavigateClicked = onBack
            )
        },
        modifier = modifier,
        containerColor = forexColors.primaryBackground
    ) { padding ->
        LeaderOverviewScreen(
            onCopyRuleClicked = {
                copyRuleSheetViewModel.passData(uiState.leaderIdForCopyRule,uiState.leaderUserAccountId)
                showBottomSheet = true
            },
            modifier = Modifier.padding(padding),
            uiState = uiState,
            onTabSelected = { index ->
                coroutineScope.launch {
                    // Tab clicks do not change the UI state themselves. They run scrollToTabEffect
                    // in the route's coroutine scope, and any resulting page change reaches the
                    // view model through the collectors above.
                    scrollToTabEffect(pagerState, index, vm)
                }
            },
            tabHost = {
                LeaderOverviewTabsContent(vm, pagerState, navController)
            }
        )
        // While the flag is true the sheet is composed. Passing hideBottomSheet as onHide makes
        // closing run the hide animation before the sheet leaves composition.
        if (showBottomSheet) {
            CopyRuleBottomSheet(
                modalSheetState = bottomSheetState,
                onHide = hideBottomSheet,
                navController = navController,
                vm = copyRuleSheetViewModel,
            )
        }
    }
}

/**
 * Holds no state of its own. Every default is empty or a no-op, which lets the previews render it
 * with a blank LeaderOverviewState.
 */
@Composable
fun LeaderOverviewScreen(
    modifier: Modifier = Modifier,
    uiState: LeaderOverviewViewModel.LeaderOverviewState = LeaderOverviewViewModel.LeaderOverviewState(),
    onCopyRuleClicked: () -> Unit = {},
    onTabSelected: (Int) -> Unit = {},
    tabHost: @Composable () -> Unit = {}
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(forexColors.primaryBackground),
    ) {
        // zIndex 2f draws the header above the rest of the column's content wherever they overlap.
        LeaderHeader(
            modifier = Modifier.zIndex(2f),
            avatarUrl = uiState.avatarUrl,
            displayName = uiState.leaderName,
            tradingMethod = uiState.tradingMethod,
            flagEmoji = uiState.flagEmoji,
            subtitle = uiState.subtitle,
            isFollowed = uiState.isFavourite,
            onFollowClicked = { }
        )
        Column(
            modifier = Modifier
                .background(forexColors.primaryBackground)
                .fillMaxSize()) {
            // selectedTab.ordinal is used as an index into the mapped uiState.tabs list, so that
            // list has to follow LeaderTab's order.
            ForexScrollableTabRow(
                modifier = Modifier.padding(top = 24.dp),
                tabs = uiState.tabs.map { TabItem(it.text.asUiText) },
                selectedTab = uiState.selectedTab.ordinal,
                onTabChanged = onTabSelected
            )
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp)
            ) {

                // The 88.dp bottom padding keeps the tab content clear of the copy button, which
                // is aligned to the bottom of the same Box and overlays it.
                Column(Modifier.padding(bottom = 88.dp)) {
                    Spacer(modifier = Modifier.height(16.dp))
                    tabHost()
                }
                // zIndex 1f keeps the button drawn over the tab content it overlaps.
                ForexButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp, bottom = 16.dp)
                        .zIndex(1f)
                        .align(Alignment.BottomCenter),
                    text = stringResource("general_copy").asUiText,
                    onClick = onCopyRuleClicked
                )
            }
        }
    }
}

/**
 * The Arabic locale renders the screen with a right-to-left layout.
 */
@Preview(locale = "ar")
@Composable
private fun Preview() {
    ForexTheme {
        LeaderOverviewScreen()
    }
}

/**
 * Renders the same empty screen with the dark theme and night UI mode.
 */
@Preview(
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL,
)
@Composable
private fun PreviewDark() {
    ForexTheme(darkTheme = true) {
        LeaderOverviewScreen()
    }
}
