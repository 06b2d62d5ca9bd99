/*
 * Shows a rounded card telling the user the market is not open and how long until it opens. One
 * composable builds a single annotated text from two styled spans: a status label picked from the
 * status string, then a muted label followed by the caller's time text. A preview renders it with
 * sample values inside the app theme.
 */
package com.brilaria.feature.orders.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.R
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

/**
 * The status value only picks between two labels, and timeUntilOpen is shown exactly as passed in,
 * with no formatting.
 */
@Composable
fun TradingBreakRow(
    modifier: Modifier = Modifier,
    status: String,
    timeUntilOpen: String,
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = forexColors.secondarySurface,
        ),
    ) {
        Row(
            modifier = Modifier
                .padding(
                    horizontal = 12.dp,
                    vertical = 8.dp,
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The null content description makes screen readers skip the icon, since the text
            // beside it carries the meaning.
            Image(
                painter = painterResource(R.drawable.ic_trading_break_market_closed),
                contentDescription = null,
            )

            Spacer(modifier = Modifier.width(4.dp))

            Text(
                text = buildAnnotatedString {
                    // toSpanStyle keeps only the character-level parts of the typography, which is
                    // all a span inside an annotated string can use.
                    withStyle(
                        style = forexTypography.body1Medium14.copy(
                            color = forexColors.dangerousPrimaryButtonDefault,
                        ).toSpanStyle(),
                    ) {
                        // The match is exact and case-sensitive, so any other value, including an
                        // empty or lower-case one, shows the market-closed title.
                        if (status == "TRADING_BREAK") {
                            append(
                                stringResource(
                                    key = "instrument_status_trading_break",
                                ),
                            )
                        } else {
                            append(
                                stringResource(
                                    key = "order_settings_market_closed_title",
                                ),
                            )
                        }
                        // This space sits inside the first span, so it takes the medium style and
                        // keeps the two labels from running together.
                        append(" ")
                    }
                    withStyle(
                        style = forexTypography.body1Regular14.copy(
                            color = forexColors.secondaryOnLight,
                        ).toSpanStyle(),
                    ) {
                        // The resource text is appended unchanged and the time follows a space, so
                        // the preview reads as the label, then "2h 30m".
                        append(
                            stringResource(
                                key = "order_trading_break_android_fmt",
                            ),
                        )
                        append(" ")
                        append(timeUntilOpen)
                    }
                },
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    ForexTheme {
        // The preview passes the exact trading-break value, so only the first label branch is
        // shown.
        TradingBreakRow(
            status = "TRADING_BREAK",
            timeUntilOpen = "2h 30m",
        )
    }
}
