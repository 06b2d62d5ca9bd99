/*
 * Renders a row of three pill-shaped chips for choosing between the TODAY, TOMORROW and PERIOD
 * calendar types. The caller owns the selection: CalendarDatePickerTypeChips only reads
 * selectedType to decide which chip is highlighted and reports taps through onTypePicked. The row
 * therefore changes only when the caller passes a new value back in. Each chip is drawn by the
 * private Chip, which switches its background, text and icon colours on a single selected flag.
 */
package com.brilaria.feature.self_trading.discovery.components.bottom_sheet.date_picker

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brilaria.core.domain.calendar.model.CalendarType
import com.brilaria.designsystem.R
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

/**
 * Stateless row of chips; each chip's click handler ignores taps on the already selected type. For
 * example, with TOMORROW selected, tapping TODAY calls onTypePicked(TODAY), while tapping TOMORROW
 * calls nothing.
 */
@Composable
fun CalendarDatePickerTypeChips(
    selectedType: CalendarType,
    onTypePicked: (CalendarType) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Labels are looked up by string key through the design system's stringResource extension,
        // not through Android resource ids.
        Chip(
            selected = selectedType == CalendarType.TODAY,
            text = "calendar_today".stringResource(),
            onClick = { if (selectedType != CalendarType.TODAY) onTypePicked(CalendarType.TODAY) }
        )
        Spacer(Modifier.width(8.dp))
        Chip(
            selected = selectedType == CalendarType.TOMORROW,
            text = "calendar_tomorrow".stringResource(),
            onClick = { if (selectedType != CalendarType.TOMORROW) onTypePicked(CalendarType.TOMORROW) }
        )
        Spacer(Modifier.width(8.dp))
        // Only the period chip passes a leadingIconRes, so it is the only one drawn with an icon.
        Chip(
            selected = selectedType == CalendarType.PERIOD,
            text = "calendar_period".stringResource(),
            leadingIconRes = R.drawable.v2_ic_analytics_calendar,
            onClick = { if (selectedType != CalendarType.PERIOD) onTypePicked(CalendarType.PERIOD) }
        )
    }
}

@Composable
private fun Chip(
    selected: Boolean,
    text: String,
    leadingIconRes: Int? = null,
    onClick: () -> Unit
) {
    // A selected chip gets the primary background with primaryOnDark content; an unselected one
    // gets secondarySurface with primaryOnLight content.
    val bg = if (selected) forexColors.primary else forexColors.secondarySurface
    // The clip comes before clickable so the click ripple stays inside the rounded shape. Padding
    // comes after clickable, so the whole padded pill responds to taps.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(24.dp))
            .background(bg, RoundedCornerShape(24.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is skipped when leadingIconRes is null. When it is shown, it reuses the chip
        // label as its contentDescription.
        if (leadingIconRes != null) {
            val tint = if (selected) forexColors.primaryOnDark else forexColors.primaryOnLight
            Icon(
                painter = painterResource(id = leadingIconRes),
                contentDescription = text,
                modifier = Modifier.padding(end = 6.dp),
                tint = tint
            )
        }
        val textColor = if (selected) forexColors.primaryOnDark else forexColors.primaryOnLight
        Text(
            text = text,
            color = textColor,
            style = forexTypography.body2Medium12
        )
    }
}

/**
 * Both previews show the row with TODAY selected and a no-op callback, once in the light theme and
 * once in the dark theme.
 */
@Preview(name = "Calendar Date Picker Type Chips Light", group = "light", showSystemUi = false)
@Composable
private fun PreviewLight() {
    ForexTheme {
        CalendarDatePickerTypeChips(selectedType = CalendarType.TODAY, onTypePicked = {})
    }
}

@Preview(name = "Calendar Date Picker Type Chips Dark", group = "dark", showSystemUi = false)
@Composable
private fun PreviewDark() {
    ForexTheme(darkTheme = true) {
        CalendarDatePickerTypeChips(selectedType = CalendarType.TODAY, onTypePicked = {})
    }
}
