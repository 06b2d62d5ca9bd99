/*
 * Builds the Discovery screen. DiscoveryRoute gets its state from Hilt view models and passes it,
 * with navigation and logging callbacks, into DiscoveryScreen, which shows an account header, a
 * scrollable tab row and a horizontal pager of tab pages. Pager page changes and tab clicks both
 * report a DiscoveryTab through onUpdateTab, and the selectedTab read from DiscoveryViewModel is
 * passed back down. Selecting the calendar or trade ideas tab clears the filters of three
 * news-related view models. The trade ideas view model is told about each system dark-theme
 * change.
 */
package com.brilaria.feature.self_trading.discovery.components

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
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
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brilaria.core.domain.account.model.AccountInfoUiState
import com.brilaria.core.domain.discovery.model.ParcelableTradingCentral
import com.brilaria.core.domain.user.usecase.PersonalDataState
import com.brilaria.core.util.extension.OnCreateBlock
import com.brilaria.designsystem.component.tab.ForexScrollableTabRow
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.feature.self_trading.discovery.components.bottom_sheet.timeframe_picker.NewsTimeframePickerViewModel
import com.brilaria.feature.self_trading.discovery.components.bottom_sheet.trend_picker.NewsTrendPickerViewModel
import com.brilaria.feature.self_trading.discovery.components.news.DiscoveryNewsListViewModel
import com.brilaria.feature.self_trading.discovery.components.trade_ideas.DiscoveryTradeIdeasViewModel
import com.brilaria.feature.self_trading.discovery.model.DiscoveryTab
import com.brilaria.feature.self_trading.shared_data.components.MainActiveAccountInfoSection
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Navigation callbacks default to no-ops, so the route can be composed without wiring every
 * destination.
 */
@Composable
fun DiscoveryRoute(
    vm: DiscoveryViewModel = hiltViewModel(),
    tradeVM: DiscoveryTradeIdeasViewModel = hiltViewModel(),
    navigateToAccountOverview: () -> Unit = {},
    navigateToCopyTrading: () -> Unit = {},
    navigateToNewDetails: (ParcelableTradingCentral) -> Unit = {},
    completePersonalData: () -> Unit = {},
) {

    val lifecycleOwner = LocalLifecycleOwner.current
    val isSystemInDarkTheme = isSystemInDarkTheme()

    val uiState = vm.uiState
    val accountData by vm.accountHeaderData.collectAsStateWithLifecycle()
    val tradeUiState by tradeVM.uiState.collectAsStateWithLifecycle()

    lifecycleOwner.OnCreateBlock {
        tradeVM.setUpUrl()
    }

    // Keyed on the theme flag, so this runs on first composition and again after every dark/light
    // switch, telling the trade ideas view model the current value.
    LaunchedEffect(isSystemInDarkTheme) {
        tradeVM.onSystemThemeChange(isSystemInDarkTheme)
    }

    Scaffold(
        containerColor = ForexTheme.colors.primaryBackground,
    ) { pv ->
        val selectedTab by vm.selectedTab.collectAsStateWithLifecycle()

        DiscoveryScreen(
            uiState = uiState,
            modifier = Modifier.padding(pv),
            tradeUiState = tradeUiState,
            accountHeaderData = accountData,
            selectedTab = selectedTab,
            onHeaderClicked = navigateToAccountOverview,
            onCopyTradingSwitcher = navigateToCopyTrading,
            onProgressChanged = remember(tradeVM) { tradeVM::onProgressChanged },
            onUpdateTab = remember(vm) { vm::updateTab },
            openNewDetails = remember(vm, navigateToNewDetails) {
                {
                    // The article is stored on the view model before the whole item is handed to
                    // the detail navigation.
                    vm.setActiveArticle(it.article)
                    navigateToNewDetails.invoke(it)
                }
            },
            onTabClick = remember(vm) { vm::logTabChange },
            completePersonalData = completePersonalData,
            logScroll = remember(vm) { vm::logOnScroll }
        )
    }
}

@Composable
fun DiscoveryScreen(
    uiState: DiscoveryViewModel.UiState,
    modifier: Modifier = Modifier,
    tradeUiState: DiscoveryTradeIdeasViewModel.DiscoveryTradeIdeasState = DiscoveryTradeIdeasViewModel.DiscoveryTradeIdeasState(),
    accountHeaderData: AccountInfoUiState = AccountInfoUiState(),
    selectedTab: DiscoveryTab,
    onHeaderClicked: () -> Unit = {},
    onCopyTradingSwitcher: () -> Unit = {},
    onProgressChanged: (Int) -> Unit = {},
    onUpdateTab: (DiscoveryTab) -> Unit = {},
    openNewDetails: (ParcelableTradingCentral) -> Unit,
    onTabClick: (DiscoveryTab) -> Unit = {},
    completePersonalData: () -> Unit = {},
    logScroll: (Int) -> Unit = {},
) {
    val context = LocalContext.current
    // There is one page per DiscoveryTab entry, so a page index is used directly as an index into
    // DiscoveryTab.entries. The pager opens on the CALENDAR page.
    val pagerState = rememberPagerState(pageCount = { DiscoveryTab.entries.size }, initialPage = DiscoveryTab.CALENDAR.ordinal)
    val coroutineScope = rememberCoroutineScope()

    // Holds the scroll started by the most recent tab click, so a later click can cancel it.
    var scrollToPageJob by remember { mutableStateOf<Job?>(null) }
    // These view models are looked up here rather than passed in, so DiscoveryScreen itself needs
    // a Hilt ViewModelStoreOwner.
    val discoveryVM = hiltViewModel< DiscoveryNewsListViewModel>()
    val trendVM = hiltViewModel<NewsTrendPickerViewModel>()
    val timeframeVM = hiltViewModel<NewsTimeframePickerViewModel>()


    // Starts once per composition. The pager's current page is turned into a flow, repeats are
    // dropped, and each new page index is reported as a tab. This includes the initial CALENDAR
    // page and pages reached by swiping.
    LaunchedEffect(Unit) {
        snapshotFlow { pagerState.currentPage }.distinctUntilChanged().collectLatest {
            onUpdateTab(DiscoveryTab.entries[it])
        }
    }

    // Calendar and trade ideas tabs reset the news filters
    LaunchedEffect(selectedTab) {
        // Because the effect also runs on first composition, an initial CALENDAR or TRADE_IDEAS
        // selection clears the filters too. The other tabs keep their filters.
        if (selectedTab in setOf(DiscoveryTab.CALENDAR, DiscoveryTab.TRADE_IDEAS)) {
            trendVM.clearFilters()
            timeframeVM.clearFilters()
            discoveryVM.clearFilters()
        }
    }
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The header is always reduced and never shows deposit loading. The personal-data prompt
        // appears only when the state is exactly NO_PERSONAL_DATA.
        MainActiveAccountInfoSection(
            modifier = Modifier.background(ForexTheme.colors.primaryBackground),
            accountName = accountHeaderData.accountName,
            accountType = accountHeaderData.accountType,
            accountInfoProfitLoss = accountHeaderData.accountInfoProfitLoss,
            formattedEquity = accountHeaderData.formattedEquity,
            isDepositLoading = false,
            isClickable = accountHeaderData.isHeaderClickable,
            isReduced = true,
            showCompletePersonalData = uiState.personalDataState == PersonalDataState.NO_PERSONAL_DATA,
            onAccountOverview = onHeaderClicked,
            onChangeAccountType = onCopyTradingSwitcher,
            completePersonalData = completePersonalData
        )



        // Each tab index is used both as an index into DiscoveryTab.entries and as a pager page,
        // so discoveryTabList must list tabs in enum order.
        ForexScrollableTabRow(
            modifier = Modifier.fillMaxWidth(),
            tabs = DiscoveryTab.discoveryTabList(),
            onTabChanged = { tabIndex ->
                onTabClick(DiscoveryTab.entries[tabIndex])
                scrollToPageJob?.cancel()
                scrollToPageJob = coroutineScope.launch {
                    pagerState.animateScrollToPage(tabIndex)
                    // The tab is reported only after the animation completes. The page collector
                    // above may already have reported it once the current page changed.
                    onUpdateTab(DiscoveryTab.entries[tabIndex])
                }
            },
            selectedTab = pagerState.currentPage
        )

        // Each page builds its content through DiscoveryScreenPageContent. That call returns a
        // function, which is invoked with the pager scope and the page index. Every page receives
        // the same selectedTab.
        HorizontalPager(
            state = pagerState
        ) { page ->
            DiscoveryScreenPageContent(
                tradeUiState,
                onProgressChanged,
                selectedTab,
                openNewDetails,
                context,
                logScroll
            )(this, page)
        }
    }
}
