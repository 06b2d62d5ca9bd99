/*
 * Hilt ViewModel for an orders screen with open, pending and closed tabs, all held in one
 * OrdersState flow. Open and pending orders come straight from observeOrdersUseCase as shared
 * StateFlows. Closed orders are fetched page by page through a Paginator and appended to
 * OrdersState.closedOrders. The init block logs the default tab, sets up the account banner,
 * starts the first closed-orders load, and feeds margin level and personal data state into the
 * same state. Tab changes, card clicks and close or cancel actions arrive as plain method calls
 * from the UI.
 */
package com.brilaria.feature.orders

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.brilaria.analytics.analytics.interactors.orders.OrdersAnalyticsInteractor
import com.brilaria.common.di.FileAuthority
import com.brilaria.core.domain.account.model.AccountInfoUiState
import com.brilaria.core.domain.account.repository.AccountBannerObserver
import com.brilaria.core.domain.account_overview.usecase.ObserveAccountOverviewMarginsUseCase
import com.brilaria.core.domain.orders.model.CloseOrderParams
import com.brilaria.core.domain.orders.model.ClosedOrderItem
import com.brilaria.core.domain.orders.model.ClosedOrdersParams
import com.brilaria.core.domain.orders.model.FormattedOrderItem
import com.brilaria.core.domain.orders.model.OrderType
import com.brilaria.core.domain.orders.usecase.CancelPendingOrderUseCase
import com.brilaria.core.domain.orders.usecase.CloseOrderUseCase
import com.brilaria.core.domain.orders.usecase.GetClosedOrdersUseCase
import com.brilaria.core.domain.orders.usecase.ObserveOrdersUseCase
import com.brilaria.core.domain.pagination.Paginator
import com.brilaria.core.domain.pagination.model.Meta
import com.brilaria.core.domain.storage.settings.repository.Settings
import com.brilaria.core.domain.user.usecase.GetPersonalDataStateUseCase
import com.brilaria.core.domain.user.usecase.PersonalDataState
import com.brilaria.feature.orders.model.OrderItem
import com.brilaria.feature.orders.model.OrderItem.Companion.toOrderClosedItemList

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class OrdersViewModel @Inject constructor(
    observeOrdersUseCase: ObserveOrdersUseCase,
    observeAccountOverviewMarginsUseCase: ObserveAccountOverviewMarginsUseCase,
    private val accountBannerObserver: AccountBannerObserver,
    private val closeOrderUseCase: CloseOrderUseCase,
    private val cancelPendingOrderUseCase: CancelPendingOrderUseCase,
    private val getCloseOrdersUseCase: GetClosedOrdersUseCase,
    private val ordersAnalyticsInteractor: OrdersAnalyticsInteractor,
    private val getPersonalDataStateUseCase: GetPersonalDataStateUseCase,
    settingsWrapper: Settings,
    @FileAuthority fileProviderAuthority: String
) : ViewModel() {

    /**
     * The file authority and the lot setting are read once, at construction, and are not refreshed
     * afterwards.
     */
    private val _uiState = MutableStateFlow(
        OrdersState(
            fileProviderAuthority = fileProviderAuthority,
            priceInLots = settingsWrapper.useLotAmount
        )
    )
    val uiState = _uiState.asStateFlow()

    /**
     * WhileSubscribed(5000) keeps the upstream running for five seconds after the last collector
     * leaves, so a quick resubscription reuses it. The list is empty until the first emission.
     */
    val openOrdersState: StateFlow<List<FormattedOrderItem>> =
        observeOrdersUseCase(OrderType.OPEN_ORDER).stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = emptyList()
        )

    /**
     * Shared the same way as openOrdersState, but for pending orders.
     */
    val pendingOrdersState: StateFlow<List<FormattedOrderItem>> =
        observeOrdersUseCase(OrderType.PENDING_ORDER).stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = emptyList()
        )

    /**
     * getNextKey steps the key by CLOSED_ORDER_BATCH_SIZE and returns 0 once the key reaches
     * result.totalCount. In onRequest, a key of 6 selects index 5, the sixth loaded item, which is
     * the last of a full first batch. The anchor is null when the list is empty or that item is
     * not an OrderClosedItem. The request always carries the current list size as its last
     * argument. On error only refreshLoading is cleared and the list stays as it was.
     */
    private val paginator: Paginator<Int, ClosedOrderItem, Meta> = Paginator(
        initialKey = 0,
        onLoadUpdated = { paginationState ->
            _uiState.update { it.copy(appendLoading = paginationState.isAppendLoading) }
        },
        onRequest = { nextPage ->
            // The next page is anchored at an already loaded closed order, if any
            val closedOrderId = if (uiState.value.closedOrders.isEmpty()) {
                null
            } else {
                (uiState.value.closedOrders[nextPage - 1] as? OrderItem.OrderClosedItem)?.order?.id
            }
            val params = ClosedOrdersParams(
                CLOSED_ORDER_BATCH_SIZE,
                null,
                null,
                closedOrderId,
                false,
                uiState.value.closedOrders.size
            )
            getCloseOrdersUseCase(params)
        },
        getNextKey = { nextNewKey, result ->
            if (nextNewKey >= result.totalCount) 0 else nextNewKey + CLOSED_ORDER_BATCH_SIZE
        },
        onError = {
            _uiState.update { state -> state.copy(refreshLoading = false) }
        },
        onSuccess = { data, result ->
            _uiState.update { state ->
                state.copy(
                    refreshLoading = false,
                    closedOrders = state.closedOrders + data.toOrderClosedItemList(),
                    canLoadMoreClosedOrders = result.canLoadMore,
                )
            }
        }
    )

    /**
     * Reads the banner observer's flow on each access; setupAccountBanner in init starts it with
     * this ViewModel's scope.
     */
    val accountHeaderData: StateFlow<AccountInfoUiState>
        get() = accountBannerObserver.accountHeaderData

    /**
     * Property initializers run before this block, so the paginator already exists when
     * refreshClosedOrders starts the first page.
     */
    init {
        ordersAnalyticsInteractor.onOpenOrdersTab()
        accountBannerObserver.setupAccountBanner(viewModelScope)
        refreshClosedOrders()

        // Only the enum name of the margin level is kept, as a string in the state.
        observeAccountOverviewMarginsUseCase()
            .onEach { updateMarginLevelValue(it.marginLevel.name) }
            .launchIn(viewModelScope)

        // collectLatest drops an unfinished update when a newer state arrives. Until the first
        // emission the state keeps its HAS_PERSONAL_DATA default.
        viewModelScope.launch {
            getPersonalDataStateUseCase().collectLatest { state ->
                _uiState.update { it.copy(personalDataState = state) }
            }
        }
    }

    /**
     * Sets the tab without logging analytics, unlike onTabChange.
     */
    fun setInitialSelectedTab(initialSelectedTab: OrderType) {
        _uiState.update { it.copy(selectedTab = initialSelectedTab) }
    }

    /**
     * index is treated as an OrderType ordinal, matching tabItems. An index outside
     * OrderType.entries throws. Selecting the current tab again does nothing.
     */
    fun onTabChange(index: Int) {
        if (index != uiState.value.selectedTab.ordinal) {
            // An entry with no branch of its own still switches the tab, only without an analytics
            // event.
            when (OrderType.entries[index]) {
                OrderType.OPEN_ORDER -> ordersAnalyticsInteractor.onOpenOrdersTab()
                OrderType.PENDING_ORDER -> ordersAnalyticsInteractor.onOpenPendingOrdersTab()
                OrderType.CLOSED_ORDER -> ordersAnalyticsInteractor.onOpenClosedOrdersTab()
                else -> {}
            }
            _uiState.update { it.copy(selectedTab = OrderType.entries[index]) }
        }
    }

    /**
     * The use case result is not read here, and the state is not changed by this call.
     */
    fun closeOrder(params: CloseOrderParams) {
        viewModelScope.launch {
            closeOrderUseCase(params)
        }
    }

    /**
     * As with closeOrder, the result is ignored and nothing in OrdersState changes.
     */
    fun cancelOrder(orderId: String) {
        viewModelScope.launch {
            cancelPendingOrderUseCase(orderId)
        }
    }

    /**
     * Each call asks the paginator for the next page. Rows are appended in onSuccess, and
     * appendLoading follows onLoadUpdated.
     */
    fun loadClosedOrders() {
        viewModelScope.launch { paginator.loadNextItems() }
    }

    fun refreshClosedOrders() {
        viewModelScope.launch {
            // The list is cleared before the reset so that the next request sees an empty list. It
            // then goes out with no anchor and an offset of 0. refreshLoading is set back to false
            // in onSuccess or onError.
            _uiState.update { it.copy(refreshLoading = true, closedOrders = emptyList()) }
            paginator.reset()
            paginator.loadNextItems()
        }
    }

    /**
     * Every tab other than OPEN_ORDER, including CLOSED_ORDER, logs the pending card event.
     */
    fun logOrderHeaderClick() {
        when (uiState.value.selectedTab) {
            OrderType.OPEN_ORDER -> ordersAnalyticsInteractor.onOpenOrderCard()
            else -> ordersAnalyticsInteractor.onOpenPendingCard()
        }
    }

    fun logPartialCloseConfirm() {
        ordersAnalyticsInteractor.onConfirmPartialCloseList()
    }

    fun logOrderCardBodyClicked() {
        ordersAnalyticsInteractor.onTapOrderCardNotActions()
    }

    private fun updateMarginLevelValue(marginLevelValue: String) {
        _uiState.update { state -> state.copy(marginLevel = marginLevelValue) }
    }

    /**
     * Defaults apply only where the constructor does not pass values. tabItems lists every
     * OrderType in ordinal order, which is what onTabChange indexes into.
     */
    data class OrdersState(
        val fileProviderAuthority: String = "",
        val appendLoading: Boolean = false,
        val refreshLoading: Boolean = false,
        val closedOrders: List<OrderItem> = listOf(),
        val canLoadMoreClosedOrders: Boolean = false,
        val selectedTab: OrderType = OrderType.OPEN_ORDER,
        val tabItems: List<OrderType> = OrderType.entries.toList(),
        val marginLevel: String = "",
        val personalDataState: PersonalDataState = PersonalDataState.HAS_PERSONAL_DATA,
        val priceInLots: Boolean = false
    )

    companion object {

        /**
         * Used both as the page size of each closed-orders request and as the step between
         * paginator keys.
         */
        const val CLOSED_ORDER_BATCH_SIZE = 6
    }
}
