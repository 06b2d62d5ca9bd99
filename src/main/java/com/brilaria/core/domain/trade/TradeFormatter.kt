/*
 * Computes trading figures (price distances, take-profit/stop-loss values, margin, profit/loss,
 * available funds and equity) from account state, ticks and orders, and formats money with the
 * account's currency symbol. The tick-based calculations multiply a price difference or price by
 * an amount and the tick's rate, and most return 0 when the tick is null. Formatting falls back to
 * the active account from AccountsRepository when no account is passed, and GetCurrencyUseCase
 * resolves the symbol. The companion holds account class and order type constants, plus static
 * helpers that classify an order's state and detect demo accounts; getSlippage uses the demo
 * check.
 */
package com.brilaria.core.domain.trade

import android.text.TextUtils
import com.brilaria.core.domain.account.model.Account
import com.brilaria.core.domain.account.model.AccountState
import com.brilaria.core.domain.account.model.TradeServer
import com.brilaria.core.domain.account.repository.AccountsRepository
import com.brilaria.core.domain.account.usecase.GetCurrencyUseCase
import com.brilaria.core.domain.orders.model.OrderDirection
import com.brilaria.core.domain.orders.model.OrderInfo
import com.brilaria.core.domain.orders.model.TriggerType
import com.brilaria.core.domain.utils.Numbers
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Locale
import javax.inject.Inject
import kotlin.math.abs

class TradeFormatter @Inject constructor(
    private val accountsRepository: AccountsRepository,
    private val getCurrencyUseCase: GetCurrencyUseCase
) {

    /**
     * Only the two infinities count as invalid, so NaN and every finite value pass through
     * unchanged.
     */
    fun isInvalidValue(value: Double) : Boolean {
        return value == Double.NEGATIVE_INFINITY || value == Double.POSITIVE_INFINITY
    }

    private fun getValidCrb(account: AccountState) : Double {
        return if (isInvalidValue(account.crb)) 0.0 else account.crb
    }

    /**
     * Both branches take the absolute difference, so the result is never negative; for example,
     * open 1.10 and price 1.12 give 0.02.
     */
    fun calculateDistance(orderDirection: OrderDirection, openPrice: BigDecimal, price: BigDecimal, triggerType: TriggerType): BigDecimal {
        // isTp == isBuy (both true / both false)
        return if (triggerType == TriggerType.TP == (orderDirection == OrderDirection.BUY))
            price.subtract(openPrice).abs()
        else openPrice.subtract(price).abs()
    }

    fun calculateTpSl(
        tickRate: BigDecimal,
        closableAmount: BigDecimal,
        price: BigDecimal,
        tpSl: BigDecimal
    ): BigDecimal {
        // Returns 0 unless both the rate and the level are positive; the sign is kept, so tpSl
        // 1.2, price 1.1, amount 1000 and rate 1 give 100, and a level below price gives a
        // negative value.
        if (tickRate > BigDecimal.ZERO && tpSl > BigDecimal.ZERO) {
            return tpSl.subtract(price) * closableAmount * tickRate
        }
        return BigDecimal.ZERO
    }

    fun getAvailableFunds(account: AccountState, pl: Double): Double {
        // An infinite crb counts as 0; for example, balance 1000, usedMargin 200, pl 50 and crb 0
        // give 850.
        return account.balance - account.usedMargin + pl + getValidCrb(account)
    }

    fun getEquityWithBonus(account: AccountState, pl: Double): Double {
        // Same sum as getAvailableFunds but without subtracting used margin.
        return account.balance + pl + getValidCrb(account)
    }

    fun calculateRequiredMargin(
        tick: Tick?,
        amount: Double,
        price: Double,
        marginUse: Double
    ): Double {
        tick ?: return 0.0
        // For example, 1000 × 1.1 × 0.01 × rate 1 gives 11.0 before rounding.
        val margin = amount * price * marginUse * tick.rate
        // Rounds to 2 decimals with banker's rounding via the exact binary value of the double.
        return BigDecimal(margin).setScale(2, RoundingMode.HALF_EVEN).toDouble()
    }

    fun calculateOrderProfitLoss(openPrice: Double, currentPrice: Double, order: OrderInfo, tick: Tick?): Double {
        // A null tick uses rate 1.0 here, while the other tick-based methods return 0.
        return (currentPrice - openPrice) * order.openAmount * (tick?.rate ?: 1.0)
    }

    fun calculateDistanceMargin(
        tick: Tick?,
        amount: Double,
        distance: Double
    ): Double {
        tick ?: return 0.0
        return tick.rate * amount * distance
    }

    fun calculateProfitLoss(
        tick: Tick?,
        order: OrderInfo
    ): Double {
        tick ?: return 0.0
        val rate = tick.rate
        val ask = tick.ask
        val bid = tick.bid
        // A BUY is valued at the bid and a SELL at the ask, the side each would close against.
        val currentPrice = if (order.direction == OrderDirection.BUY) bid else ask
        // A nonpositive rate or ask gives 0; the amount is closableAmount, not openAmount.
        return if (rate > 0 && ask > 0)
            (currentPrice - order.openPrice) * order.closableAmount * rate
        else 0.0
    }

    fun calculateProfitLoss(
        tick: Tick?,
        amount: Double,
        openPrice: Double,
        price: Double
    ): Double {
        tick ?: return 0.0
        val rate = tick.rate
        // Gives 0 unless both rate and price are positive.
        return if (rate > 0 && price > 0)
            (price - openPrice) * amount * rate
        else 0.0
    }

    fun getCurrencySymbol(account: Account? = null): String {
        val currentAccount = account ?: accountsRepository.getActiveAccount()
        // When no account is passed and none is active, null currency and server type reach the
        // use case.
        return getCurrencyUseCase.invoke(currentAccount?.currency, currentAccount?.serverType)
    }

    fun appendCurrencySymbol(
        account: Account? = null,
        amount: Double,
        formatter: DecimalFormat = Numbers.FORMAT_MONEY,
        withPrefix: Boolean = false
    ): String {
        val usedAccount = account ?: accountsRepository.getActiveAccount()
        // The minus sign is stripped so the sign can be placed between the symbol and the digits,
        // giving symbol, then "-", then the digits for a negative amount when withPrefix is set.
        val sAmount = formatter.format(amount).replace("-", "")
        return if (withPrefix) {
            val prefix = when {
                amount > 0 -> "+"
                amount < 0 -> "-"
                else -> ""
            }
            getCurrencySymbol(usedAccount) + prefix + sAmount
        } else {
            getCurrencySymbol(usedAccount) + sAmount
        }
    }

    fun appendPrefix(formatter: DecimalFormat = Numbers.FORMAT_MONEY, amount: Double): String {
        val sAmount = formatter.format(amount).replace("-", "")
        // Zero gets no sign, positives get "+" and negatives get "-".
        val prefix = when {
            amount > 0 -> "+"
            amount < 0 -> "-"
            else -> ""
        }
        return prefix + sAmount
    }


    fun getSlippage(servers: List<TradeServer>?, instrument: String, account: Account, type: String?): BigDecimal? {
        // Pending (IFTOUCH) orders get null; demo accounts get 0 only when isFixedSpread accepts
        // the instrument; live classic or cent accounts (case-insensitive) get 0; everything else
        // gets null.
        return if (TextUtils.equals(type, ORDER_TYPE_PENDING)) null
        else {
            if (isDemo(servers, account))
                if (isFixedSpread(instrument)) BigDecimal.ZERO else null
            else if (CLASS_CLASSIC.equals(account.serverType, ignoreCase = true) ||
                CLASS_CENT.equals(account.serverType, ignoreCase = true)) BigDecimal.ZERO
            else null
        }
    }

    private fun isFixedSpread(iname: String): Boolean {
        // The English locale keeps the lowercase check independent of the device language.
        return !iname.lowercase(Locale.ENGLISH).contains("_v")
    }


    companion object {
        const val INVALID_VALUE = 0.0

        const val DIRECTION_BUY = 0
        const val DIRECTION_SELL = 1

        const val SIDE_BID = "BID"

        /* Account Types */
        const val TYPE_DEMO = 10

        /* Account Class */
        const val CLASS_DEMO =          "demo"
        const val CLASS_CENT_NDD =      "cent_ndd"
        const val CLASS_CLASSIC =       "classic"
        const val CLASS_CLASSIC_NDD =   "classic_ndd"
        const val CLASS_CENT =          "cent"
        const val CLASS_PRO_STP =       "pro_stp"
        const val CLASS_ST_PRO_STP =    "pro_stp_standard"
        const val CENT_STANDARD =       "cent_standard"

        /** Order Types */
        val ORDER_TYPE_NONE: String? = null
        const val ORDER_TYPE_PENDING = "IFTOUCH"

        fun resolveOrderState(order: OrderInfo?): Int {
            if (order == null) return OrderInfo.STATE_EMPTY

            val closeAmount = order.closeAmount
            // The checks run in order, so an order whose closed amount matches its open amount in
            // magnitude, or that has a close time, reports closed even if it also has an open
            // price.
            if (closeAmount != null && abs(closeAmount.toDouble()) == abs(order.openAmount) ||
                order.closeTime > 0) {
                return OrderInfo.STATE_CLOSED
            } else if (order.openPrice > 0) {
                return OrderInfo.STATE_OPENED
            } else if (order.opened) {
                return OrderInfo.STATE_PENDING
            } else {
                return OrderInfo.STATE_CANCELED
            }
        }

        fun isDemo(servers: List<TradeServer>?, account: Account): Boolean {
            // If the account's server is found by id in the list, its ninth component (type)
            // decides: "demo" in any case means demo, otherwise account.type must equal TYPE_DEMO.
            // With no server or no match, only account.type is checked.
            account.mTradeServer?.let { mTradeServer ->
                servers?.forEach { (id, _, _, _, _, _, _, _, type) ->
                    if (TextUtils.equals(id, account.mTradeServer!!.id)) {
                        if ("demo".equals(type, ignoreCase = true)) return true
                        return account.type == TradeFormatter.TYPE_DEMO
                    }
                }
            }
            return account.type == TradeFormatter.TYPE_DEMO
        }

    }

}
