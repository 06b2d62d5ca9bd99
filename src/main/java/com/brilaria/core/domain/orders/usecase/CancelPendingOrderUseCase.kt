/*
 * Cancels a pending order by the identifier given as the parameter, on the IO dispatcher, and
 * turns any failure except coroutine cancellation into a close-failed notification instead of an
 * exception.
 */
package com.brilaria.core.domain.orders.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.notificator.Notificator
import com.brilaria.core.domain.orders.service.OrdersService
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await

class CancelPendingOrderUseCase @Inject constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val ordersService: OrdersService,
    private val notificator: Notificator,
) : UseCase<String, Unit>(dispatcher) {

    override suspend fun execute(parameters: String) {
        try {
            ordersService.cancelPendingOrder(parameters).await()
        } catch (e: CancellationException) {
            // Cancellation is rethrown first so the coroutine still stops; without this the
            // generic catch below would swallow it and report a false failure.
            throw e
        } catch (e: Exception) {
            notificator.notifyOrderCloseFailed()
        }
    }
}
