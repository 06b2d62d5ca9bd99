package com.brilaria.core.domain.orders.util

import com.brilaria.core.domain.account.repository.AccountsRepository
import com.brilaria.core.domain.balance.model.PlState
import com.brilaria.core.domain.balance.model.ProfitLossResult
import com.brilaria.core.domain.instruments.helper.InstrumentIconHelper
import com.brilaria.core.domain.instruments.model.Instrument
import com.brilaria.core.domain.instruments.model.InstrumentIcons
import com.brilaria.core.domain.orders.model.OrderDirection
import com.brilaria.core.domain.orders.model.OrderInfo
import com.brilaria.core.domain.orders.model.OrderInfo.Companion.isOpenOrder
import com.brilaria.core.domain.storage.settings.repository.Settings
import com.brilaria.core.domain.ticker.TickProvider
import com.brilaria.core.domain.trade.Tick
import com.brilaria.core.domain.trade.TradeFormatter
import com.brilaria.core.domain.utils.Dates
import com.brilaria.core.domain.utils.Numbers
import com.brilaria.designsystem.localization.Localization
import java.text.DecimalFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.abs
import org.threeten.bp.format.DateTimeFormatter

/**
 * A util class that contains operations that are associated with displaying the data in views.
 */
class OrderFormatters @Inject constructor(
    private val iconHelper: InstrumentIconHelper,
    private val trade: TradeFormatter,
    private val accountsRepository: AccountsRepository,
    private val ticksProvider: TickProvider,
    private val settings: Settings,
    private val localization: Localization
) {

    /* Alias for instrument helper formatting */
    fun getIcon(name: String, ccy1: String?, ccy2: String?, instrumentType: String): InstrumentIcons =
        iconHelper.getInstrumentIconsRes(
            name = name,
            ccy1 = ccy1,
            ccy2 = ccy2,
            instrumentType = instrumentType
        )

    /**
     * Calculate PL percent from PL and invested margin
     */
    fun calculatePLPercent(pl: Double, invested: Double): Double =
        if (invested == 0.0) 0.0 else pl / invested * 100

    /**
     * Format profit/loss result and assign color state (positive, negative, neutral)
     * @param pl - profit loss value
     * @param locale - locale used for percent formatting
     * @param plPercent - if need append percent formatted value in brackets after pl value
     * @param formatter - used for price formatting
     */
    fun formatOrderPL(
        pl: Double,
        locale: String,
        plPercent: Double? = null,
        formatter: DecimalFormat = Numbers.FORMAT_MONEY
    ): ProfitLossResult {
        // Only NaN falls through to NEUTRAL; zero is excluded by both comparisons.
        val state = when {
            pl > 0.0 -> PlState.POSITIVE
            pl < 0.0 -> PlState.NEGATIVE
            else -> PlState.NEUTRAL
        }
        // Zero, -0.0 and NaN get no sign. The percent below takes its sign from pl, not from
        // plPercent, because plPercent is formatted as an absolute value.
        val sign = when (Math.signum(pl)) {
            1.0 -> "+"
            -1.0 -> "-"
            else -> ""
        }
        val plFormatted = appendCurrencySymbol(pl, formatter)
        return plPercent?.let {
            // Example: pl = -12.5 and plPercent = -3.456 give "-3.46%". A NaN percent prints as
            // "0.00%", and the locale sets the decimal separator.
            val percentFormatted = String.format(
                Locale(locale),
                "$sign%.2f%%",
                abs(plPercent.takeIf { p -> p.isNaN().not() } ?: 0.0)
            )
            ProfitLossResult(
                value = "$plFormatted ($percentFormatted)",
                plState = state,
                currency = trade.getCurrencySymbol(),
                amount = formatter.format(pl)
            )
        } ?: ProfitLossResult(
            value = plFormatted,
            plState = state,
            currency = trade.getCurrencySymbol(),
            amount = formatter.format(pl)
        )
    }

    /**
     * Format order short profit/loss into string, for example "+21"
     */
    fun formatOrderShortPL(pl: Double, formatter: DecimalFormat = Numbers.FORMAT_MONEY): String {
        // Negative values already get "-" from the formatter, so only positive values get an
        // explicit "+". Zero gets no sign.
        val sign = if (Math.signum(pl) == 1.0) "+" else ""
        return sign + formatter.format(pl)
    }

    /**
     * Get formatted open and current price line
     */
    fun getFormattedOpenCurrentPrice(openPrice: Double, currentPrice: Double, scale: Int): String {
        val formattedOpenPrice = Numbers.formatPrice(openPrice, scale)
        val formattedCurrentPrice = Numbers.formatPrice(currentPrice, scale)
        return "$formattedOpenPrice — $formattedCurrentPrice"
    }

    /**
     * Choose current price value depending on order side and whether its pending
     */
    fun getCurrentPrice(
        isPending: Boolean,
        orderDirection: OrderDirection,
        tick: Tick?,
        instrument: Instrument
    ): Double {
        // Without a tick, the instrument's last known ask and bid are used.
        val isBuy = orderDirection == OrderDirection.BUY
        val ask = tick?.ask ?: instrument.lastAsk
        val bid = tick?.bid ?: instrument.lastBid
        // Pending buy and open sell use ask, the rest use bid
        return if (isBuy && isPending || (isBuy || isPending.not()) && isBuy.not()) ask else bid
    }

    /**
     * Get formatted profit loss result for a value
     */
    fun getFormattedPlResult(value: Double): ProfitLossResult {
        // Zero shows a localized label instead of an amount.
        if (value == 0.0) {
            return ProfitLossResult(localization.get("copy_rule_settings_set"), PlState.NEUTRAL)
        }
        // The NEUTRAL branch is reached only for NaN.
        val state = if (value > 0.0) PlState.POSITIVE else if (value < 0.0) PlState.NEGATIVE else PlState.NEUTRAL
        val valueFormatted = appendCurrencySymbol(value)
        return ProfitLossResult(valueFormatted, state)
    }

    /**
     * Prepare string for market open time left
     * @param openTime - time in milliseconds
     */
    fun getMarketOpenTimeLeft(openTime: Long): String {
        val currentTime = System.currentTimeMillis()
        val timeDiff = openTime - currentTime
        // A time that is now or already past yields an empty string.
        if (timeDiff <= 0) return ""

        // Example: a difference of 90,000,000 ms (25h) gives days = 1 and hours = 1, shown as "1d
        // 1h". Minutes are dropped once a day is left, and seconds are always truncated.
        val days = TimeUnit.MILLISECONDS.toDays(timeDiff)
        val hours = TimeUnit.MILLISECONDS.toHours(timeDiff) % 24
        val minutes = TimeUnit.MILLISECONDS.toMinutes(timeDiff) % 60

        return if (days > 0) {
            "${days}d ${hours}h"
        } else {
            "${hours}h ${minutes}m"
        }
    }

    /**
     * Prepare details string for market open time left
     */
    fun getDetailsMarketBreakTime(time: Long): String {
        val formatter = DateTimeFormatter.ofPattern("dd.MM.yy, HH:mm")
        val date = Dates.format(settings, time, formatter, true)
        // Once the time has passed this is empty, so the result ends with "()".
        val timeRemaining = getMarketOpenTimeLeft(time)
        return "$date ($timeRemaining)"
    }

    /**
     * Calculate invested margin of an order
     * @param tick - current tick used for calculation, latest known tick if null
     */
    fun getInvestedAmount(order: OrderInfo, instrument: Instrument, tick: Tick? = null): Double =
        abs(
            trade.calculateRequiredMargin(
                tick = tick ?: ticksProvider.getLatestTick(instrument.name),
                amount = order.openAmount,
                price = if (order.isOpenOrder()) order.openPrice else order.triggerPrice,
                marginUse = instrument.marginUse
            )
        )

    /**
     * Append currency symbol to amount value
     */
    fun appendCurrencySymbol(amount: Double, formatter: DecimalFormat = Numbers.FORMAT_MONEY) =
        trade.appendCurrencySymbol(accountsRepository.getActiveAccount(), amount, formatter, true)
}
