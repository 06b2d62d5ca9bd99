package com.brilaria.core.domain.instruments.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.notificator.Notificator
import com.brilaria.core.domain.orders.service.OrdersService
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await

class CloseOrdersByInstrumentUseCase @Inject constructor(
    private val ordersService: OrdersService,
    private val notificator: Notificator,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : UseCase<String, Unit>(dispatcher) {
    /**
     * Failures never reach the caller: any exception from closing, other than cancellation, is
     * caught, reported through the notificator, and execute returns normally.
     */
    override suspend fun execute(parameters: String) {
        try {
            ordersService.closeAllOrdersByInstrument(parameters).await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            notificator.notifyOrderCloseFailed()
        }
    }
}
