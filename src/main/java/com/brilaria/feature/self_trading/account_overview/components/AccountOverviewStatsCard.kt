/*
 * Renders an account summary card from preformatted strings, stacked as labeled rows inside a
 * rounded Card. AccountOverviewStatsCard can first draw a demo archive notice. It then lists four
 * read-only rows through StatRow and two tappable rows through StatRowWithIcon, which pass taps to
 * the caller's leverage and stop-loss callbacks. Labels are looked up by key through the design
 * system's stringResource. No state is held here: every value arrives already formatted and is
 * shown as given.
 */
package com.brilaria.feature.self_trading.account_overview.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.modifiers.noIndicationClickable
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

/**
 * Every amount is a display string, so currency and number formatting belong to the caller. Both
 * click callbacks default to no-ops, so callers that omit them get rows that look tappable but do
 * nothing.
 */
@Composable
fun AccountOverviewStatsCard(
    modifier: Modifier = Modifier,
    availableFunds: String,
    usedInTrades: String,
    balance: String,
    equityStopLoss: String,
    credit: String,
    isDemoAccount: Boolean,
    isMt5Account: Boolean,
    daysUntilArchived: String? = null,
    onStopLossClicked: () -> Unit = {},
    leverage: String,
    onLeverageClicked: () -> Unit = {},
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(containerColor = forexColors.primarySurface)
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            // The archive notice shows only when both flags agree: a demo account that is not MT5.
            // Any other combination skips straight to the stat rows.
            if (isDemoAccount && !isMt5Account) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 2.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(forexColors.secondarySurface),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The sentence is built from two localized parts with the day count between
                    // them. Only the text after part one gets the emphasis color.
                    val timerText = buildAnnotatedString {
                        append(stringResource("accounts_demo_archive_timer_part_one"))

                        // Day count and the rest of the message use the emphasis color
                        withStyle(
                            SpanStyle(
                                color = forexColors.secondary,
                            )
                        ) {
                            // With daysUntilArchived = "5" this appends " 5 ", giving part one,
                            // then " 5 ", then part two. With null it appends a single space, so
                            // the two parts still do not run together.
                            append(if (daysUntilArchived != null) " $daysUntilArchived " else " ")
                            append(stringResource("accounts_demo_archive_timer_part_two"))
                        }
                    }

                    Text(
                        text = timerText,
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                        style = forexTypography.caption2Medium12.copy(color = forexColors.primaryOnLight)
                    )
                }
            }


            // The rows appear in a fixed order. The two icon rows come last and are the only ones
            // that respond to taps.
            Column(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                StatRow(stringResource("account_overview_available_funds"), availableFunds)
                StatRow(stringResource("account_overview_used_in_trades"), usedInTrades)
                StatRow(stringResource("account_overview_balance"), balance)
                StatRow(stringResource("account_overview_credit_title"), credit)
                StatRowWithIcon(stringResource("text_leverage"), leverage, onLeverageClicked)
                StatRowWithIcon(
                    stringResource("account_overview_equity_stop_loss"),
                    equityStopLoss,
                    onStopLossClicked
                )
            }
        }
    }

}

/**
 * demo = true with MT5 = false makes the archive notice show. Because daysUntilArchived is left
 * null, the preview shows the notice without a day count.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    ForexTheme {
        AccountOverviewStatsCard(
            availableFunds = "USD 10000.00",
            usedInTrades = "USD 0.00",
            balance = "USD 8,894.50",
            equityStopLoss = "Set",
            credit = "USD 0.00",
            isDemoAccount = true,
            isMt5Account = false,
            leverage = "1:1"
        )
    }
}

/**
 * Shows a label on the left and its value pushed to the right edge. The row has a fixed 36dp
 * height, so the rows line up evenly with the icon rows.
 */
@Composable
fun StatRow(text: String, value: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(36.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            style = forexTypography.body1Regular14.copy(color = forexColors.secondaryOnLight),
        )
        // The weighted spacer takes all the width the two texts leave over. This is what
        // right-aligns the value, whatever the label's length.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = value,
            style = forexTypography.body1Medium14.copy(color = forexColors.primaryOnLight)
        )
    }
}


/**
 * Same layout as StatRow, but the value is followed by an icon and can be tapped. color sets both
 * the value text and the icon tint; size applies only to the icon.
 */
@Composable
fun StatRowWithIcon(
    text: String,
    value: String,
    onClick: () -> Unit = {},
    color: Color = forexColors.secondary,
    size: Dp = 24.dp,
    @DrawableRes icon: Int = com.brilaria.designsystem.R.drawable.ic_chevron_24,
) {
    Row(
        modifier = Modifier
            .height(36.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            style = forexTypography.body1Regular14.copy(color = forexColors.secondaryOnLight),
        )
        Spacer(modifier = Modifier.weight(1f))

        // The click handler sits on this inner row only, so only the value and icon respond to
        // taps, not the label or the spacer.
        Row(
            modifier = Modifier.noIndicationClickable(onClick = { onClick() }),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = value,
                style = forexTypography.subtitle2Medium14.copy(color = color)
            )

            Spacer(modifier = Modifier.width(4.dp))

            Icon(
                modifier = Modifier.size(size),
                painter = painterResource(id = icon),
                contentDescription = null,
                tint = color
            )
        }
    }
}
