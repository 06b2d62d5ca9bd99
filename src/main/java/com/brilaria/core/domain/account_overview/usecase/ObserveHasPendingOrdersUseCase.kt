/*
 * Turns the repository's stream of pending orders into a stream of booleans that is true while at
 * least one pending order exists and false while none do.
 */
package com.brilaria.core.domain.account_overview.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.AlwaysSuccessFlowUseCase
import com.brilaria.core.domain.orders.repository.OrdersRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObserveHasPendingOrdersUseCase @Inject constructor(
    private val ordersRepository: OrdersRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : AlwaysSuccessFlowUseCase<Boolean>(dispatcher) {
    operator fun invoke(): Flow<Boolean> {
        return execute {
            // An empty list maps to false; a list of two pending orders maps to true.
            ordersRepository.queryAll(OrdersRepository.Selection.Pending)
                .map { it.isNotEmpty() }
        }
    }
}
