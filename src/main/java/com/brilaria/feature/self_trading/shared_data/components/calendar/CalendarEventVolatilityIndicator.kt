/*
 * Renders a rounded pill badge that shows an economic event's volatility as a coloured dot
 * followed by a localized label. CalendarEventVolatilityIndicator first checks the level. It then
 * hands the dot to VolatilityIndicator and the label key to volatilityTextKey, and both helpers
 * recognise the same levels 1 to 3. The three previews render one level each from a shared sample
 * event.
 */
package com.brilaria.feature.self_trading.shared_data.components.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.core.domain.calendar.model.TradingCentralEconomicEvent
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

/**
 * Sample event used only by the previews below, each of which overrides just its volatility
 * through copy.
 */
private val PreviewTradingCentralEconomicEvent = TradingCentralEconomicEvent(
    0L,
    false,
    "",
    "",
    "",
    "",
    "",
    "",
    0,
    "",
    "",
    -1,
    "",
    -1,
    "",
    "0.0",
    "0.0",
    "0.0",
    "0.0",
    false,
    false,
    false
)

@Composable
fun CalendarEventVolatilityIndicator(
    item: TradingCentralEconomicEvent,
    color: Color = forexColors.primarySurface,
) {
    // Volatility 0 emits nothing at all, not even the background pill.
    if (item.volatility == 0) {
        return
    }

    // A 24dp corner radius on a 24dp-tall row gives fully rounded ends, and the horizontal padding
    // keeps the dot and text off the edges.
    Row(
        modifier = Modifier
            .height(24.dp)
            .background(color, RoundedCornerShape(24.dp))
            .padding(start = 8.dp, end = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        VolatilityIndicator(volatility = item.volatility)
        Spacer(modifier = Modifier.size(6.dp))
        Text(
            text = stringResource(volatilityTextKey(item.volatility)),
            style = forexTypography.body2Medium12.copy(color = forexColors.primaryOnLight)
        )
    }
}

@Composable
private fun VolatilityIndicator(volatility: Int) {
    // Levels outside 1 to 3 map to null, and the elvis operator then returns early. For example,
    // volatility 4 still draws the pill and label row from the caller, just without a dot.
    val dotColor = when (volatility) {
        1 -> forexColors.successButtonDefault
        2 -> forexColors.warning
        3 -> forexColors.dangerousPrimaryButtonDefault
        else -> null
    } ?: return

    Box(
        modifier = Modifier
            .size(8.dp)
            .clip(CircleShape)
            .background(dotColor)
    )
}

/**
 * Maps the same 1 to 3 levels to localization keys. Any other value yields an empty key, so the
 * label text for such levels depends on stringResource.
 */
private fun volatilityTextKey(volatility: Int): String {
    return when (volatility) {
        1 -> "calendar_low"
        2 -> "calendar_medium"
        3 -> "calendar_high"
        else -> ""
    }
}

/**
 * One preview per volatility level, each rendered inside ForexTheme with the default
 * primarySurface background.
 */
@Preview
@Composable
private fun CalendarEventLowVolatilityIndicatorPreview() {
    ForexTheme {
        CalendarEventVolatilityIndicator(
            item = PreviewTradingCentralEconomicEvent.copy(volatility = 1)
        )
    }
}

@Preview
@Composable
private fun CalendarEventMediumVolatilityIndicatorPreview() {
    ForexTheme {
        CalendarEventVolatilityIndicator(
            item = PreviewTradingCentralEconomicEvent.copy(volatility = 2)
        )
    }
}

@Preview
@Composable
private fun CalendarEventHighVolatilityIndicatorPreview() {
    ForexTheme {
        CalendarEventVolatilityIndicator(
            item = PreviewTradingCentralEconomicEvent.copy(volatility = 3)
        )
    }
}
