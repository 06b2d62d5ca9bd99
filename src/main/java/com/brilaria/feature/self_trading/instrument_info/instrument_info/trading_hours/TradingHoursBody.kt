/*
 * Draws a day-by-day trading-hours chart: a time chip and a dashed marker at the current minute,
 * an axis labelled 00:00 to 23:59, and one bar per trading day split into open, closed and break
 * segments. Horizontal positions map minutes since midnight onto the measured bar width over
 * totalMinutes. The marker's length comes from two screen y positions reported by layout
 * callbacks: today's TimeBar writes its track's y into todayTimeBarY, and the marker Canvas writes
 * its own y. The chip's measured width is fed back through statusContainerWidth to center it, so
 * the first frames may use zeros until layout reports and the state changes trigger another pass.
 */
package com.brilaria.feature.self_trading.instrument_info.instrument_info.trading_hours

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionOnScreen
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.brilaria.core.domain.orders.model.TradingDay
import com.brilaria.core.domain.orders.model.TradingHoursType
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import java.time.LocalTime

/**
 * Lays out the chip and marker, the axis labels and the day bars top to bottom, and wires today's
 * bar position back to the marker through shared state.
 */
@Composable
fun TradingHoursBody(
    openCloseTime: String,
    tradingDays: List<TradingDay>,
    tradingHourPattern: List<TradingHoursType>,
    status: String
) {
    // Minute 0 maps to the left edge and this value to the right edge, matching the 00:00 and
    // 23:59 axis labels.
    val totalMinutes = remember { 1439f } // 23 hours 59 minutes
    // The chip area and the axis row both use this width fraction aligned to the end, so marker
    // positions and axis labels line up over the right part of each day row.
    val barFraction = remember { 0.829582f }
    val todayTimeBarY = remember { mutableFloatStateOf(0f) }
    val statusContainerWidth = remember { mutableIntStateOf(0) }
    // Time is read on each recomposition, so the marker only moves when something else recomposes
    // this function.
    val now = LocalTime.now()
    // Minutes since midnight, e.g. 13:45 gives 13 * 60 + 45 = 825.
    val localTimeInMinutes = remember(now) { (now.hour * 60) + now.minute }
    // Holds the marker Canvas's screen y, not a height; it is recreated with 0 whenever the minute
    // changes.
    val currentBarHeightAndYPosition = remember(localTimeInMinutes) { mutableFloatStateOf(0f) }
    // The first pattern whose period contains the current minute picks the marker color; with no
    // match it is null and the neutral color is used.
    val currentTradingHoursType = tradingHourPattern.firstOrNull {
        it.period.contains(localTimeInMinutes)
    }

    val chartColor = getLineColor(currentTradingHoursType)

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BoxWithConstraints(
            modifier = Modifier
                .zIndex(4f)
                .align(Alignment.End)
                .fillMaxWidth(barFraction)
        ) {
            val totalWidth = constraints.maxWidth.toFloat()

            // Example: 825 minutes on a 1000 px area gives 825 / 1439 * 1000 = 573.3, truncated to
            // 573.
            val xPositionOfBar = (localTimeInMinutes / totalMinutes * totalWidth).toInt()

            // Subtracts half the measured chip width to center the chip on the marker; the width
            // is 0 until the first layout pass reports it.
            val xPositionOfBox = xPositionOfBar - statusContainerWidth.intValue / 2
            // Keeps the chip from running past the right edge of the bar area
            val xPositionOfTableBox =
                xPositionOfBox.coerceAtMost(
                    (totalWidth - statusContainerWidth.intValue + 25).toInt()
                )

            // The column's width equals the chip's width, because offsets do not change measured
            // size and the Canvas has no size.
            Column(
                modifier = Modifier.onGloballyPositioned { coordinates ->
                    statusContainerWidth.intValue = coordinates.size.width
                },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                StatusChip(
                    modifier = Modifier.offset { IntOffset(xPositionOfTableBox, 0) },
                    openCloseTime = getTimeText(status, openCloseTime)
                )

                // The Canvas is zero-sized and centered in the column, so its xPositionOfBox
                // offset lands it exactly at xPositionOfBar, while the chip alone may be clamped.
                Canvas(
                    modifier = Modifier
                        .offset { IntOffset(xPositionOfBox, 0) }
                        .onGloballyPositioned { coordinates ->
                            currentBarHeightAndYPosition.floatValue = coordinates.positionOnScreen().y
                        }
                ) {
                    // Both values are screen y positions, so their difference is the vertical
                    // distance from the marker down to today's track. Example: 420 - 300 + 6 = 126
                    // px. Reading the states in the draw phase redraws the line when they change.
                    val lineHeight =
                        todayTimeBarY.floatValue - currentBarHeightAndYPosition.floatValue + 6f

                    drawLine(
                        color = chartColor,
                        start = Offset(0f, 0f),
                        end = Offset(0f, lineHeight),
                        strokeWidth = 2.dp.toPx(),
                        cap = StrokeCap.Round,
                        pathEffect = PathEffect.dashPathEffect(
                            floatArrayOf(12f, 12f),
                            0f
                        )
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(5.dp))

        Row(
            modifier = Modifier
                .align(Alignment.End)
                .fillMaxWidth(barFraction),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = "00:00",
                color = forexColors.tertiaryOnLight,
                style = forexTypography.overlineMedium10
            )

            Text(
                text = "23:59",
                color = forexColors.tertiaryOnLight,
                style = forexTypography.overlineMedium10
            )
        }

        // Every day draws a bar, but only today's bar reports its y for the marker.
        tradingDays.forEach { tradingDay: TradingDay ->
            val dayName = stringResource(tradingDay.tradingDayOfWeek.textKey)
            val isActive = tradingDay.isActive
            val isToday = tradingDay.isToday()

            TimeBar(
                dayName = dayName,
                isActive = isActive,
                getActiveBarY = { height ->
                    if (tradingDay.isToday()) {
                        todayTimeBarY.floatValue = height
                    }
                },
                isToday = isToday,
                currentMinutes = localTimeInMinutes,
                tradingHourPattern = tradingHourPattern,
                totalMinutes = totalMinutes
            )

            Spacer(modifier = Modifier.height(4.dp))
        }
    }
}

/**
 * One labelled row for a day: the label, a spacer, then a 6 dp track aligned to the bottom. Time
 * segments are drawn on the track only for active days.
 */
@Composable
private fun TimeBar(
    dayName: String,
    isActive: Boolean,
    getActiveBarY: (Float) -> Unit = {},
    isToday: Boolean,
    currentMinutes: Int,
    tradingHourPattern: List<TradingHoursType>,
    totalMinutes: Float
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = dayName,
            modifier = Modifier
                .fillMaxWidth(0.096463025f),
            color = forexColors.secondaryOnLight,
            style = forexTypography.body1Regular14
        )

        Spacer(modifier = Modifier.fillMaxWidth(0.07717042f))

        val modifier = Modifier
            .align(Alignment.Bottom)
            .padding(bottom = 5.dp)
            .height(6.dp)
            .fillMaxWidth()
            .background(
                color = if (isToday && !isActive) {
                    forexColors.primaryButtonDisabled
                } else {
                    forexColors.dividerOnBackgroundPrimary
                },
                shape = RoundedCornerShape(12.dp)
            )

        // Reports the track's screen y on each layout pass; TradingHoursBody keeps it only for
        // today.
        BoxWithConstraints(
            modifier = modifier.onGloballyPositioned { coordinates ->
                getActiveBarY(coordinates.positionOnScreen().y)
            }
        ) {
            // Inactive days keep the empty track and draw no segments.
            if (!isActive) return@BoxWithConstraints

            val density = LocalDensity.current
            val fullWidth = constraints.maxWidth.toFloat()

            tradingHourPattern.forEachIndexed { index, pattern ->
                val minElementWidth = 15f
                var elementWidthExtraPart = 0f

                val xPosition = remember(pattern, fullWidth, totalMinutes) {
                    // Segment start in px, e.g. a period starting at 540 on an 800 px track gives
                    // 540 / 1439 * 800 = 300.2.
                    pattern.period.first / totalMinutes * fullWidth
                }

                val elementWidth = remember(pattern, fullWidth) {
                    // The segment width comes from the pattern's own fraction, not from its period
                    // length.
                    pattern.fraction * fullWidth
                }

                // Narrow segments are widened to the minimum and shifted left by the added width
                if (index != 0 && elementWidth < minElementWidth) {
                    // Example: width 8 px gives extra 7, so the segment is drawn at x - 7 with
                    // width 15 and keeps its right edge at x + 8. The first segment is still
                    // widened, but not shifted.
                    elementWidthExtraPart = minElementWidth - elementWidth
                }

                // When widened segments overlap, break draws above open and open above closed.
                val colorElementIndex = when (pattern) {
                    is TradingHoursType.MarketBreak -> 3f
                    is TradingHoursType.MarketClosed -> 1f
                    is TradingHoursType.MarketOpen -> 2f
                }

                Box(
                    modifier = Modifier
                        .zIndex(colorElementIndex)
                        .offset {
                            IntOffset(
                                x = (xPosition - elementWidthExtraPart).toInt(),
                                y = 0
                            )
                        }
                        .width(
                            with(density) {
                                // Converts px to dp because width() takes dp; every segment is at
                                // least 15 px wide.
                                elementWidth
                                    .coerceAtLeast(minElementWidth)
                                    .toDp()
                            }
                        )
                        .fillMaxHeight()
                        .background(
                            color = getTimeBarColor(
                                currentMinutes = currentMinutes,
                                isToday = isToday,
                                tradingHoursType = pattern
                            ),
                            shape = RoundedCornerShape(12.dp)
                        )
                )
            }
        }
    }
}

/**
 * Background is applied before padding, so the padding sits inside the rounded pill, and the
 * caller's offset moves the whole pill.
 */
@Composable
private fun StatusChip(
    openCloseTime: String,
    modifier: Modifier = Modifier,
) {
    val modifier = modifier
        .background(
            color = forexColors.secondarySurface,
            shape = RoundedCornerShape(16.dp)
        )
        .padding(
            horizontal = 8.dp,
            vertical = 3.dp
        )

    Text(
        modifier = modifier,
        text = openCloseTime,
        style = forexTypography.body1Medium14.copy(
            color = forexColors.primaryOnLight
        )
    )
}

/**
 * Color of the dashed marker: the current period's color, or the closed color when no period
 * matches.
 */
@Composable
private fun getLineColor(tradingHoursType: TradingHoursType?) = when (tradingHoursType) {
    is TradingHoursType.MarketBreak -> forexColors.dangerousPrimaryButtonPressed
    is TradingHoursType.MarketClosed -> forexColors.textIconDisabled
    is TradingHoursType.MarketOpen -> forexColors.successButtonPressed
    else -> forexColors.textIconDisabled
}

@Composable
private fun getTimeText(status: String, value: String): String {
    return when (status) {
        "MARKET_CLOSE",
        "TRADING_BREAK" -> {
            stringResource("market_info_opens_in_short") + " $value"
        }

        "CLOSE_ONLY",
        "ALLOWED" -> stringResource("market_info_closes_in_short") + " $value"

        else -> ""
    }
}

@Composable
fun getTimeBarColor(currentMinutes: Int, isToday: Boolean, tradingHoursType: TradingHoursType) =
    when (tradingHoursType) {
        is TradingHoursType.MarketClosed -> when {
            currentMinutes in tradingHoursType.period && isToday -> forexColors.primaryButtonDisabled
            else -> forexColors.dividerOnBackgroundPrimary
        }

        is TradingHoursType.MarketOpen -> when {
            currentMinutes in tradingHoursType.period && isToday -> forexColors.successButtonDefault
            else -> forexColors.successButtonDisabled
        }

        is TradingHoursType.MarketBreak -> when {
            currentMinutes in tradingHoursType.period && isToday -> forexColors.dangerousPrimaryButtonPressed
            else -> forexColors.dangerousPrimaryButtonDisabled
        }
    }
