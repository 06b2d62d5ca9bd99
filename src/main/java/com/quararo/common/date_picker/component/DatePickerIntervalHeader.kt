/*
 * Renders a date-range header made of two tappable date chips, start and end, joined by a
 * right-arrow icon. The active side is highlighted with the theme's secondary surface color. The
 * caller decides which side is active through isStartDateActive and receives switch requests
 * through onDateTypeChanged, so the header keeps no state of its own. DatePickerIntervalHeader
 * builds default chips from the day, month and year strings and draws each one with
 * DatePickerInternalHeaderItem, while slot parameters let callers replace either chip or the
 * spacer.
 */
package com.quararo.common.date_picker.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.R
import com.brilaria.designsystem.theme.ForexTheme

/**
 * Preview with the end date active, so the end chip is drawn highlighted and the start chip is
 * transparent.
 */
@Preview(name = "light_theme")
@Composable
private fun PreviewLight() {
    ForexTheme {
        DatePickerIntervalHeader(
            modifier = Modifier.wrapContentHeight(), isStartDateActive = false,
            endDay = "10", endYear = "2024", endMonth = "Jan", startDay = "10", startYear = "2023", startMonth = "Jan"
        )
    }
}

@Preview(name = "dark_theme")
@Composable
private fun PreviewDark() {
    ForexTheme(darkTheme = true) {
        DatePickerIntervalHeader(
            modifier = Modifier.wrapContentHeight(), isStartDateActive = false,
            endDay = "10", endYear = "2024", endMonth = "Jan", startDay = "10", startYear = "2023", startMonth = "Jan"
        )
    }
}

/**
 * The default chip lambdas capture isStartDateActive and onDateTypeChanged, so callers who supply
 * their own holders must handle highlighting and switching themselves. Tapping the chip that is
 * already active does nothing: with isStartDateActive = true, a click on the start chip is ignored
 * and a click on the end chip sends false. Dates are joined as day/month/year, for example
 * "10/Jan/2023".
 */
@Composable
fun DatePickerIntervalHeader(
    modifier: Modifier = Modifier,
    onDateTypeChanged: (Boolean) -> Unit = {},
    startDay: String,
    startMonth: String,
    startYear: String,
    endDay: String,
    endMonth: String,
    endYear: String,
    isStartDateActive: Boolean,
    spacer: @Composable RowScope.() -> Unit = { Spacer(modifier = Modifier.width(8.dp)) },
    startDateHolder: @Composable () -> Unit = {
        DatePickerInternalHeaderItem(
            date = "$startDay/$startMonth/$startYear",
            backgroundColor = if (isStartDateActive) ForexTheme.colors.secondarySurface else Color.Transparent,
            textColor = ForexTheme.colors.primary,
            onClick = { if (isStartDateActive.not()) onDateTypeChanged(true) },
        )
    },
    endDateHolder: @Composable () -> Unit = {
        DatePickerInternalHeaderItem(
            date = "$endDay/$endMonth/$endYear",
            backgroundColor = if (isStartDateActive) Color.Transparent else ForexTheme.colors.secondarySurface,
            textColor = ForexTheme.colors.primary,
            onClick = { if (isStartDateActive) onDateTypeChanged(false) },
        )
    },
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment =
        Alignment.CenterVertically,
    ) {
        // The same spacer slot sits on both sides of the arrow, so one gap setting keeps the row
        // symmetric.
        startDateHolder()
        spacer()
        Icon(
            painter =
            painterResource(
                id = R.drawable.v2_ic_arrow_right,
            ),
            contentDescription = null,
        )
        spacer()
        endDateHolder()
    }
}

@Composable
fun DatePickerInternalHeaderItem(
    date: String,
    backgroundColor: Color,
    textColor: Color,
    onClick: () -> Unit,
) {
    // The clip comes before clickable and background, so both the ripple and the fill follow the
    // rounded 8dp corners. The fixed 110dp width keeps both chips the same size whatever the
    // length of their text.
    Column(
        modifier =
        Modifier
            .width(110.dp)
            .clip(RoundedCornerShape(8.dp))
            .clickable(onClick = onClick)
            .background(backgroundColor),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = date,
            modifier =
            Modifier
                .padding(vertical = 8.dp),
            style = ForexTheme.typography.title4SemiBold14.copy(color = textColor),
        )
    }
}
