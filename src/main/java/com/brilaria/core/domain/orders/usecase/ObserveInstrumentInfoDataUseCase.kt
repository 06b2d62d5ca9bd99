/*
 * Builds a FormattedInstrumentInfo for one instrument from its repository record and its latest
 * tick, and rebuilds it each time the ticks manager signals a recalculation. invoke maps
 * ticksManagerFlow, so each signal looks the instrument up by name again; if none is found,
 * FormattedInstrumentInfo.empty() is emitted. Times of day become minute indices from 0 to
 * TOTAL_MINUTES, with starts rounded up and ends rounded down. Breaks and open hours are then
 * turned into ranges, which getTradingHourPattern scans minute by minute to build an
 * open/break/closed timeline. The instrument's day-of-week numbers are shifted down by one to
 * index TradingDayOfWeek.entries for both the hours caption and the seven-day list.
 */
package com.brilaria.core.domain.orders.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.AlwaysSuccessFlowUseCase
import com.brilaria.core.domain.instruments.model.Instrument
import com.brilaria.core.domain.instruments.repository.InstrumentsRepository
import com.brilaria.core.domain.orders.model.FormattedInstrumentInfo
import com.brilaria.core.domain.orders.model.TradingDay
import com.brilaria.core.domain.orders.model.TradingDayOfWeek
import com.brilaria.core.domain.orders.model.TradingHoursType
import com.brilaria.core.domain.orders.model.TradingHoursType.Type
import com.brilaria.core.domain.orders.util.OrderFormatters
import com.brilaria.core.domain.storage.settings.repository.Settings
import com.brilaria.core.domain.ticker.TickProvider
import com.brilaria.core.domain.ticker.TicksManager
import com.brilaria.core.domain.trade.Tick
import com.brilaria.core.domain.utils.Dates
import com.brilaria.core.domain.utils.Numbers
import com.brilaria.designsystem.localization.Localization
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber

class ObserveInstrumentInfoDataUseCase @Inject constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    ticksManager: TicksManager,
    private val instrumentsRepository: InstrumentsRepository,
    private val tickProvider: TickProvider,
    private val settings: Settings,
    private val ordersFormatters: OrderFormatters,
    private val localization: Localization
) : AlwaysSuccessFlowUseCase<FormattedInstrumentInfo>(dispatcher) {

    /**
     * Serves only as a trigger. conflate skips signals that arrive while a rebuild is still
     * running. onStart emits once so the first value appears without waiting for an update. catch
     * logs an upstream error and emits one final trigger before the flow completes.
     */
    private val ticksManagerFlow: Flow<Unit> = ticksManager.observeTickUpdateRecalculation()
        .conflate()
        .onStart { emit(Unit) }
        .catch {
            Timber.w("Failed to ticks update")
            emit(Unit)
        }

    operator fun invoke(instrumentName: String): Flow<FormattedInstrumentInfo> {
        return execute {
            ticksManagerFlow
                .map {
                    // The instrument is fetched again on every trigger, so status, times and rates
                    // match the repository at that moment.
                    val instrument = instrumentsRepository.getInstrument(instrumentName)
                    instrument?.toInstrumentInfo() ?: FormattedInstrumentInfo.empty()
                }
        }
    }

    private fun Instrument.toInstrumentInfo(): FormattedInstrumentInfo {
        // For ALLOWED and CLOSE_ONLY the countdown targets the close time; any other status, null
        // included, targets the open time.
        val openCloseTime = if (status in setOf("ALLOWED", "CLOSE_ONLY")) {
            closeTime
        } else {
            openTime
        }
        // When there is no tick yet, Tick.empty() still gives mapToSpread a value to work with.
        val tick = tickProvider.getLatestTick(name) ?: Tick.empty()
        val spread = mapToSpread(this, tick)
        val tradingOpenTimeZoned = Dates.getTimeOfDay(settings, tradingOpenTime)
        val tradingCloseTimeZoned = Dates.getTimeOfDay(settings, tradingCloseTime)
        // Open is rounded up and close is rounded down, so a partial minute never counts as
        // trading: 09:30:15 opens at 571 and a 17:00:45 close ends at 1020.
        val tradingOpenTime = tradingOpenTimeZoned.ceilToMinutes()
        val tradingCloseTime = tradingCloseTimeZoned.floorToMinutes()
        var mb1Start: Int? = null
        var mb1End: Int? = null
        var mb2Start: Int? = null
        var mb2End: Int? = null
        // mb1 and mb2 hold "start-end" pairs of longs for Dates.getTimeOfDay. A missing or
        // unparsable half becomes 0L. A null or empty string leaves both bounds null, so
        // normalizeBreaks drops that break.
        mb1?.takeIf { it.isNotEmpty() }?.also {
            val mb1StartZoned = Dates.getTimeOfDay(settings, it.split("-").getOrNull(0)?.toLongOrNull() ?: 0L)
            val mb1EndZoned = Dates.getTimeOfDay(settings, it.split("-").getOrNull(1)?.toLongOrNull() ?: 0L)
            mb1Start = mb1StartZoned.ceilToMinutes()
            mb1End = mb1EndZoned.floorToMinutes()
        }
        mb2?.takeIf { it.isNotEmpty() }?.also {
            val mb2StartZoned = Dates.getTimeOfDay(settings, it.split("-").getOrNull(0)?.toLongOrNull() ?: 0L)
            val mb2EndZoned = Dates.getTimeOfDay(settings, it.split("-").getOrNull(1)?.toLongOrNull() ?: 0L)
            mb2Start = mb2StartZoned.ceilToMinutes()
            mb2End = mb2EndZoned.floorToMinutes()
            // A second break identical to the first one is ignored
            if (mb2Start == mb1Start && mb2End == mb1End) {
                mb2Start = null
                mb2End = null
            }
        }

        // Both breaks must already be reduced to minute bounds here, because a break with a null
        // bound is left out of the pattern.
        val hourPattern = getTradingHourPattern(
            tradingOpenTime,
            tradingCloseTime,
            mb1Start,
            mb1End,
            mb2Start,
            mb2End
        )
        val instrumentSubtypeText = instrumentSubType
        val instrumentTypeText = instrumentType
        val priceCurrencyText = ccy2 ?: ""
        val minimumPositionText = minTradeAmount.toString()
        val stepText = step.toString()
        // stripTrailingZeros plus toPlainString prints a pip held as 0.00010 as 0.0001, not as
        // 0.00010 or 1E-4.
        val pipText = pip.toBigDecimal().stripTrailingZeros().toPlainString()
        val priceScaleText = priceScale.toString()
        val swapLongRawText = rolloverLong.toString()
        val swapShortRawText = rolloverShort.toString()
        val tradingHours = getTradingHours(this)
        // A null status is shown as MARKET_CLOSE.
        val statusCaption = status ?: "MARKET_CLOSE"
        val maxPositionLeverageText = leverageLong
        val timeLeftUntilTrade = ordersFormatters.getMarketOpenTimeLeft(openCloseTime)
        val listOfTradingDays = getListOfTradingDays(this)
        return FormattedInstrumentInfo(
            spreadType = instrumentSubtypeText,
            type = instrumentTypeText,
            currency = priceCurrencyText,
            spread = spread,
            minTradeAmount = minimumPositionText,
            minStep = stepText,
            pipSize = pipText,
            numOfDigitsInPrice = priceScaleText,
            longSwap = swapLongRawText,
            shortSwap = swapShortRawText,
            tradingHours = tradingHours,
            status = statusCaption,
            leverage = maxPositionLeverageText,
            openCloseTime = timeLeftUntilTrade,
            daysOfWeek = listOfTradingDays,
            tradingHoursPattern = hourPattern
        )
    }

    /**
     * The spread is shown in pips. With ask 1.10025, bid 1.10010, priceScale 5 and pip 0.0001, the
     * difference 0.00015 is divided by the pip and rounded HALF_UP to one decimal, giving 1.5
     * before FORMAT_SPREAD is applied.
     */
    private fun mapToSpread(instrument: Instrument, tick: Tick): String {
        val ask = BigDecimal(tick.ask)
        val bid = BigDecimal(tick.bid)
        val pip = BigDecimal(instrument.pip)
        val diff = ask.subtract(bid).setScale(instrument.priceScale, RoundingMode.HALF_UP)
        return Numbers.FORMAT_SPREAD.format(diff.divide(pip, 1, RoundingMode.HALF_UP))
    }

    /**
     * A break is kept only when both of its bounds are non-null. A start equal to its end is
     * dropped. A break crossing midnight, such as 1380 to 60, becomes 1380..1439 and 0..60. The
     * result is sorted by start.
     */
    private fun normalizeBreaks(
        mb1Start: Int?,
        mb1End: Int?,
        mb2Start: Int?,
        mb2End: Int?,
    ): List<Pair<Int, Int>> {
        val raw = listOfNotNull(
            mb1Start?.let { s -> mb1End?.let { e -> s to e } },
            mb2Start?.let { s -> mb2End?.let { e -> s to e } }
        )
        // Breaks crossing midnight are split into two ranges
        return raw.flatMap { (s, e) ->
            when {
                s < e -> listOf(s to e)
                s > e -> listOf(s to TOTAL_MINUTES, 0 to e)
                else -> emptyList()
            }
        }.sortedBy { it.first }
    }

    /**
     * Unlike breaks, equal open and close times count as open all day: 600 and 600 give 600..1439
     * and 0..600. A pair such as 1320 and 1260 wraps to 1320..1439 and 0..1260.
     */
    private fun normalizeOpenTime(open: Int, close: Int) = when {
        open < close -> listOf(open to close)
        else -> listOf(open to TOTAL_MINUTES, 0 to close)
    }

    /**
     * Each minute from 0 to TOTAL_MINUTES is classified, and each run of equal types becomes one
     * segment. Example: open 0 to 1439 with a break from 720 to 780 gives Open 0 until 720
     * (720/1439), Break 720 until 781 (61/1439) and Open 781..1439 (658/1439).
     */
    private fun getTradingHourPattern(
        tradingOpenTime: Int,
        tradingCloseTime: Int,
        mb1Start: Int?,
        mb1End: Int?,
        mb2Start: Int?,
        mb2End: Int?,
    ): List<TradingHoursType> {
        val pattern = mutableListOf<TradingHoursType>()
        val breaks = normalizeBreaks(mb1Start, mb1End, mb2Start, mb2End)
        val openTimes = normalizeOpenTime(tradingOpenTime, tradingCloseTime)
        var segmentStart = 0
        var currentHourType: Type? = null
        // Every segment is divided by TOTAL_MINUTES, and the segment lengths add up to
        // TOTAL_MINUTES, so the fractions sum to 1.
        fun fraction(fromMinutes: Int, toMinutes: Int): Float {
            return ((toMinutes - fromMinutes) / (TOTAL_MINUTES - 0).toFloat()).toFloat()
        }
        for (min in 0..TOTAL_MINUTES) {
            // A break takes priority over open hours. Both ranges include their end minute, so a
            // break 720..780 still covers minute 780.
            val isBreak = breaks.any { min in it.first..it.second }
            val hourType = if (isBreak) Type.BREAK
            else if (openTimes.any { min in it.first..it.second }) Type.OPEN
            else Type.CLOSED
            if (currentHourType == null) {
                currentHourType = hourType
            } else if (hourType != currentHourType) {
                // When the type changes at min, the finished run ends just before min; min then
                // starts the next run.
                pattern += when (currentHourType) {
                    Type.BREAK -> TradingHoursType.MarketBreak(
                        fraction = fraction(segmentStart, min),
                        period = segmentStart until min
                    )

                    Type.OPEN -> TradingHoursType.MarketOpen(
                        fraction = fraction(segmentStart, min),
                        period = segmentStart until min
                    )

                    Type.CLOSED -> TradingHoursType.MarketClosed(
                        fraction = fraction(segmentStart, min),
                        period = segmentStart until min
                    )
                }
                segmentStart = min
                currentHourType = hourType
            }
        }
        // The loop always runs, so this check always passes and the last run is always added, as a
        // closed range ending at TOTAL_MINUTES.
        if (currentHourType != null) {
            pattern += when (currentHourType) {
                Type.BREAK -> TradingHoursType.MarketBreak(
                    fraction = fraction(segmentStart, TOTAL_MINUTES),
                    period = segmentStart..TOTAL_MINUTES
                )

                Type.OPEN -> TradingHoursType.MarketOpen(
                    fraction = fraction(segmentStart, TOTAL_MINUTES),
                    period = segmentStart..TOTAL_MINUTES
                )

                Type.CLOSED -> TradingHoursType.MarketClosed(
                    fraction = fraction(segmentStart, TOTAL_MINUTES),
                    period = segmentStart..TOTAL_MINUTES
                )
            }
        }
        // Segments come out in ascending start order, and the timeline is returned in that order.
        return pattern.sortedBy { it.period.first }
    }

    private fun getTradingHours(instrument: Instrument): String {
        // The instrument's day numbers are reduced by one to become zero-based indices into
        // TradingDayOfWeek.entries.
        val openDay = instrument.tradingOpenDayOfWeek - 1
        val closeDay = instrument.tradingCloseDayOfWeek - 1
        // The localized template is picked by settings.useLocalTime, and the next open and close
        // times are filled in as HH:mm.
        val tradeHourKey = if (settings.useLocalTime) {
            KEY_TRADING_HOURS_LOCAL
        } else {
            KEY_TRADING_HOURS_SERVER
        }
        val nextTradingOpenDate = tradeHourFormatter
            .format(Dates.getNextTradingOpenDate(settings, instrument))
        val nextTradingCloseDate = tradeHourFormatter
            .format(Dates.getNextTradingCloseDate(settings, instrument))
        val tradeHours = localization.get(
            tradeHourKey,
            nextTradingOpenDate,
            nextTradingCloseDate
        )
        // Equal open and close days are treated as a whole trading week, matching
        // getListOfTradingDays.
        return if (openDay == closeDay) {
            val string = localization.get(KEY_WHOLE_WEEK)
            "$string $tradeHours"
        } else {
            val firstDay = TradingDayOfWeek.entries[openDay].textKey.let(localization::get)
            val lastDay = TradingDayOfWeek.entries[closeDay].textKey.let(localization::get)
            "$firstDay — $lastDay $tradeHours"
        }
    }

    private fun getListOfTradingDays(instrument: Instrument): List<TradingDay> {
        val tradingOpenDayOfWeek = instrument.tradingOpenDayOfWeek - 1
        val tradingCloseDayOfWeek = instrument.tradingCloseDayOfWeek - 1
        // Equal open and close days mark all seven days as trading days.
        if (tradingOpenDayOfWeek == tradingCloseDayOfWeek) {
            return listOf(
                TradingDay(TradingDayOfWeek.MONDAY, true),
                TradingDay(TradingDayOfWeek.TUESDAY, true),
                TradingDay(TradingDayOfWeek.WEDNESDAY, true),
                TradingDay(TradingDayOfWeek.THURSDAY, true),
                TradingDay(TradingDayOfWeek.FRIDAY, true),
                TradingDay(TradingDayOfWeek.SATURDAY, true),
                TradingDay(TradingDayOfWeek.SUNDAY, true)
            )
        }
        val activeDays = mutableListOf<TradingDayOfWeek>()
        var currentDay = tradingOpenDayOfWeek
        // The loop walks forward from the open day and wraps modulo 7, and the close day is added
        // after it. Open index 4 with close index 0 therefore marks indices 4, 5, 6 and 0.
        while (currentDay != tradingCloseDayOfWeek) {
            activeDays.add(TradingDayOfWeek.entries[currentDay])
            currentDay = (currentDay + 1) % 7
        }
        activeDays.add(TradingDayOfWeek.entries[currentDay])
        // The result is always listed Monday through Sunday, whatever the open day is.
        return listOf(
            TradingDay(TradingDayOfWeek.MONDAY, activeDays.contains(TradingDayOfWeek.MONDAY)),
            TradingDay(TradingDayOfWeek.TUESDAY, activeDays.contains(TradingDayOfWeek.TUESDAY)),
            TradingDay(TradingDayOfWeek.WEDNESDAY, activeDays.contains(TradingDayOfWeek.WEDNESDAY)),
            TradingDay(TradingDayOfWeek.THURSDAY, activeDays.contains(TradingDayOfWeek.THURSDAY)),
            TradingDay(TradingDayOfWeek.FRIDAY, activeDays.contains(TradingDayOfWeek.FRIDAY)),
            TradingDay(TradingDayOfWeek.SATURDAY, activeDays.contains(TradingDayOfWeek.SATURDAY)),
            TradingDay(TradingDayOfWeek.SUNDAY, activeDays.contains(TradingDayOfWeek.SUNDAY))
        )
    }

    private fun ZonedDateTime.floorToMinutes(): Int =
        minOf(hour * 60 + minute, TOTAL_MINUTES)

    /**
     * A nonzero second pushes the value up by one minute. 23:59:30 would give 1440, and the cap
     * keeps it at TOTAL_MINUTES.
     */
    private fun ZonedDateTime.ceilToMinutes(): Int =
        minOf(hour * 60 + minute + if (second > 0) 1 else 0, TOTAL_MINUTES)

    companion object {
        private const val KEY_TRADING_HOURS_LOCAL = "trading_hours_local"
        private const val KEY_TRADING_HOURS_SERVER = "trading_hours_server"
        private const val KEY_WHOLE_WEEK = "market_info_whole_week"
        // This is the index of the last minute of the day, not the number of minutes in it. It
        // caps every minute value and closes every range that reaches midnight.
        private const val TOTAL_MINUTES = 23 * 60 + 59 // 1439
        private val tradeHourFormatter = DateTimeFormatter.ofPattern("HH:mm")
    }

}
