/*
 * Renders an instrument's pre-formatted trading details as a rounded card of label/value rows,
 * eleven in all. InstrumentInfoCard supplies the localized titles and values, and the private
 * RowItem lays out each row. Five rows (spread, leverage, pip, long swap and short swap) show an
 * info icon. Tapping that icon reports the matching InstrumentInfoOption through the card's single
 * onInfoClicked callback, so the caller decides what to show. The card holds no state of its own.
 */
package com.brilaria.feature.self_trading.instrument_info.instrument_info.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brilaria.core.domain.orders.model.FormattedInstrumentInfo
import com.brilaria.designsystem.R
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.modifiers.noIndicationClickable
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.feature.self_trading.instrument_info.instrument_info.model.InstrumentInfoOption

/**
 * The onInfoClicked default is a no-op, so the info icons still appear and accept taps even when a
 * caller passes no handler, but nothing happens.
 */
@Composable
fun InstrumentInfoCard(
    modifier: Modifier = Modifier,
    instrumentInfo: FormattedInstrumentInfo,
    onInfoClicked: (InstrumentInfoOption) -> Unit = { }
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(ForexTheme.colors.primarySurface)
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Inside with, names such as type, category and spread resolve to properties of
            // instrumentInfo. Every value is already a String and is shown exactly as given, with
            // no formatting here. Rows appear top to bottom in call order.
            with(instrumentInfo) {
                RowItem(stringResource("market_info_type"), type)
                RowItem(stringResource("orders_label_category"), category)
                RowItem(stringResource("create_account_currency"), currency)
                // Each info row wraps the card-level callback in its own lambda fixed to one
                // option, so RowItem only ever sees a plain () -> Unit and stays unaware of
                // InstrumentInfoOption.
                RowItem(
                    title = stringResource("market_info_spread"),
                    value = spread,
                    isInfoButtonVisible = true,
                    onInfoClicked = { onInfoClicked(InstrumentInfoOption.SPREAD) }
                )
                RowItem(
                    title = stringResource("create_account_leverage"),
                    value = leverage,
                    isInfoButtonVisible = true,
                    onInfoClicked = { onInfoClicked(InstrumentInfoOption.LEVERAGE) }
                )
                RowItem(stringResource("market_info_min_amount"), minTradeAmount)
                RowItem(stringResource("market_info_min_step"), minStep)
                RowItem(
                    title = stringResource("market_info_pip"),
                    value = pipSize,
                    isInfoButtonVisible = true,
                    onInfoClicked = { onInfoClicked(InstrumentInfoOption.PIP) }
                )
                // The "scale" row shows numOfDigitsInPrice, for example "5" in the preview data.
                RowItem(stringResource("market_info_scale"), numOfDigitsInPrice)
                RowItem(
                    title = stringResource("market_info_long_swap"),
                    value = longSwap,
                    isInfoButtonVisible = true,
                    onInfoClicked = { onInfoClicked(InstrumentInfoOption.LONG_SWAP) }
                )
                RowItem(
                    title = stringResource("market_info_short_swap"),
                    value = shortSwap,
                    isInfoButtonVisible = true,
                    onInfoClicked = { onInfoClicked(InstrumentInfoOption.SHORT_SWAP) }
                )
            }
        }
    }
}

/**
 * Each row has a fixed height of 36dp. The title sits at the start, followed by an optional icon,
 * and the value sits at the end.
 */
@Composable
private fun RowItem(
    title: String,
    value: String,
    isInfoButtonVisible: Boolean = false,
    onInfoClicked: () -> Unit = { }
) {
    Row(
        modifier = Modifier.height(36.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            style = ForexTheme.typography.body1Regular14.copy(ForexTheme.colors.secondaryOnLight)
        )
        // The icon is composed only when the flag is true, and only this 16dp icon is clickable,
        // not the whole row. With a null contentDescription, accessibility services get no label
        // for it.
        if (isInfoButtonVisible) {
            Icon(
                painter = painterResource(R.drawable.ic_info),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 4.dp)
                    .size(16.dp)
                    .noIndicationClickable { onInfoClicked() },
                tint = ForexTheme.colors.tertiaryOnLight
            )
        }
        // The weighted spacer takes whatever width is left over, which pushes the value text to
        // the end of the row regardless of how long the title is.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = value,
            style = ForexTheme.typography.body1Medium14.copy(ForexTheme.colors.primaryOnLight)
        )
    }
}

/**
 * Preview data in the light theme. tradingHours, status, openCloseTime and the two lists are not
 * read by the card, so empty values are enough here.
 */
@Preview
@Composable
private fun Preview() {
    ForexTheme(darkTheme = false) {
        InstrumentInfoCard(
            instrumentInfo = FormattedInstrumentInfo(
                type = "Forex",
                spreadType = "Major",
                currency = "USD",
                leverage = "1:1000",
                minTradeAmount = "0.01",
                minStep = "0.01",
                numOfDigitsInPrice = "5",
                pipSize = "0.001",
                spread = "0.0012",
                shortSwap = "-1.2",
                longSwap = "+1.2",
                tradingHours = "",
                status = "",
                openCloseTime = "",
                daysOfWeek = emptyList(),
                tradingHoursPattern = emptyList()
            )
        )
    }
}
