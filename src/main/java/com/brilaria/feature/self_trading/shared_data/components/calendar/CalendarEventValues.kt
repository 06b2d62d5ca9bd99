/*
 * Shows an economic calendar event's actual, forecast and previous values as three equal-width
 * columns, each with the value above its caption. When the event has a non-empty revised value and
 * the caller passes isPreviousChanging, a coroutine flips a remembered flag every two seconds. The
 * third column then alternates between the previous figure and the revised figure, and its caption
 * changes to match. EventValue draws each column and shows a dash for any value the event marks as
 * not present.
 */
package com.brilaria.feature.self_trading.shared_data.components.calendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.brilaria.core.domain.calendar.model.TradingCentralEconomicEvent
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

@Composable
fun CalendarEventValues(
    item: TradingCentralEconomicEvent,
    isPreviousChanging: Boolean,
    spacing: Dp = 24.dp,
) {
    // Both conditions must hold. A non-empty revised value alone, or the flag alone, keeps the
    // previous value fixed.
    val canShowRevised = item.revised.isNotEmpty() && isPreviousChanging
    var isRevisionShown by remember { mutableStateOf(false) }

    // Keyed on canShowRevised, so the loop is cancelled and the effect relaunched whenever that
    // condition changes.
    LaunchedEffect(canShowRevised) {
        if (canShowRevised) {
            while (isActive) {
                delay(2_000) // 2 seconds
                // Because the flag starts false, the column shows previous for the first two
                // seconds, then revised, and so on.
                isRevisionShown = !isRevisionShown
            }
        }
    }

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(spacing, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.Top
    ) {
        EventValue(
            modifier = Modifier.weight(1f),
            title = stringResource("calendar_actual"),
            value = item.actual,
            isVisible = item.isActualPresent
        )
        EventValue(
            modifier = Modifier.weight(1f),
            title = stringResource("calendar_forecast"),
            value = item.forecast,
            isVisible = item.isForecastPresent
        )
        EventValue(
            modifier = Modifier.weight(1f),
            title =
                stringResource(
                    if (isRevisionShown) "calendar_revised_from" else "calendar_previous"
                ),
            value = if (isRevisionShown) item.revised else item.previous,
            valueTextColor = if (item.revised.isNotEmpty()) forexColors.warning else forexColors.primaryOnLight,
            isVisible = item.isPreviousPresent
        )
    }
}

@Composable
private fun EventValue(
    modifier: Modifier = Modifier,
    title: String,
    value: String,
    valueTextColor: Color = forexColors.primaryOnLight,
    isVisible: Boolean = true
) {

    Column(
        modifier = modifier.height(38.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A missing value renders as "-" so the value row is never blank.
        Text(
            text = if (isVisible) value else "-",
            overflow = TextOverflow.Visible,
            style = forexTypography.body1Medium14.copy(color = valueTextColor)
        )
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = title,
            overflow = TextOverflow.Visible,
            style = forexTypography.caption2Regular12.copy(color = forexColors.secondaryOnLight)
        )
    }
}
