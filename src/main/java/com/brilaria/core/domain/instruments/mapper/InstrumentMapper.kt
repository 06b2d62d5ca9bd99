/*
 * Turns instrument prices, user input and open orders into display-ready values and order requests
 * for a trading screen. Prices come from a Tick: the bid for a sell, the ask for a buy, or the mid
 * price when no side applies. Margin and profit/loss arithmetic is delegated to TradeFormatter and
 * CalcWrapper, and the results are wrapped as UiText through Localization. The slTpInPrice setting
 * decides whether stop-loss and take-profit values are absolute prices or distances from the entry
 * price, and several methods branch on it. The suspend methods read the instrument's open orders
 * from OrdersRepository and sum each order's cached profit/loss from AccountBalanceCache.
 */
package com.brilaria.core.domain.instruments.mapper

import com.brilaria.core.domain.balance.model.PlState
import com.brilaria.core.domain.balance.repository.AccountBalanceCache
import com.brilaria.core.domain.instruments.model.Instrument
import com.brilaria.core.domain.instruments.model.InstrumentShareData
import com.brilaria.core.domain.instruments.model.InstrumentTradability
import com.brilaria.core.domain.orders.model.OrderInfo
import com.brilaria.core.domain.orders.model.OrderStatus
import com.brilaria.core.domain.orders.model.RequestOrder
import com.brilaria.core.domain.orders.model.SlTpResult
import com.brilaria.core.domain.orders.model.toResultColor
import com.brilaria.core.domain.orders.repository.OrdersRepository
import com.brilaria.core.domain.storage.settings.repository.Settings
import com.brilaria.core.domain.trade.Tick
import com.brilaria.core.domain.trade.TradeFormatter
import com.brilaria.core.domain.utils.CalcWrapper
import com.brilaria.core.domain.utils.CurrentTime
import com.brilaria.core.domain.utils.Dates
import com.brilaria.core.domain.utils.DatesWrapper
import com.brilaria.core.domain.utils.Numbers
import com.brilaria.core.util.extension.formatComma
import com.brilaria.designsystem.R
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.localization.Localization

import java.math.BigDecimal
import java.math.RoundingMode

import javax.inject.Inject

import kotlin.math.abs
import kotlin.math.absoluteValue

/**
 * Holds no mutable state of its own, so each result depends only on its arguments, the injected
 * collaborators and the settings read at call time.
 */
class InstrumentMapper @Inject constructor(
	private val calcWrapper: CalcWrapper,
	private val tradeWrapper: TradeFormatter,
	private val datesWrapper: DatesWrapper,
	private val ordersRepository: OrdersRepository,
	private val accountBalanceCache: AccountBalanceCache,
	private val settingsWrapper: Settings,
	private val currentTime: CurrentTime,
	private val localization: Localization
) {
	/**
	 * Parses a typed amount and passes it through CalcWrapper.getRealAmount. An empty string
	 * returns 0.0 without that call. Text that neither parse attempt can read still goes through
	 * getRealAmount as 0.0.
	 */
	fun mapStringToAmount(string: String, instrument: Instrument): Double {
		if (string.isEmpty()) return 0.0
		var temp = string

		val double = try {
			temp.toDouble()
		} catch (_: Exception) {
			// Retry with the decimal separator normalized and non-western digits converted
			var changed = false
			var parsed = 0.0
			// Text with no digit skips the retry and stays 0.0.
			if (temp.any { it.isDigit() }) {
				// Only a string with exactly one comma goes through formatComma; a string with two
				// or more commas is parsed as it stands.
				if (temp.contains(",") && temp.indexOf(",") == temp.lastIndexOf(",")) {
					temp = temp.formatComma()
					changed = true
				} else if (temp.contains(".")) {
					changed = true
				}
				if (changed || temp.isNotEmpty()) {
					// A failed parse after digit conversion gives 0.0 rather than an exception.
					parsed = mapToWesternDigits(temp).toDoubleOrNull() ?: 0.0
				}
			}
			parsed
		}

		return calcWrapper.getRealAmount(amount = BigDecimal.valueOf(double), instrument).toDouble()
	}

	/**
	 * Replaces each character that Character.getNumericValue can read with that value, so digits
	 * from other scripts become ASCII (Arabic-Indic three becomes "3"); characters that give -1,
	 * such as '.' and ',', are kept unchanged.
	 */
	private fun mapToWesternDigits(text: String) =
		text.map { char -> Character.getNumericValue(char).let { if (it != -1) it.toString() else char.toString() } }
			.joinToString("")

	/**
	 * Formats the margin needed to open the position as currency text. A negative price or an
	 * invalid margin gives the localized unknown-money text. A zero price still reaches
	 * calculateRequiredMargin here.
	 */
	fun mapToMarginString(
		instrument: Instrument,
		tick: Tick,
		amount: Double,
		direction: Int,
		tradeIfPrice: Double?
	): UiText {
		val currency = tradeWrapper.getCurrencySymbol()
		// Built before any check so that both failure branches return the same text.
		val unknownState = localization.get("money_unknown", currency).asUiText

		val isSell = direction == TradeFormatter.DIRECTION_SELL

		val price = tradeIfPrice ?: tickToPrice(tick, isSell)

		return if (price < 0) unknownState
		else {
			val margin = tradeWrapper.calculateRequiredMargin(
				tick = tick, amount = amount,
				price = price, marginUse = instrument.marginUse
			)

			if (tradeWrapper.isInvalidValue(margin)) unknownState
			else UiText.DynamicString(tradeWrapper.appendCurrencySymbol(amount = margin))
		}
	}

	/**
	 * Numeric counterpart of mapToMarginString. It returns 0.0 for a price of zero or below and
	 * for an invalid margin, so callers cannot tell an unknown margin from a zero one.
	 */
	fun mapToMarginDouble(
		instrument: Instrument,
		tick: Tick,
		amount: Double,
		direction: Int,
		tradeIfPrice: Double?
	): Double {
		val isSell = direction == TradeFormatter.DIRECTION_SELL

		val price = tradeIfPrice ?: tickToPrice(tick, isSell)

		return if (price <= 0) 0.0
		else {
			val margin = tradeWrapper.calculateRequiredMargin(
				tick = tick, amount = amount,
				price = price, marginUse = instrument.marginUse
			)

			if (tradeWrapper.isInvalidValue(margin)) 0.0
			else margin
		}
	}

	/**
	 * The instrument is disabled only when both ask and bid are invalid; one valid side is enough
	 * to go on to the status check.
	 */
	fun mapToTradability(tick: Tick, instrument: Instrument): InstrumentTradability {
		if (tradeWrapper.isInvalidValue(tick.ask) && tradeWrapper.isInvalidValue(tick.bid))
			return InstrumentTradability.Disabled(localization.get("instrument_unable_to_trade").asUiText)

		// Both strings are built for every status, including ALLOWED, where neither is used.
		val date = datesWrapper.format(instrument.openTime, datesWrapper.getFormatter(Dates.FormatterType.SHORT))
		val relativeTime = datesWrapper.getRelativeTimeSpanString(instrument.openTime, currentTime.currentTimeMillis(), 60000L).toString()

		// A null status is handled as MARKET_CLOSE, and any string not listed here disables
		// trading.
		return when (instrument.status ?: "MARKET_CLOSE") {
			"ALLOWED" -> InstrumentTradability.Allowed
			"CLOSE_ONLY" -> InstrumentTradability.CloseOnly(
				title = localization.get("status_close_only").asUiText,
				message = localization.get("message_trading_close_only").asUiText
			)

			"MARKET_CLOSE" -> InstrumentTradability.Break(
				title = localization.get("order_settings_market_closed_title").asUiText,
				message = localization.get(
					key = if (settingsWrapper.useLocalTime) "instrument_trading_break_local" else "instrument_trading_break_server",
					date, relativeTime
				).asUiText,
				remainingTime = StringBuilder()
					.append(localization.get("market_info_opens"))
					.append(" ")
					.append(relativeTime.lowercase())
					.toString()
			)

			"TRADING_BREAK" -> InstrumentTradability.Break(
				title = localization.get("instruments_trading_break").asUiText,
				message = localization.get(
					key = if (settingsWrapper.useLocalTime) "instrument_trading_break_local" else "instrument_trading_break_server",
					date, relativeTime
				).asUiText,
				remainingTime = StringBuilder()
					.append(localization.get("market_info_opens"))
					.append(" ")
					.append(relativeTime.lowercase())
					.toString()
			)

			else -> InstrumentTradability.Disabled(localization.get("instrument_unable_to_trade").asUiText)
		}
	}

	/**
	 * Summarises all open orders of the instrument in one status. Amount, open price and direction
	 * come from the first order only. When no order has a valid cached P/L, the result keeps the
	 * order count but shows the unknown text and the grey color.
	 */
	suspend fun mapToOrder(instrument: Instrument): OrderStatus {
		val orders = ordersRepository.ordersForInstrument(
			selection = OrdersRepository.Selection.Opened,
			name = instrument.name
		)
		val pl = getPl(orders)
		return if (pl == null || tradeWrapper.isInvalidValue(pl)) {
			OrderStatus(
				ordersCount = orders.size,
				plWithCurrency = tradeWrapper.getCurrencySymbol().let { localization.get("money_unknown", it) }.asUiText,
				color = R.color.secondaryOnLight,
				pl = localization.get("money_unknown").asUiText
			)
		} else {
			OrderStatus(
				ordersCount = orders.size,
				plWithCurrency = UiText.DynamicString(formatPlWithCurrency(pl)),
				color = when {
					// A P/L of exactly zero falls to the neutral color.
					pl > 0.0 -> R.color.success
					pl < 0.0 -> R.color.dangerous
					else -> R.color.secondaryOnLight
				},
				pl = UiText.DynamicString(formatPL(pl)),
				amount = calcWrapper.getFormattedAmountString(
					amount = orders.firstOrNull()?.openAmount?.absoluteValue ?: 0.0,
					instrument
				),
				openPrice = Numbers.formatPrice(orders.firstOrNull()?.openPrice ?: 0.0, scale = instrument.priceScale),
				direction = orders.firstOrNull()?.direction
			)
		}
	}

	/**
	 * Builds one status per open order, each from that order's own P/L. Every entry carries the
	 * total order count, and entries with an unknown P/L have no id or symbol.
	 */
	suspend fun mapToOrderList(instrument: Instrument): List<OrderStatus> {
		val orders = ordersRepository.ordersForInstrument(
			selection = OrdersRepository.Selection.Opened,
			name = instrument.name
		)

		return orders.map {
			val pl = getPl(listOf(it))

			if (pl == null || tradeWrapper.isInvalidValue(pl)) {
				OrderStatus(
					ordersCount = orders.size,
					plWithCurrency = tradeWrapper.getCurrencySymbol().let { currency ->
						localization.get("money_unknown", currency).asUiText
					},
					color = R.color.secondaryOnLight,
					pl = localization.get("money_unknown").asUiText
				)
			} else {
				OrderStatus(
					ordersCount = orders.size,
					id = it.id,
					orderSymbol = it.symbol,
					plWithCurrency = UiText.DynamicString(formatPlWithCurrency(pl)),
					color = when {
						pl > 0.0 -> R.color.success
						pl < 0.0 -> R.color.dangerous
						else -> R.color.secondaryOnLight
					},
					pl = UiText.DynamicString(formatPL(pl)),
					amount = calcWrapper.getFormattedAmountString(
						amount = it.openAmount.absoluteValue,
						instrument
					),
					openPrice = Numbers.formatPrice(it.openPrice, scale = instrument.priceScale),
					direction = it.direction
				)
			}
		}
	}

	/**
	 * Gives the starting stop-loss or take-profit value. In price mode it is the trigger price or
	 * the side's market price. In distance mode it is twice the spread: ask 1.1005 and bid 1.1000
	 * give 0.0005 × 2 = 0.0010.
	 */
	fun mapToSlTp(tick: Tick, tiPrice: BigDecimal?, direction: Int): BigDecimal {
		return if (settingsWrapper.slTpInPrice) {
			val sell = direction == TradeFormatter.DIRECTION_SELL
			tiPrice ?: BigDecimal.valueOf(tickToPrice(tick, sell))
		} else {
			// BigDecimal.valueOf goes through Double.toString, so the subtraction avoids binary
			// rounding noise.
			val spread = BigDecimal.valueOf(tick.ask).subtract(BigDecimal.valueOf(tick.bid))
			spread.multiply(BigDecimal.valueOf(2L))
		}
	}

	/**
	 * Uses the mid price as the default trigger price, because no direction is known here.
	 */
	fun mapToTi(tick: Tick): BigDecimal = BigDecimal.valueOf(tickToPrice(tick))

	/**
	 * Shows the money result of a stop-loss or take-profit level. In price mode it is the P/L from
	 * the entry price to the chosen price, negated for a sell. In distance mode it is the margin
	 * for that distance, positive for take profit and negative for stop loss.
	 */
	fun mapToSlTpResult(
		tick: Tick,
		amount: Double,
		price: BigDecimal,
		direction: Int,
		tp: Boolean,
		ti: BigDecimal?
	): SlTpResult {
		val sell = direction == TradeFormatter.DIRECTION_SELL
		val tickPrice = ti?.toDouble() ?: tickToPrice(tick, sell)

		val margin = if (settingsWrapper.slTpInPrice) {
			(tradeWrapper.calculateProfitLoss(
				tick = tick,
				amount = amount,
				openPrice = tickPrice,
				price = price.toDouble()
			)).let { result -> if (sell) -result else result }
		} else {
			(tradeWrapper.calculateDistanceMargin(
				tick = tick,
				amount = abs(amount),
				distance = price.toDouble()
			)).let { result -> if (tp) result else -result }
		}

		return if (tradeWrapper.isInvalidValue(margin)) {
			val currency = tradeWrapper.getCurrencySymbol()
			SlTpResult(text = localization.get("money_unknown", currency).asUiText)
		} else {
			val string = UiText.DynamicString(tradeWrapper.appendCurrencySymbol(amount = margin, withPrefix = true))
			SlTpResult(text = string, color = margin.toResultColor())
		}
	}

	/**
	 * Builds the order request. The entry is the trigger price if given, otherwise the ask for a
	 * buy or the bid for a sell, floored to priceScale.
	 */
	fun mapToRequestOrder(
		tick: Tick,
		instrument: Instrument,
		amount: Double,
		direction: Int,
		tp: BigDecimal?,
		sl: BigDecimal?,
		ti: BigDecimal?
	): RequestOrder {
		val isBuy = direction == TradeFormatter.DIRECTION_BUY
		val openPrice = ti ?: BigDecimal.valueOf((if (isBuy) tick.ask else tick.bid))
		val price = (openPrice).setScale(instrument.priceScale, RoundingMode.FLOOR)

		// In distance mode the level is measured from the floored entry: a buy at 1.10000 with
		// distance 0.00200 gets take profit 1.10200, and a sell gets 1.09800.
		val takeProfit = tp?.let {
			val newValue = if (settingsWrapper.slTpInPrice) it else {
				if (isBuy) price.add(it) else price.subtract(it)
			}
			newValue.setScale(instrument.priceScale, RoundingMode.FLOOR)
		}

		val stopLoss = sl?.let {
			val newValue = if (settingsWrapper.slTpInPrice) it else if (isBuy) price.subtract(it) else price.add(it)
			newValue.setScale(instrument.priceScale, RoundingMode.FLOOR)
		}

		// A trigger price turns the request into an if-touch order.
		val orderType = if (ti != null) "IFTOUCH" else TradeFormatter.ORDER_TYPE_NONE
		return RequestOrder(
			tick = tick,
			instrument = instrument,
			direction = direction,
			amount = amount,
			price = price,
			tp = takeProfit,
			sl = stopLoss,
			type = orderType
		)
	}

	/**
	 * In price mode this returns the signed distance from the reference price to the user's level.
	 * In distance mode it returns the price level that the distance reaches, for example a buy
	 * take profit of 0.0020 from 1.1000 gives 1.1020.
	 */
	fun mapToPriceLevelDistance(
		tick: Tick,
		userPrice: BigDecimal,
		direction: Int,
		takeProfit: Boolean,
		scale: Int,
		ti: BigDecimal?,
		openPrice: Double? = null
	): UiText {
		val mode = settingsWrapper.slTpInPrice

		val isSell = direction == TradeFormatter.DIRECTION_SELL

		// An open price that is given and valid wins over the trigger price, which wins over the
		// side's tick price. Going through toString keeps the short decimal form of the double.
		val sp = if (openPrice != null && !tradeWrapper.isInvalidValue(openPrice)) BigDecimal(openPrice.toString())
			else ti ?: BigDecimal.valueOf(tickToPrice(tick, isSell))

		val isSellTp = isSell && takeProfit
		val isSellSl = isSell && takeProfit.not()
		val isBuyTp = isSell.not() && takeProfit
		val isBuySl = isSell.not() && takeProfit.not()

		val difference = when {
			(isBuyTp || isSellSl) && mode -> userPrice - sp
			(isBuySl || isSellTp) && mode -> sp - userPrice

			(isBuyTp || isSellSl) && mode.not() -> sp + userPrice
			(isBuySl || isSellTp) && mode.not() -> sp - userPrice

			else -> BigDecimal.ZERO
		}
		return UiText.DynamicString(Numbers.formatPrice(difference, scale))
	}

	/**
	 * Builds the data for sharing an instrument: the ROI and P/L when there are open orders with a
	 * valid P/L, otherwise the current prices.
	 */
	suspend fun mapToShareData(tick: Tick, instrument: Instrument): InstrumentShareData {
		val orders = ordersRepository.ordersForInstrument(
			selection = OrdersRepository.Selection.Opened,
			name = instrument.name
		)
		val pl = getPl(orders)
		val name = "${instrument.ccy1}/${instrument.ccy2}"

		return if (orders.isNotEmpty() && pl != null && tradeWrapper.isInvalidValue(pl).not()) {
			val percentPl = getPercentPl(orders, pl, instrument, tick)
			// The sign is written out by hand before the absolute amount: a P/L of -12.5 becomes
			// "-" followed by the currency text for 12.5.
			val plString = (if (pl < 0) "-" else if (pl > 0) "+" else "") + tradeWrapper.appendCurrencySymbol(amount = pl.absoluteValue)
			InstrumentShareData(
				instrumentName = name,
				hasOrders = true,
				roi = percentPl.orEmpty(),
				roiStatus = if (pl > 0.0) PlState.POSITIVE else if (pl < 0.0) PlState.NEGATIVE else PlState.NEUTRAL,
				profitLossOrCurrentBuy = plString,
				openPositionsOrCurrentSell = orders.size.toString(),
			)
		} else {
			// Without open orders the last two fields carry the ask and bid prices
			InstrumentShareData(
				name,
				false,
				null,
				null,
				tick.ask.toString(),
				tick.bid.toString()
			)
		}
	}

	private fun tickToPrice(tick: Tick, isSell: Boolean) = if (isSell) tick.bid else tick.ask

	/**
	 * Mid price when both sides are positive (ask 1.2, bid 1.0 give 1.1), otherwise the one
	 * positive side, otherwise 0.0.
	 */
	private fun tickToPrice(tick: Tick) = when {
		tick.ask > 0.0 && tick.bid > 0.0 -> (tick.ask + tick.bid) / 2
		tick.ask > 0.0 -> tick.ask
		tick.bid > 0.0 -> tick.bid
		else -> 0.0
	}

	/**
	 * Skips orders with no cached P/L or an invalid one, so the sum can cover only some of the
	 * orders. It returns null only when none has a value.
	 */
	private fun getPl(orders: Collection<OrderInfo>): Double? {
		val profitLoss =
			orders.mapNotNull { accountBalanceCache.getOrderProfitLoss(it.id)?.takeIf { value -> !tradeWrapper.isInvalidValue(value) } }
		return if (profitLoss.isEmpty()) null else profitLoss.sum()
	}

	/**
	 * The spent amount is rate × |amount| × open price × marginUse, summed over the orders. A P/L
	 * of 5 on 200 spent gives "2.50%". The sign is dropped here, and a zero spent amount gives
	 * "0.00%".
	 */
	private fun getPercentPl(orders: Collection<OrderInfo>, pl: Double?, instrument: Instrument, tick: Tick): String? {
		val totalSpent = if (orders.isNotEmpty())
			orders.sumOf { info -> tick.rate * abs(info.openAmount) * info.openPrice * instrument.marginUse   }
		else null
		val percentPl = if (pl != null && totalSpent != null) (if (totalSpent != 0.0) pl / totalSpent * 100 else 0.0) else null
		// Formatting with "%.2f" follows the default locale, so the decimal separator can be a
		// comma.
		return if (percentPl != null) "${"%.2f".format(percentPl.absoluteValue)}%" else null
	}

	/**
	 * Currency text with a sign prefix, used for the P/L shown next to the order count.
	 */
	private fun formatPlWithCurrency(pl: Double) = tradeWrapper.appendCurrencySymbol(amount = pl, withPrefix = true)

	/**
	 * Sign-prefixed amount without currency, which fills the separate pl field.
	 */
	private fun formatPL(pl: Double) = tradeWrapper.appendPrefix(amount = pl)
}
