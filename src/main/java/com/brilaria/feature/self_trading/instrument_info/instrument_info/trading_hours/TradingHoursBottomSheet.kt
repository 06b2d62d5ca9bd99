/*
 * Shows a modal bottom sheet that pages through the week one day at a time and lists each day's
 * trading periods with a status label and a colour bar. The pager has nine pages: Monday to Sunday
 * in the middle, a Sunday copy before Monday and a Monday copy after Sunday. An effect jumps from
 * a settled copy to the matching real page, so swiping wraps around the week. Each page looks up
 * its TradingDay, shows a single all-day closed period for inactive days, and renders rows through
 * TimePeriod and the formatting helpers. The back and forward buttons drive the shared pager state
 * through a shared coroutine scope.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.brilaria.feature.self_trading.instrument_info.instrument_info.trading_hours

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.brilaria.core.domain.orders.model.TradingDay
import com.brilaria.core.domain.orders.model.TradingHoursType
import com.brilaria.designsystem.R
import com.brilaria.designsystem.component.sheet.ForexBottomSheet
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.modifiers.noIndicationClickable
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

import java.time.DayOfWeek
import java.time.LocalDate

import kotlinx.coroutines.launch

/**
 * tradingDays must hold an entry for every day of the week, because each page looks its day up
 * with first().
 */
@Composable
fun TradingHoursBottomSheet(
    tradingHourPattern: List<TradingHoursType>,
    tradingDays: List<TradingDay>,
    onHide: () -> Unit,
) {
    // 7 + 2 = 9 pages: page 0 repeats Sunday, pages 1 to 7 are Monday to Sunday, and page 8
    // repeats Monday.
    val weekPageCount = remember { DayOfWeek.entries.size + 2 } //first and last extra day
    // Opens on today's page. DayOfWeek ordinals start at 0 for Monday, so Monday maps to page 1
    // and Sunday (ordinal 6) maps to page 7.
    val pagerState =
        rememberPagerState(
            initialPage =
                LocalDate.now().dayOfWeek.ordinal + 1,
            pageCount = {
                weekPageCount
            },
        )
    val scope = rememberCoroutineScope()

    //cycle logic
    LaunchedEffect(pagerState.currentPage, pagerState.isScrollInProgress) {
        // Waiting until scrolling stops keeps the jump from cutting into a swipe or an animated
        // button scroll; the effect reruns when isScrollInProgress turns false.
        if (pagerState.isScrollInProgress) return@LaunchedEffect
        val current = pagerState.currentPage
        // When the pager settles on the leading Sunday copy, it jumps without animation to the
        // real Sunday, page 7. The two pages look the same, so the wrap is not visible.
        if (current == 0) {
            pagerState.scrollToPage(weekPageCount - 2)
        }
        // When the pager settles on the trailing Monday copy, page 8, it jumps to the real Monday,
        // page 1.
        if (current == weekPageCount - 1) {
            pagerState.scrollToPage(1)
        }
    }

    // Partial expansion is skipped, so the sheet opens fully.
    val sheetState =
        rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
        )

    ForexBottomSheet(
        modalSheetState = sheetState,
        onHide = onHide,
        dragHandle = true,
        containerColor = forexColors.primarySurface,
    ) {
        // animateContentSize eases the sheet height over 175 ms when pages with different numbers
        // of period rows come into view.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth().animateContentSize(tween(175)),
            pageSpacing = 16.dp,
        ) { page ->
            val dayOfWeek: DayOfWeek
            // Maps each page to a day to match the layout above; for example, page 3 gives
            // entries[2], which is Wednesday.
            if (page == 0) {
                dayOfWeek = DayOfWeek.SUNDAY
            } else if (page == weekPageCount - 1) {
                dayOfWeek = DayOfWeek.MONDAY
            } else {
                dayOfWeek = DayOfWeek.entries[page - 1]
            }
            // The handlers launch in the composition scope because animateScrollToPage suspends.
            // They capture this page's index, not the pager's current page.
            val scrollPrevButtonClick: () -> Unit = {
                scope.launch {
                    if (page == 0) { // we can't go back
                        return@launch
                    }
                    // From page 1 this goes to page 0, the Sunday copy, and the effect then moves
                    // the pager to page 7.
                    pagerState.animateScrollToPage(page - 1)
                }
            }
            val scrollNextButtonClick: () -> Unit = {
                scope.launch {
                    if (page == weekPageCount) { // we can't go forward
                        return@launch
                    }
                    // From page 7 (Sunday) this goes to page 8, the Monday copy, and the effect
                    // turns that into page 1.
                    pagerState.animateScrollToPage(page + 1)
                }
            }
            TradingHoursBottomSheetContent(
                currentDayOfWeek = dayOfWeek,
                tradingHourPattern = tradingHourPattern,
                onBack = scrollPrevButtonClick,
                onForward = scrollNextButtonClick,
                tradingDays = tradingDays,
            )
        }
    }
}

/**
 * Renders one day: a title, one row per period, and two buttons labelled with the neighbouring
 * days.
 */
@Composable
internal fun TradingHoursBottomSheetContent(
    currentDayOfWeek: DayOfWeek,
    tradingHourPattern: List<TradingHoursType>,
    onBack: () -> Unit,
    tradingDays: List<TradingDay>,
    onForward: () -> Unit,
) {
    // first() throws NoSuchElementException when no entry matches the day.
    val tradingDay = tradingDays.first { day -> day.tradingDayOfWeek.dayOfWeek == currentDayOfWeek }
    val actualTradingHourPattern =
        when {
            // An inactive day ignores the pattern and shows one closed period spanning minutes 0
            // to 1439, displayed as 00:00–23:59.
            !tradingDay.isActive -> {
                listOf(
                    TradingHoursType.MarketClosed(
                        1f,
                        IntRange(0, 1439),
                    ),
                )
            }
            else -> {
                // Every active day shows the same pattern passed in; only inactive days differ.
                tradingHourPattern
            }
        }

    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Text(
            text = "${getDayText(dayOfWeek = currentDayOfWeek)} ${stringResource("text_trading_hours")}",
            color = forexColors.primaryOnLight,
            style = forexTypography.title3SemiBold16,
        )
        Spacer(Modifier.height(4.dp))
        // Each row gets 8 dp of space above it, so together with the 4 dp spacer the first row
        // sits 12 dp below the title.
        for (tradingHour in actualTradingHourPattern) {
            Spacer(Modifier.height(8.dp))
            TimePeriod(tradingHoursType = tradingHour)
        }
        Spacer(Modifier.height(12.dp))
        Row(
            modifier = Modifier.fillMaxWidth().height(32.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Adding the size before the modulo keeps the index non-negative: Monday gives (0 - 1
            // + 7) % 7 = 6, which is Sunday.
            ScrollButton(
                dayText =
                    getDayText(
                        DayOfWeek.entries[
                            (currentDayOfWeek.ordinal - 1 + DayOfWeek.entries.size) % DayOfWeek.entries.size // cycle back
                        ],
                    ),
                onClick = onBack,
                isNextButton = false,
            )
            Spacer(Modifier.weight(1f))
            // Sunday gives (6 + 1) % 7 = 0, which is Monday, the day the pager shows after
            // wrapping forward.
            ScrollButton(
                dayText =
                    getDayText(
                        DayOfWeek.entries[
                            (currentDayOfWeek.ordinal + 1) % DayOfWeek.entries.size, // cycle forward
                        ],
                    ),
                onClick = onForward,
                isNextButton = true,
            )
        }
    }
}

/**
 * Places the chevron on the outer side: before the text for the back button and after it for the
 * forward button. The same drawable is rotated 90 degrees one way or the other.
 */
@Composable
private fun ScrollButton(
    dayText: String,
    onClick: () -> Unit = {},
    isNextButton: Boolean,
) {
    Row(
        modifier = Modifier.noIndicationClickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (!isNextButton) {
            Icon(
                painter = painterResource(R.drawable.ic_chevron_down_16),
                contentDescription = null,
                modifier = Modifier.rotate(90f),
                tint = forexColors.tertiaryButtonDefault,
            )
            Spacer(Modifier.width(9.dp))
        }
        Text(
            text = dayText,
            color = forexColors.tertiaryButtonDefault,
            style = forexTypography.buttonLargeMedium14,
        )
        if (isNextButton) {
            Spacer(Modifier.width(9.dp))
            Icon(
                painter = painterResource(R.drawable.ic_chevron_down_16),
                contentDescription = null,
                modifier = Modifier.rotate(-90f),
                tint = forexColors.tertiaryButtonDefault,
            )
        }
    }
}

/**
 * One period row: the time range on the left, then the status text and a 40 by 6 dp bar in the
 * status colour, pushed to the right by the weighted spacer.
 */
@Composable
private fun TimePeriod(tradingHoursType: TradingHoursType) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // period.first and period.last are both inclusive minute-of-day values, so a period ending
        // at 1439 reads 23:59.
        Text(
            text = formatPeriod(tradingHoursType.period.first, tradingHoursType.period.last),
            color = forexColors.secondaryOnLight,
            style = forexTypography.title3SemiBold16,
        )
        Spacer(Modifier.weight(1f))
        Text(
            text = getTradingHoursText(tradingHoursType),
            color = forexColors.secondaryOnLight,
            style = forexTypography.title3SemiBold16,
        )
        Spacer(Modifier.width(9.dp))
        Box(
            modifier =
                Modifier.width(40.dp)
                    .height(6.dp)
                    .background(
                        color = getTradingHoursColor(tradingHoursType),
                        shape = RoundedCornerShape(12.dp),
                    ),
        )
    }
}

/**
 * The when lists all seven DayOfWeek values, so it needs no else branch; each day name comes from
 * a localized string key.
 */
@Composable
private fun getDayText(dayOfWeek: DayOfWeek): String {
    return when (dayOfWeek) {
        DayOfWeek.FRIDAY -> stringResource("friday_title_long")
        DayOfWeek.MONDAY -> stringResource("monday_title_long")
        DayOfWeek.SATURDAY -> stringResource("saturday_title_long")
        DayOfWeek.SUNDAY -> stringResource("sunday_title_long")
        DayOfWeek.THURSDAY -> stringResource("thursday_title_long")
        DayOfWeek.TUESDAY -> stringResource("tuesday_title_long")
        DayOfWeek.WEDNESDAY -> stringResource("wednesday_title_long")
    }
}

/**
 * The when has no else branch, so it covers each TradingHoursType subtype; getTradingHoursColor
 * repeats the same three cases.
 */
@Composable
private fun getTradingHoursText(tradingHoursType: TradingHoursType): String {
    return when (tradingHoursType) {
        is TradingHoursType.MarketBreak -> stringResource("status_trading_break")
        is TradingHoursType.MarketClosed -> stringResource("status_market_closed")
        is TradingHoursType.MarketOpen -> stringResource("status_tradable")
    }
}

/**
 * Picks the colour of the status bar in TimePeriod.
 */
@Composable
private fun getTradingHoursColor(tradingHoursType: TradingHoursType): Color {
    return when (tradingHoursType) {
        is TradingHoursType.MarketBreak -> forexColors.dangerousPrimaryButtonDisabled
        is TradingHoursType.MarketClosed -> forexColors.dividerOnBackgroundPrimary
        is TradingHoursType.MarketOpen -> forexColors.successButtonDisabled
    }
}

/**
 * Splits minutes of the day into hours and minutes, each zero-padded to two digits: 90 gives
 * "01:30" and 1439 gives "23:59".
 */
private fun minutesToTime(minutes: Int): String {
    return String.format("%02d:%02d", minutes / 60, minutes % 60)
}

/**
 * Joins both ends with an en dash; for example, 540 and 1020 give "09:00–17:00".
 */
private fun formatPeriod(
    startMinutes: Int,
    endMinutes: Int,
): String {
    return "${minutesToTime(startMinutes)}–${minutesToTime(endMinutes)}"
}
