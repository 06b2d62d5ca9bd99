/*
 * Shows the trading instrument list and connects it to InstrumentListViewModel, analytics and the
 * navigation callbacks. The route collects the ViewModel's UiState, ties tick listening to the
 * resume/pause lifecycle, and keeps two pieces of local dialog state: an error message and an
 * instrument waiting for removal confirmation. It passes the state down to a stateless
 * InstrumentListScreen. That screen lays out the account header, the search box with its expanded
 * results, the category filters, the trade-direction header, and then loading placeholders, an
 * empty state or the instrument list. User actions flow back up as lambdas that call the
 * ViewModel, log analytics events or hand off to navigation.
 */
package com.brilaria.feature.self_trading.instrument_list.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.FabPosition
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.brilaria.analytics.analytics.interactors.trading.events.TradingOpenInstrumentEvent
import com.brilaria.analytics.analytics.interactors.trading.events.TradingStartEditFlowEvent
import com.brilaria.common.analytics.composition_local.LocalAnalyticsEventSender
import com.brilaria.core.domain.instruments.model.FavoriteCategory
import com.brilaria.core.domain.instruments.model.InstrumentCategory
import com.brilaria.core.domain.user.usecase.PersonalDataState
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexDialog
import com.brilaria.designsystem.icon.ForexIcons
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.getForexColors
import com.brilaria.designsystem.theme.getForexTypography
import com.brilaria.feature.self_trading.instrument_list.screen.components.InstrumentFiltersSection
import com.brilaria.feature.self_trading.instrument_list.screen.components.InstrumentListHeader
import com.brilaria.feature.self_trading.instrument_list.screen.components.InstrumentList
import com.brilaria.feature.self_trading.instrument_list.screen.components.InstrumentListSearch
import com.brilaria.feature.self_trading.instrument_list.screen.components.InstrumentSearchList
import com.brilaria.feature.self_trading.instrument_list.vm.InstrumentListViewModel
import com.brilaria.feature.self_trading.shared_data.components.FavoriteSectionEmptyState
import com.brilaria.feature.self_trading.shared_data.components.MainActiveAccountInfoSection
import com.brilaria.feature.self_trading.shared_data.components.instruments.InstrumentListItemShimmer
import com.brilaria.feature.self_trading.shared_data.components.instruments.model.InstrumentItem

/**
 * Holds every side effect of the screen: lifecycle hooks, error hand-off, analytics and dialogs.
 * The navigation lambdas default to no-ops, so callers supply only the ones they route.
 */
@Composable
internal fun InstrumentListScreenRoute(
    vm: InstrumentListViewModel = hiltViewModel(),
    onChangeTradingType: () -> Unit = {},
    onAccountOverview: () -> Unit = {},
    onEdit: () -> Unit = {},
    onOpenInstrument: (instrumentId: String) -> Unit = {},
    completePersonalData: () -> Unit = {},
) {
    // Reading .value makes this composable recompose whenever the ViewModel emits a new UiState.
    // Collection pauses while the lifecycle is below STARTED.
    val uiState = vm.uiState.collectAsStateWithLifecycle().value
    // The filter row's scroll position is remembered here, so it survives recompositions of the
    // inner screen when uiState changes.
    val filtersScrollState = rememberLazyListState()
    val focusManager = LocalFocusManager.current
    // Holds a copy of the error shown in the dialog, so the dialog stays up after the ViewModel's
    // own errorMessage has been cleared.
    var openErrorDialog by remember { mutableStateOf<UiText?>(null) }
    // Name of the instrument waiting for confirmation before it is removed while it still has orders.
    var openUnsubscribeWarningDialog by remember { mutableStateOf<String?>(null) }
    // The analytics sender comes from a composition local, so it must be provided higher in the
    // tree.
    val eventSender = LocalAnalyticsEventSender.current

    // On every resume, tick listening restarts and the selected category is subscribed again. On
    // pause or when leaving composition, only tick listening is stopped. The effect restarts if a
    // different vm instance is passed.
    LifecycleResumeEffect(vm) {
        vm.startListeningToTicks()
        vm.subscribeToSelectedCategory()
        onPauseOrDispose {
            vm.stopListeningToTicks()
        }
    }
    // Keyed on the error value. When an error X arrives, the ViewModel is cleared first and X is
    // copied into openErrorDialog from the captured uiState. Clearing changes the key back to
    // null, and that run does nothing, so X stays visible until it is confirmed. The same error
    // value can trigger the dialog again later because the key has passed through null.
    LaunchedEffect(uiState.errorMessage) {
        if (uiState.errorMessage != null) {
            vm.clearErrorMessage()
            openErrorDialog = uiState.errorMessage
        }
    }
    // The content lambda wraps onOpenInstrument. Before navigating by instrument name, it
    // subscribes to the instrument's category, clears keyboard focus from search and logs
    // TradingOpenInstrumentEvent.
    Scaffold(
        floatingActionButton = {
            if (uiState.selectedFilter is FavoriteCategory) {
                // Shown only while a FavoriteCategory filter is selected. A tap logs the edit-flow
                // event and then calls onEdit.
                FloatingActionButton(
                    onClick = {
                        eventSender.log(TradingStartEditFlowEvent())
                        onEdit()
                    },
                    modifier = Modifier
                        .height(40.dp)
                        .clip(RoundedCornerShape(14.dp)),
                    containerColor = ForexTheme.colors.primary,
                    elevation = FloatingActionButtonDefaults.elevation(
                        defaultElevation = 0.dp
                    )
                ) {
                    // contentDescription is null, so the button has no spoken label from this
                    // icon.
                    Icon(
                        imageVector = ForexIcons.Edit,
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = ForexTheme.colors.primaryOnDark
                    )
                }
            }
        },
        floatingActionButtonPosition = FabPosition.Center,
        containerColor = getForexColors().primaryBackground
    ) { paddingValues ->
        InstrumentListScreen(
            modifier = Modifier.padding(paddingValues),
            uiState = uiState,
            filtersScrollState = filtersScrollState,
            onChangeTradingType = onChangeTradingType,
            onAccountOverview = onAccountOverview,
            onOpenInstrument = { instrument ->
                vm.subscribeToCategory(instrument.category)
                focusManager.clearFocus()
                eventSender.log(TradingOpenInstrumentEvent())
                onOpenInstrument(instrument.name)
            },
            onFilterSelected = vm::onFilterSelected,
            onMarketTradeDirectionToggle = vm::onMarketTradeDirectionToggle,
            onToggleSubscribe = { instrumentName, isFavorite, hasOrders ->
                if (isFavorite && hasOrders) {
                    // Removing a favorite that still has orders is not done directly. Storing the
                    // name opens the warning dialog below instead.
                    openUnsubscribeWarningDialog = instrumentName
                } else {
                    // Adding an instrument, or removing a favorite without orders, goes straight
                    // to the ViewModel with the same three arguments.
                    vm.onToggleSubscribe(instrumentName, isFavorite, hasOrders)
                }
            },
            onSearchQueryChanged = vm::onSearchQueryChanged,
            onStartedTypingInSearch = vm::onStartedTypingInSearch,
            completePersonalData = completePersonalData
        )
        // dismissText is null, so the only action is the close button, which resets the local
        // state and hides the dialog.
        openErrorDialog?.let {
            ForexDialog(
                title = stringResource("general_error_message_default").asUiText,
                message = it,
                confirmText = stringResource("general_close").asUiText,
                dismissText = null,
                onConfirm = { openErrorDialog = null }
            )
        }
        // The confirm button is the cancel action and only closes the dialog. The dismiss button
        // is "close and remove": it calls the ViewModel directly with isFavorite and hasOrders
        // both true, so the warning check in onToggleSubscribe is not repeated.
        openUnsubscribeWarningDialog?.let {
            ForexDialog(
                title = stringResource("instruments_contains_orders_title").asUiText,
                message = stringResource(
                    "instruments_contains_orders_description"
                ).asUiText,
                confirmText = stringResource("general_cancel").asUiText,
                dismissText = stringResource(
                    "instruments_contains_orders_close_remove"
                ).asUiText,
                onConfirm = { openUnsubscribeWarningDialog = null },
                onDismiss = {
                    vm.onToggleSubscribe(it, true, true)
                    openUnsubscribeWarningDialog = null
                }
            )
        }
    }
}

/**
 * Stateless layout: everything it shows comes from uiState, and every action leaves through a
 * callback. The defaults let the preview call it with only uiState and a scroll state.
 */
@Composable
private fun InstrumentListScreen(
    modifier: Modifier = Modifier,
    uiState: InstrumentListViewModel.UiState,
    filtersScrollState: LazyListState,
    onChangeTradingType: () -> Unit = {},
    onAccountOverview: () -> Unit = {},
    onOpenInstrument: (InstrumentItem) -> Unit = {},
    onFilterSelected: (InstrumentCategory) -> Unit = {},
    onMarketTradeDirectionToggle: () -> Unit = {},
    onToggleSubscribe: (instrumentName: String, isFavorite: Boolean, hasOrders: Boolean) -> Unit = { _, _, _ -> },
    onSearchQueryChanged: (String) -> Unit = {},
    onStartedTypingInSearch: () -> Unit = {},
    completePersonalData: () -> Unit = {},
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The account section is drawn only when headerData is present. The personal-data prompt
        // appears only when personalDataState is NO_PERSONAL_DATA.
        uiState.headerData?.let { headerData ->
            // The two unnamed flags are passed in their own positions.
            MainActiveAccountInfoSection(
                modifier = Modifier.background(getForexColors().primaryBackground),
                accountName = headerData.accountName,
                accountType = headerData.accountType,
                accountInfoProfitLoss = headerData.accountInfoProfitLoss,
                formattedEquity = headerData.formattedEquity,
                false,
                isClickable = headerData.isHeaderClickable,
                true,
                showCompletePersonalData = uiState.personalDataState == PersonalDataState.NO_PERSONAL_DATA,
                onAccountOverview = onAccountOverview,
                onChangeAccountType = onChangeTradingType,
                completePersonalData = completePersonalData,
            )
        }
        // expandedContent shows either the search results with their own header or, when
        // canShowSearchEmptyState is true, a centred empty message.
        InstrumentListSearch(
            searchQuery = uiState.searchQuery,
            onStartedTyping = onStartedTypingInSearch,
            onSearchQueryChanged = onSearchQueryChanged,
            expandedContent = {
                if (!uiState.canShowSearchEmptyState) {
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Uses a search-specific title and padding. The direction toggle shares
                        // onMarketTradeDirectionToggle with the main header, so both reflect the
                        // same marketTradeDirection.
                        InstrumentListHeader(
                            title = stringResource("search_instrument_title"),
                            padding = PaddingValues(
                                start = 24.5.dp,
                                top = 4.dp,
                                end = 24.5.dp,
                                bottom = 12.dp
                            ),
                            selectedMarketTradeDirection = uiState.marketTradeDirection,
                            onMarketTradeDirectionToggle = onMarketTradeDirectionToggle
                        )
                        // weight(1f) lets the results take the height left in the column under the
                        // header.
                        InstrumentSearchList(
                            items = uiState.instrumentItemsBySearchQuery,
                            marketTradeDirection = uiState.marketTradeDirection,
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            onOpenInstrument = onOpenInstrument,
                            onToggleSubscribe = onToggleSubscribe
                        )
                    }
                } else {
                    // The 164dp spacer pushes the empty-search message down from the top of the
                    // expanded area.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Spacer(Modifier.height(164.dp))
                        Text(
                            text = stringResource("instruments_search_empty_title"),
                            style = getForexTypography().title1Medium28.copy(
                                color = getForexColors().primaryOnLight
                            ),
                            textAlign = TextAlign.Center,
                        )
                        Spacer(Modifier.height(8.dp))
                        Text(
                            text = stringResource("instruments_search_empty_description"),
                            style = getForexTypography().body1Regular14.copy(
                                color = getForexColors().secondaryOnLight
                            ),
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
        )

        Spacer(Modifier.height(16.dp))
        // toList() turns allAvailableFilters into the List this section takes.
        // isAllInstrumentsLoading is the same flag that drives the placeholders below.
        InstrumentFiltersSection(
            selectedFilter = uiState.selectedFilter,
            allFilters = uiState.allAvailableFilters.toList(),
            isLoading = uiState.isAllInstrumentsLoading,
            filtersScrollState = filtersScrollState,
            onFilterSelected = onFilterSelected
        )

        Spacer(Modifier.height(16.dp))
        // The main header is called without a title or padding, so it uses that component's
        // defaults.
        InstrumentListHeader(
            selectedMarketTradeDirection = uiState.marketTradeDirection,
            onMarketTradeDirectionToggle = onMarketTradeDirectionToggle
        )
        Spacer(Modifier.height(4.dp))
        // Ten shimmer placeholders are drawn while loading. They are not part of the when below,
        // so its chosen branch is composed after them in the same column.
        if (uiState.isAllInstrumentsLoading) {
            Column(
                modifier = Modifier
                    .padding(
                        horizontal = 16.dp,
                        vertical = 8.dp
                    )
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                repeat(10) {
                    InstrumentListItemShimmer()
                }
            }
        }
        when {
            // Branch order sets priority: the search empty state wins over the favorites empty
            // state. In that case nothing is drawn here because the message sits in the search's
            // expanded content.
            uiState.canShowSearchEmptyState -> Unit /* leave empty */
            // Reached only when search is not showing its empty state. It fills the remaining
            // space and scrolls, so the message stays reachable on short screens.
            uiState.canShowFavoritesEmptyState -> {
                FavoriteSectionEmptyState(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                )
            }

            else -> {
                // Receives the whole uiState and picks its items and direction from it. Opening an
                // instrument and toggling a subscription come back through the same callbacks as
                // the search results.
                InstrumentList(
                    uiState = uiState,
                    onOpenInstrument = onOpenInstrument,
                    onToggleSubscribe = onToggleSubscribe
                )
            }
        }
    }
}

/**
 * Renders a default UiState with a fresh scroll state. All callbacks are the no-op defaults, so
 * taps do nothing.
 */
@Preview
@Composable
private fun InstrumentListScreenPreview() {
    InstrumentListScreen(
        uiState = InstrumentListViewModel.UiState(),
        filtersScrollState = rememberLazyListState()
    )
}
