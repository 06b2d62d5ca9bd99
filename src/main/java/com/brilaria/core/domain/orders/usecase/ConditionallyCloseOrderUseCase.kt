/*
 * Sends a conditional close for an order, which may be partial, by loading the session and active
 * account, deriving slippage for the order's symbol and converting the requested amount through
 * the order's instrument. It then asks the orders service to close the order with no fixed price.
 * A repository flag that skips the next opened-order notification is set just before that request.
 * If the request fails, the flag is cleared and a close-failed notification is shown instead.
 */
package com.brilaria.core.domain.orders.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.account.repository.AccountsRepository
import com.brilaria.core.domain.instruments.repository.InstrumentsRepository
import com.brilaria.core.domain.notificator.Notificator
import com.brilaria.core.domain.orders.model.PartiallyCloseParams
import com.brilaria.core.domain.orders.repository.OrdersRepository
import com.brilaria.core.domain.orders.service.OrdersService
import com.brilaria.core.domain.session.repository.SessionRepository
import com.brilaria.core.domain.trade.TradeFormatter
import com.brilaria.core.domain.utils.CalcWrapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await
import javax.inject.Inject

class ConditionallyCloseOrderUseCase @Inject constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val ordersService: OrdersService,
    private val sessionRepository: SessionRepository,
    private val accountsRepository: AccountsRepository,
    private val tradeWrapper: TradeFormatter,
    private val calcWrapper: CalcWrapper,
    private val instrumentsRepository: InstrumentsRepository,
    private val notificator: Notificator,
    private val ordersRepository: OrdersRepository
) : UseCase<PartiallyCloseParams, Unit>(dispatcher) {

    override suspend fun execute(parameters: PartiallyCloseParams) {
        // error() throws IllegalStateException here, and since this runs before the try block it
        // escapes execute rather than triggering the failure notification.
        val session = sessionRepository.getSessionRx().await().get() ?: error("No session")
        val activeAccount = accountsRepository.getActiveAccount() ?: error("No active account")
        val slippage = tradeWrapper.getSlippage(
            session.servers,
            parameters.orderSymbol,
            activeAccount,
            TradeFormatter.ORDER_TYPE_NONE
        )
        val orderInstrument = instrumentsRepository.getInstrument(parameters.orderSymbol)
        // The value sent to the service is the result of calcWrapper for this instrument, not the
        // raw parameters.amount.
        val amount = calcWrapper.getRealAmount(parameters.amount, orderInstrument)
        try {
            // Set before the request so it is already in place when the close takes effect; on
            // success nothing resets it here, so it stays true.
            ordersRepository.setNextOpenedOrderNotificationSkipped(true)
            ordersService.conditionallyCloseOrder(
                oid = parameters.id,
                amount = amount,
                price = null,
                slippage = slippage
            ).await()
        } catch (exception: Exception) {
            // Reset on failure so a failed close does not suppress the next genuine opened-order
            // notification.
            ordersRepository.setNextOpenedOrderNotificationSkipped(false)
            // The exception is swallowed, so execute returns normally and callers learn of the
            // failure only through this notification.
            notificator.notifyOrderCloseFailed()
        }
    }
}
