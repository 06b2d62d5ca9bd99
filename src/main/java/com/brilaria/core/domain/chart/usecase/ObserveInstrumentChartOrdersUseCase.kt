/*
 * Merges two repository streams, the opened and the pending orders of one instrument, into one
 * list flow. The flow is run through AlwaysSuccessFlowUseCase on the IO dispatcher.
 */
package com.brilaria.core.domain.chart.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.AlwaysSuccessFlowUseCase
import com.brilaria.core.domain.orders.model.OrderInfo
import com.brilaria.core.domain.orders.repository.OrdersRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The open and pending orders of an instrument, to be drawn on its chart, as they change.
 */
class ObserveInstrumentChartOrdersUseCase @Inject constructor(
    private val ordersRepository: OrdersRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : AlwaysSuccessFlowUseCase<List<OrderInfo>>(dispatcher) {

    operator fun invoke(instrumentName: String): Flow<List<OrderInfo>> = execute {
        // combine emits only after both flows have emitted once, then again whenever either
        // changes, reusing the other's latest list. Opened orders come first, so two opened and
        // one pending give [o1, o2, p1].
        combine(
            ordersRepository.queryAllByName(OrdersRepository.Selection.Opened, instrumentName),
            ordersRepository.queryAllByName(OrdersRepository.Selection.Pending, instrumentName),
        ) { opened, pending -> opened + pending }
    }
}
