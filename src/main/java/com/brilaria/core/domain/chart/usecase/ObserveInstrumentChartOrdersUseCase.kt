package com.brilaria.core.domain.chart.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.AlwaysSuccessFlowUseCase
import com.brilaria.core.domain.orders.model.OrderInfo
import com.brilaria.core.domain.orders.repository.OrdersRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The open and pending orders of an instrument, to be drawn on its chart, as they change.
 */
class ObserveInstrumentChartOrdersUseCase @Inject constructor(
    private val ordersRepository: OrdersRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : AlwaysSuccessFlowUseCase<List<OrderInfo>>(dispatcher) {

    operator fun invoke(instrumentName: String): Flow<List<OrderInfo>> = execute {
        ordersRepository.queryAllByName(OrdersRepository.Selection.Active, instrumentName).map { it.toList() }
    }
}
