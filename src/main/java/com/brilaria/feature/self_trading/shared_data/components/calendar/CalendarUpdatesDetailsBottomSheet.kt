/*
 * Shows one economic calendar event in a modal bottom sheet: the title, the date, a card with the
 * country flag and the event values, and then optional volatility and description cards. The
 * public entry point wraps the private content in ForexBottomSheet, which is driven by the
 * caller's SheetState. The content decides which optional cards to show from the event itself, so
 * the caller passes only the event. The description helper turns the volatility number into its
 * text for the volatility card.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.brilaria.feature.self_trading.shared_data.components.calendar

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.brilaria.core.domain.calendar.model.TradingCentralEconomicEvent
import com.brilaria.designsystem.component.sheet.ForexBottomSheet
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

@Composable
internal fun CalendarUpdatesDetailsBottomSheet(
    item: TradingCentralEconomicEvent,
    onDismiss: () -> Unit = {},
    modalSheetState: SheetState,
) {
    // Hiding the sheet forwards to onDismiss, whose default does nothing. The caller's SheetState
    // controls whether the sheet is open.
    ForexBottomSheet(
        modalSheetState = modalSheetState,
        onHide = { onDismiss() },
        dragHandle = true,
    ) {
        CalendarUpdatesDetailsBottomSheetContent(item = item)
    }
}

@Composable
private fun CalendarUpdatesDetailsBottomSheetContent(
    item: TradingCentralEconomicEvent,
) {
    // Any nonzero volatility shows the card, including values outside 1 to 3. For those values the
    // card shows the indicator above an empty description, because description returns an empty
    // string.
    val hasVolatility = item.volatility != 0
    // A null or empty description hides the whole About card, heading included. Blank text that
    // has characters still shows it.
    val hasDescription = !item.description.isNullOrEmpty()

    // The scroll lets a long description move inside the sheet instead of being cut off. The
    // horizontal padding is applied before the scroll, so it stays fixed while the content
    // scrolls.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState()),
    ) {
        // A null title becomes an empty Text rather than removing the line, so the spacing below
        // it stays the same.
        Text(
            text = item.title.orEmpty(),
            style = forexTypography.title3SemiBold16.copy(color = forexColors.primaryOnLight)
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The date is drawn in secondaryOnLight, because the second copy replaces the color set by
        // the first.
        Text(
            text = item.dateTime,
            style = forexTypography.body1Regular14
                .copy(color = forexColors.primaryOnLight)
                .copy(color = forexColors.secondaryOnLight),
        )
        Spacer(modifier = Modifier.height(12.dp))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = forexColors.secondarySurface,
                    shape = RoundedCornerShape(16.dp),
                )
                .padding(16.dp),
        ) {
            // Modifier order matters here. The 8dp rounded background covers the full 20dp box,
            // the 4dp padding leaves a 12dp area (20 − 2×4), and only that inner area is clipped
            // to a circle. countryFlag must be a drawable resource id for painterResource.
            Image(
                painter = painterResource(item.countryFlag),
                contentDescription = null,
                modifier = Modifier
                    .background(
                        color = forexColors.primarySurface,
                        shape = RoundedCornerShape(8.dp),
                    )
                    .size(20.dp)
                    .padding(4.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.FillHeight,
            )
            Spacer(modifier = Modifier.height(12.dp))
            // This sheet always passes isPreviousChanging = true, whatever the event's date.
            CalendarEventValues(
                item = item,
                isPreviousChanging = true,
            )
        }

        if (hasVolatility) {
            Spacer(modifier = Modifier.height(8.dp))
            Column(
                modifier = Modifier
                    .background(
                        color = forexColors.secondarySurface,
                        shape = RoundedCornerShape(20.dp),
                    )
                    .padding(16.dp),
            ) {
                // The indicator gets the whole event, and its description text comes from the same
                // volatility value that made this card visible.
                CalendarEventVolatilityIndicator(item = item,)
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = description(item.volatility),
                    style = forexTypography.body1Regular14
                        .copy(color = forexColors.primaryOnLight),
                )
            }
        }

        if (hasDescription) {
            Spacer(modifier = Modifier.height(8.dp))
            Column(
                modifier = Modifier
                    .background(
                        color = forexColors.secondarySurface,
                        shape = RoundedCornerShape(20.dp),
                    )
                    .padding(16.dp),
            ) {
                // The heading is looked up by string key through the design system's localization
                // helper, not through an Android resource id.
                Text(
                    text = stringResource("analytics_calendar_event_details_about"),
                    style = forexTypography.title4SemiBold14
                        .copy(color = forexColors.primaryOnLight),
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = item.description.orEmpty(),
                    style = forexTypography.body1Regular14
                        .copy(color = forexColors.primaryOnLight),
                )
            }
        }
    }
}

// Maps the volatility level (1 = low, 2 = medium, 3 = high) to its localized description.
@Composable
private fun description(volatility: Int): String {
    // Zero never reaches this function from the sheet, because hasVolatility keeps the card hidden
    // for 0.
    return when (volatility) {
        1 -> stringResource("analytics_calendar_event_details_volatility_low_desc")
        2 -> stringResource("analytics_calendar_event_details_volatility_medium_desc")
        3 -> stringResource("analytics_calendar_event_details_volatility_high_desc")
        else -> ""
    }
}
