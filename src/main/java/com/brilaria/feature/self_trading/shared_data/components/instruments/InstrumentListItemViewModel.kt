/*
 * Holds UI state for one instrument's row and closes orders for it. Hilt builds one view model per
 * Instrument through the assisted Factory. An init coroutine collects ticks for the instrument's
 * name, and on each tick it replaces the orders with a fresh mapping of that instrument. The
 * toggle and confirmation methods only copy flags into state. setCurrentSelectedOrder must run
 * before closeOrderById, which closes only the stored selection.
 */
package com.brilaria.feature.self_trading.shared_data.components.instruments

import dagger.hilt.android.lifecycle.HiltViewModel
import com.brilaria.common.view_model.setState
import com.brilaria.common.view_model.getState
import androidx.lifecycle.viewModelScope

import com.brilaria.common.fold
import com.brilaria.common.view_model.StatefulViewModel
import com.brilaria.core.domain.instruments.mapper.InstrumentMapper
import com.brilaria.core.domain.instruments.model.Instrument
import com.brilaria.core.domain.instruments.usecase.CloseOrdersByInstrumentUseCase
import com.brilaria.core.domain.orders.model.CloseOrderParams
import com.brilaria.core.domain.orders.usecase.CloseOrderUseCase
import com.brilaria.core.domain.storage.settings.repository.Settings
import com.brilaria.core.domain.ticker.usecase.ObserveTicksUseCase

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The instrument comes through Factory and every other dependency is injected. priceInLots is read
 * from settings once, when the view model is built, and nothing here updates it afterwards.
 */
@HiltViewModel(assistedFactory = InstrumentListItemViewModel.Factory::class)
internal class InstrumentListItemViewModel @AssistedInject constructor(
    private val observeTicksUseCase: ObserveTicksUseCase,
    private val instrumentMapper: InstrumentMapper,
    private val closeOrderUseCase: CloseOrderUseCase,
    private val closeOrdersByInstrumentUseCase: CloseOrdersByInstrumentUseCase,
    settings: Settings,
    @Assisted private val instrument: Instrument,
) : StatefulViewModel<InstrumentListItemState>(InstrumentListItemState(priceInLots = settings.useLotAmount)) {

    init {
        viewModelScope.launch {
            // collectLatest cancels an unfinished block when a newer tick arrives, so only the
            // latest tick's remapping of the captured instrument reaches the state.
            observeTicksUseCase(instrument.name).collectLatest { tick ->
                // The state is read before the orders are mapped.
                setState(getState().copy(orders = instrumentMapper.mapToOrderList(instrument)))
            }
        }
    }

    fun toggleActiveOrderSection(expand: Boolean) {
        setState(getState().copy(isExpanded = expand))
    }

    fun openOrderClosureConfirmation(open: Boolean) {
        setState(getState().copy(openOrderClosureConfirmation = open))
    }

    fun openAllOrdersClosureConfirmation(open: Boolean) {
        setState(getState().copy(openAllOrdersClosureConfirmation = open))
    }

    fun setCurrentSelectedOrder(order: CloseOrderParams) {
        setState(getState().copy(currentSelectedOrder = order))
    }

    fun closeAllOrders() {
        viewModelScope.launch {
            // The order section collapses only in the success branch, which is the only branch
            // passed to fold.
            closeOrdersByInstrumentUseCase(instrument.name).fold(
                onSuccess = {
                    toggleActiveOrderSection(expand = false)
                },
            )
        }
    }

    fun closeOrderById() {
        // With no order selected the call does nothing. The selection is read here, before the
        // coroutine starts.
        getState().currentSelectedOrder?.let {
            viewModelScope.launch {
                // The orders are checked only when the close succeeds: if 2 or fewer entries are
                // left, the section collapses, and with 3 it stays open.
                closeOrderUseCase(it).fold(
                    onSuccess = {
                        if (getState().orders.size <= 2) {
                            toggleActiveOrderSection(expand = false)
                        }
                    },
                )
            }
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(
            instrument: Instrument,
        ): InstrumentListItemViewModel
    }
}
