/*
 * Asks the orders service to close all orders on the IO dispatcher; a failure surfaces only as a
 * close-failed notification, so callers get a normal return either way.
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

class CloseAllOrdersUseCase @Inject constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val ordersService: OrdersService,
    private val notificator: Notificator
) : UseCase<Unit, Unit>(dispatcher) {

    override suspend fun execute(parameters: Unit) {
        try {
            // This waits for the Rx result, so when execute returns, the request has finished or
            // its error has been reported.
            ordersService.closeAllOrders().await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            notificator.notifyOrderCloseFailed()
        }
    }
}
