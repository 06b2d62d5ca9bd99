/*
 * Edits an existing order by forwarding its id, price, tp and sl to the orders service and
 * awaiting the Rx call inside forResult, so callers get a Result<Unit> instead of a thrown
 * exception.
 */
package com.brilaria.core.domain.orders.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.FlowUseCase
import com.brilaria.core.domain.orders.service.OrdersService
import com.brilaria.core.domain.utils.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await
import java.math.BigDecimal
import javax.inject.Inject

class EditOrderUseCase @Inject constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val ordersService: OrdersService
) : FlowUseCase<Unit>(dispatcher) {

    /**
     * Nullable arguments are passed through unchanged; this code gives null no meaning of its own.
     */
    suspend operator fun invoke(
        id: String,
        price: BigDecimal?,
        tp: BigDecimal?,
        sl: BigDecimal?
    ): Result<Unit> = forResult {
        ordersService.editOrder(id, price, tp, sl).await()
    }
}
