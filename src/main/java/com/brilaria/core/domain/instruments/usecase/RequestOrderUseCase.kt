/*
 * Validates an order request and places it, returning a PlacedOrder that records the outcome.
 * execute first rejects amounts that are not a whole multiple of the instrument step. It runs the
 * SL/TP checks only when the setting is on, then signs the amount by direction. Next it reads the
 * session to get the slippage, sends the order-sent notice and calls placeOrderUseCase. A failed
 * placement raises a failure notice, while a successful one subscribes to the instrument with an
 * API request.
 */
package com.brilaria.core.domain.instruments.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.account.repository.AccountsRepository
import com.brilaria.core.domain.instruments.model.PlacedOrder
import com.brilaria.core.domain.instruments.model.RequestOrderData
import com.brilaria.core.domain.instruments.model.RequestOrderError
import com.brilaria.core.domain.instruments.repository.InstrumentsRepository
import com.brilaria.core.domain.notificator.Notificator
import com.brilaria.core.domain.orders.OrdersValidatorWrapper
import com.brilaria.core.domain.session.repository.SessionRepository
import com.brilaria.core.domain.storage.settings.repository.Settings
import com.brilaria.core.domain.trade.TradeFormatter
import com.brilaria.core.domain.utils.result.Result
import com.brilaria.core.domain.utils.toApiExceptionError

import java.math.BigDecimal

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await

class RequestOrderUseCase @Inject constructor(
    private val placeOrderUseCase: PlaceOrderUseCase,
    private val settingsWrapper: Settings,
    private val ordersValidatorWrapper: OrdersValidatorWrapper,
    private val tradeWrapper: TradeFormatter,
    private val sessionRepository: SessionRepository,
    private val accountsRepository: AccountsRepository,
    private val notificator: Notificator,
    private val instrumentRepository: InstrumentsRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : UseCase<RequestOrderData, PlacedOrder>(dispatcher) {

    override suspend fun execute(parameters: RequestOrderData): PlacedOrder {
        val amount = parameters.amount
        val price = parameters.price
        val tp = parameters.tp
        val sl = parameters.sl
        val type = parameters.type
        val instrument = parameters.instrument
        val tick = parameters.tick
        val direction = parameters.direction

        // The two values are wrapped in BigDecimal and compared with compareTo, which ignores
        // scale, so a remainder such as 0.0 counts as zero. For example, amount 1500 with step
        // 1000 leaves 500 and is rejected, while 2000 passes.
        if(BigDecimal.valueOf(amount).remainder(BigDecimal.valueOf(instrument.step)).compareTo(BigDecimal.ZERO) != 0) {
            throw RequestOrderError.DivisibleBy
        }

        if (settingsWrapper.slTpValidation) {
            val tradeValidationResult = ordersValidatorWrapper.validate(tick, direction, price, tp, sl, instrument.priceScale, type == "IFTOUCH", true)
            // The combined case must be checked before the single ones, because otherwise a
            // request with both faults would report only the SL error.
            if (tradeValidationResult.hasSLError() && tradeValidationResult.hasTPError()) {
                throw RequestOrderError.InvalidSlTp(tradeValidationResult.sLError, tradeValidationResult.tPError)
            }
            if (tradeValidationResult.hasSLError()) {
                throw RequestOrderError.InvalidSl(tradeValidationResult.sLError)
            }
            if (tradeValidationResult.hasTPError()) {
                throw RequestOrderError.InvalidTp(tradeValidationResult.tPError)
            }
        }

        // Any direction other than 0 places a negative amount
        val amountResult = if (direction == TradeFormatter.DIRECTION_BUY) amount else -amount

        // A missing session aborts with Other before any notification or placement happens.
        val session = sessionRepository.getSessionRx().await().get() ?: throw RequestOrderError.Other
        val slippage = tradeWrapper.getSlippage(session.servers, instrument.name, session.active, type)

        // This fires before placement with the unsigned amount, so it is sent even when the order
        // then fails.
        notificator.notifyOrderSent(direction, instrument, amount, price)

        val tradeResult = placeOrderUseCase.invoke(instrument.name,
            amountResult,
            price,
            tp,
            sl,
            type,
            slippage,
            accountsRepository.isCurrentAccountDemo())


        val placedOrder: PlacedOrder =
            when(tradeResult) {
                is Result.Success -> {
                    // On success the signed amountResult is stored, but on failure below the
                    // unsigned amount is stored instead.
                    PlacedOrder(amountResult, true, instrument.name, tp, sl, type, null)
                }
                is Result.Error -> {
                    PlacedOrder(amount, false, instrument.name, tp, sl, type, errorMessage = tradeResult.throwable.toApiExceptionError().message)
                }
            }

        // Only the failure branch sets errorMessage, so its presence decides between the failure
        // notice and the subscription.
        if (placedOrder.errorMessage != null) {
            // The first argument is true whenever an order type was given.
            notificator.notifyCreateOrderFailed(type != null, placedOrder.errorMessage)
        } else {
            instrumentRepository.subscribeInstrument(instrument.name, withApiRequest = true)
        }
        return placedOrder
    }
}
