/*
 * Renders a row of three calendar filter buttons (date, country and volatility) from a
 * CalendarFiltersState and passes each button's click and clear actions to the caller's callbacks.
 * The country button sums up its selection as overlapping flag icons plus an overflow count. The
 * volatility button shows one colored dot per enabled level. Nothing is kept here: every visual
 * comes from the state passed in, so a caller changes the row by passing a new state. The preview
 * wrappers map a week-chip set of callbacks onto the same composable and render it in light and
 * dark themes.
 */
package com.brilaria.feature.self_trading.discovery.components.calendar_filters

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.feature.self_trading.discovery.components.filter_button.FilterButton

/**
 * The buttons always appear in the order date, country, volatility, with 8.dp gaps between them;
 * rightSpace adds a trailing gap after the last button and is zero by default.
 */
@Composable
fun CalendarFilters(
    state: CalendarFiltersState,
    onDateClick: () -> Unit,
    onCountryClick: () -> Unit,
    onVolatilityClick: () -> Unit,
    onClearDateClick: () -> Unit,
    onClearCountryClick: () -> Unit,
    onClearVolatilityClick: () -> Unit,
    modifier: Modifier = Modifier,
    rightSpace: Dp = 0.dp
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The date button shows state.dateText unchanged and is highlighted whenever datePicked is
        // true.
        FilterButton(
            title = state.dateText,
            selected = state.datePicked,
            onClearClick = onClearDateClick,
            onClick = onDateClick
        )

        Spacer(modifier = Modifier.width(8.dp))

        val countryText = stringResource("calendar_country").asUiText
        // The country filter counts as active only when the selected count differs from
        // totalCountries. With every country selected it shows the "calendar_country" label,
        // unhighlighted and without flags; with any other count the title is null and the flags
        // stand in for it.
        FilterButton(
            title = if (state.selectedCountriesIcons.size == state.totalCountries)
                countryText else null,
            selected = state.selectedCountriesIcons.size != state.totalCountries,
            textRightDecoration = {
                if (state.selectedCountriesIcons.size != state.totalCountries) {
                    Box {
                        // Draws at most seven overlapping flags
                        state.selectedCountriesIcons.forEachIndexed { index, icon ->
                            FlagIcon(icon, (index * 11).dp)
                            // The check runs after each flag is drawn, so indices 0 through 6
                            // appear. Each flag starts 11.dp after the previous one and is 14.dp
                            // wide, so neighbours overlap by 3.dp.
                            if (index > 5) return@Box
                        }
                    }

                    // The overflow label counts the flags that were not drawn: with 10 selected
                    // icons, seven flags appear followed by "+3".
                    if (state.selectedCountriesIcons.size > 7) {
                        Text(
                            text = "+${state.selectedCountriesIcons.size - 7}",
                            style = forexTypography.body2Medium12,
                            color = forexColors.primaryOnDark,
                            modifier = Modifier.padding(start = 4.dp)
                        )
                    }
                }
            },
            onClearClick = onClearCountryClick,
            onClick = onCountryClick
        )

        Spacer(modifier = Modifier.width(8.dp))

        // Each dot needs both its own level flag and volatilityPicked, so when volatilityPicked is
        // false no dot is drawn even if the level flags are set.
        FilterButton(
            title = stringResource("calendar_volatility").asUiText,
            selected = state.volatilityPicked,
            textRightDecoration = {
                VolatilityIcon(
                    state.volatilityEnableLow && state.volatilityPicked,
                    forexColors.successButtonDefault
                )
                VolatilityIcon(
                    state.volatilityEnableMedium && state.volatilityPicked,
                    forexColors.warning
                )
                VolatilityIcon(
                    state.volatilityEnableHigh && state.volatilityPicked,
                    forexColors.dangerousPrimaryButtonDefault
                )
            },
            onClearClick = onClearVolatilityClick,
            onClick = onVolatilityClick
        )

        Spacer(modifier = Modifier.width(rightSpace))
    }
}

@Composable
private fun VolatilityIcon(
    show: Boolean,
    iconColor: Color
) {
    // Emitting nothing here keeps a hidden level from leaving an empty 4.dp gap.
    if (!show) return

    Box(
        modifier = Modifier
            .padding(start = 4.dp)
            .size(8.dp)
            .background(
                color = iconColor,
                shape = CircleShape,
            )
    )
}

@Composable
private fun FlagIcon(@DrawableRes res: Int, startPadding: Dp = 0.dp) {
    // The padding comes before the clip, so the start offset lies outside the circular clip and
    // only shifts the 14.dp circle; ContentScale.Crop fills that circle with the flag image.
    Box(
        modifier = Modifier
            .padding(start = startPadding)
            .clip(CircleShape)
            .size(14.dp)
            .border(
                width = 1.dp,
                color = forexColors.secondaryOnLight,
                shape = CircleShape
            )
    ) {
        Image(
            painter = painterResource(res),
            contentDescription = null,
            contentScale = ContentScale.Crop,
        )
    }
}

// ===== Previews =========================================

/**
 * The previews' week-chip form: the week label stands as the date text and the chip callbacks
 * fall on the date button.
 */
private fun CalendarFiltersState(
    isPrevActive: Boolean,
    selectedWeek: UiText
) = CalendarFiltersState(datePicked = isPrevActive, dateText = selectedWeek)

/**
 * Routes the six week-chip callbacks onto the filter callbacks: week to date click, show weeks to
 * country click, next chips to volatility click, previous week to clear date, previous chips to
 * clear country and next week to clear volatility; rightSpace stays 0.dp.
 */
@Composable
private fun CalendarFilters(
    state: CalendarFiltersState,
    onWeekClick: () -> Unit,
    onPrevChipsClick: () -> Unit,
    onNextChipsClick: () -> Unit,
    onPrevWeekClick: () -> Unit,
    onNextWeekClick: () -> Unit,
    onShowWeeksClick: () -> Unit,
    modifier: Modifier = Modifier
) = CalendarFilters(
    state = state,
    onDateClick = onWeekClick,
    onCountryClick = onShowWeeksClick,
    onVolatilityClick = onNextChipsClick,
    onClearDateClick = onPrevWeekClick,
    onClearCountryClick = onPrevChipsClick,
    onClearVolatilityClick = onNextWeekClick,
    modifier = modifier
)

/**
 * The date button shows the fixed week label, highlighted, and every other state field keeps the
 * constructor's default.
 */
private val calendarFiltersLightPreviewContent: @Composable () -> Unit = {
    CalendarFilters(
        state = CalendarFiltersState(
            isPrevActive = true,
            selectedWeek = UiText.DynamicString("19.05 - 25.05.2020")
        ),
        onWeekClick = {},
        onPrevChipsClick = {},
        onNextChipsClick = {},
        onPrevWeekClick = {},
        onNextWeekClick = {},
        onShowWeeksClick = {},
        modifier = Modifier.padding(4.dp)
    )
}

/**
 * Passes the same state, callbacks and 4.dp padding as calendarFiltersLightPreviewContent, so
 * both render identically.
 */
private val calendarFiltersDarkPreviewContent: @Composable () -> Unit = {
    CalendarFilters(
        state = CalendarFiltersState(
            isPrevActive = true,
            selectedWeek = UiText.DynamicString("19.05 - 25.05.2020")
        ),
        onWeekClick = {},
        onPrevChipsClick = {},
        onNextChipsClick = {},
        onPrevWeekClick = {},
        onNextWeekClick = {},
        onShowWeeksClick = {},
        modifier = Modifier.padding(4.dp)
    )
}

/**
 * Uses ForexTheme's default theme, while PreviewDark passes darkTheme = true; both previews show
 * the system UI around the row.
 */
@Preview(name = "Light", showSystemUi = true)
@Composable
private fun PreviewLight() {
    ForexTheme {
        calendarFiltersLightPreviewContent()
    }
}

@Preview(name = "Dark", showSystemUi = true)
@Composable
private fun PreviewDark() {
    ForexTheme(darkTheme = true) {
        calendarFiltersDarkPreviewContent()
    }
}
