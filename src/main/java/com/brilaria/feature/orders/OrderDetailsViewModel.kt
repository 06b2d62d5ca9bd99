/*
 * Holds the screen state for one order's details and passes close, cancel and analytics actions to
 * injected interactors. Construction seeds the state with the file authority and the lot setting.
 * initData must then be called to start observing the order. Each emission replaces the order,
 * clears the loading flag and recomputes the trading-break flag. All changes go through one
 * MutableStateFlow, which the UI reads as a read-only StateFlow.
 */
package com.brilaria.feature.orders

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilaria.analytics.analytics.interactors.orders.OrdersAnalyticsInteractor
import com.brilaria.common.di.FileAuthority
import com.brilaria.core.domain.orders.model.CloseOrderParams
import com.brilaria.core.domain.orders.model.FormattedOrderDetails
import com.brilaria.core.domain.orders.model.OrderType
import com.brilaria.core.domain.orders.usecase.CancelPendingOrderUseCase
import com.brilaria.core.domain.orders.usecase.CloseOrderUseCase
import com.brilaria.core.domain.orders.usecase.ObserveSingleOrderUseCase
import com.brilaria.core.domain.storage.settings.repository.Settings
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class OrderDetailsViewModel @Inject constructor(
    private val observeSingleOrderUseCase: ObserveSingleOrderUseCase,
    private val closeOrderUseCase: CloseOrderUseCase,
    private val cancelPendingOrderUseCase: CancelPendingOrderUseCase,
    private val ordersAnalyticsInteractor: OrdersAnalyticsInteractor,
    settingsWrapper: Settings,
    @FileAuthority fileProviderAuthority: String,
) : ViewModel() {

    /**
     * The lot setting is read once here, so a later change to it does not reach this state while
     * this ViewModel lives.
     */
    private val _uiState = MutableStateFlow(
        OrderDetailsState(
            fileProviderAuthority = fileProviderAuthority,
            priceInLots = settingsWrapper.useLotAmount,
        )
    )
    val uiState: StateFlow<OrderDetailsState> = _uiState.asStateFlow()

    /**
     * The observer starts before the id and type are stored; because every update copies the
     * current value, an early order emission and the id update do not overwrite each other.
     */
    fun initData(orderId: String, orderType: OrderType) {
        initOrderInfoObserver(orderId, orderType)
        _uiState.update {
            it.copy(
                orderId = orderId,
                orderType = orderType
            )
        }
    }

    fun closeOrder(params: CloseOrderParams) {
        // Runs in viewModelScope, so the request is cancelled if the ViewModel is cleared; its
        // result is not read here.
        viewModelScope.launch {
            closeOrderUseCase.invoke(params)
        }
    }

    fun cancelOrder(orderId: String) {
        viewModelScope.launch {
            cancelPendingOrderUseCase.invoke(orderId)
        }
    }

    private fun initOrderInfoObserver(orderId: String, orderType: OrderType) {
        // Loading stays true until the first emission arrives; if the flow never emits, it stays
        // set.
        _uiState.update {
            it.copy(isLoading = true)
        }

        observeSingleOrderUseCase.invoke(orderId, orderType)
            .onEach { order ->
                updateOrderInfoState(order)
            }
            .launchIn(viewModelScope)
    }

    private fun updateOrderInfoState(order: FormattedOrderDetails) {
        _uiState.update {
            it.copy(
                order = order,
                isLoading = false,
                isTradingBreakActive = checkTradingBreakState(order.tradingStatus)
            )
        }
    }

    fun logInstrumentInfoOpen() {
        ordersAnalyticsInteractor.onOpenInstrumentInfo()
    }

    fun logFullscreenChartOpen() {
        ordersAnalyticsInteractor.onOpenInstrumentFullscreenChart()
    }

    fun logPartialCloseConfirm() {
        ordersAnalyticsInteractor.onConfirmPartialCloseOrderCard()
    }

    /**
     * Exact, case-sensitive match: "MARKET_CLOSE" gives true, while "market_close" or any other
     * status gives false.
     */
    private fun checkTradingBreakState(status: String): Boolean {
        return status == "TRADING_BREAK"
                || status == "MARKET_CLOSE"
    }

    /**
     * The defaults describe an empty open order, so the screen can render before initData runs.
     */
    data class OrderDetailsState(
        val fileProviderAuthority: String = "",
        val isLoading: Boolean = false,
        val orderId: String = "",
        val orderType: OrderType = OrderType.OPEN_ORDER,
        val order: FormattedOrderDetails = FormattedOrderDetails.empty(),
        val isTradingBreakActive: Boolean = false,
        val priceInLots: Boolean = false,
    )
}
