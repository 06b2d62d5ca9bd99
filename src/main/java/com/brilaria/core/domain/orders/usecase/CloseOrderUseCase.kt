/*
 * Closes one order by its id after recording which screen confirmed the close, and computes the
 * allowed slippage from the current session's servers, the order's symbol and the active account.
 * A missing session or account throws IllegalStateException before any request is sent, while a
 * failure of the close call itself becomes a close-failed notification; coroutine cancellation
 * still propagates.
 */
package com.brilaria.core.domain.orders.usecase

import com.brilaria.analytics.analytics.interactors.orders.OrdersAnalyticsInteractor
import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.account.repository.AccountsRepository
import com.brilaria.core.domain.notificator.Notificator
import com.brilaria.core.domain.orders.model.CloseOrderParams
import com.brilaria.core.domain.orders.service.OrdersService
import com.brilaria.core.domain.session.repository.SessionRepository
import com.brilaria.core.domain.trade.TradeFormatter
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await

class CloseOrderUseCase @Inject constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val ordersService: OrdersService,
    private val sessionRepository: SessionRepository,
    private val accountsRepository: AccountsRepository,
    private val tradeWrapper: TradeFormatter,
    private val notificator: Notificator,
    private val ordersAnalyticsInteractor: OrdersAnalyticsInteractor
) : UseCase<CloseOrderParams, Unit>(dispatcher) {

    override suspend fun execute(parameters: CloseOrderParams) {
        // The analytics event is recorded before the session and account checks, so it fires even
        // when those checks throw.
        if (parameters.closedFromList) {
            ordersAnalyticsInteractor.onConfirmCloseOrderList()
        } else {
            ordersAnalyticsInteractor.onConfirmCloseOrderCard()
        }
        // A null from get() ends the use case with IllegalStateException through error(), which is
        // not caught here.
        val session = sessionRepository.getSessionRx().await().get()
            ?: error("No session")
        val account = accountsRepository.getActiveAccount()
            ?: error("No active account")
        val deviation = tradeWrapper.getSlippage(
            session.servers,
            parameters.orderSymbol,
            account,
            TradeFormatter.ORDER_TYPE_NONE
        )

        try {
            ordersService.closeOrder(
                oid = parameters.orderId,
                slippage = deviation
            ).await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            notificator.notifyOrderCloseFailed()
        }
    }
}
