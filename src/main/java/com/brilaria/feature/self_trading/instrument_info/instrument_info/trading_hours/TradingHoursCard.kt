/*
 * Draws a tappable card with an instrument's market status and trading schedule, taken from a
 * FormattedInstrumentInfo. The header row shows a title, an info icon, and a status dot with a
 * label. The days, open/close time, pattern and status then go to TradingHoursBody. A last row
 * shows the tradingHours text as it is. Only the exact status "ALLOWED" is shown in the success
 * color; any other value gets the danger color, and getStatusText turns four known statuses into
 * localized labels.
 */
package com.brilaria.feature.self_trading.instrument_info.instrument_info.trading_hours

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.brilaria.core.domain.orders.model.FormattedInstrumentInfo
import com.brilaria.designsystem.R
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.modifiers.noIndicationClickable
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

@Composable
fun TradingHoursCard(modifier: Modifier = Modifier,
                     instrumentInfo: FormattedInstrumentInfo,
                     onInfoClicked: () -> Unit = {}) {

    // The click handler is chained onto the caller's modifier rather than replacing it, so the
    // whole card responds to taps. Because onInfoClicked defaults to an empty lambda, a tap does
    // nothing unless the caller supplies one.
    val cardModifier = modifier.noIndicationClickable {
        onInfoClicked.invoke()
    }

    Card(
        modifier = cardModifier,
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(
            containerColor = forexColors.primarySurface
        )
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(
                modifier = Modifier.height(20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource("market_info_market_hours"),
                    style = forexTypography.title3SemiBold16.copy(
                        color = forexColors.primaryOnLight
                    ),
                )
                // This 4dp spacer plus the icon's 4dp start padding gives an 8dp gap between the
                // title and the icon.
                Spacer(Modifier.width(4.dp))

                Icon(
                    painter = painterResource(R.drawable.ic_info),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .size(16.dp),
                    tint = forexColors.tertiaryOnLight
                )

                // The weighted spacer takes all the width that is left, which pushes the status
                // dot and label to the end of the row.
                Spacer(Modifier.weight(1f))

                // The status match is exact and case-sensitive. For example, "ALLOWED" gives a
                // green-style success dot, while "CLOSE_ONLY", "TRADING_BREAK" or even "allowed"
                // all fall to the danger color.
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .background(
                            when (instrumentInfo.status) {
                                "ALLOWED" -> forexColors.successButtonDefault
                                else -> forexColors.dangerousPrimaryButtonDefault
                            },
                            CircleShape
                        )
                )
                Spacer(Modifier.width(4.dp))
                // This text repeats the dot's color choice, so the label and dot only stay the
                // same color if both when-blocks are changed together.
                Text(
                    text = getStatusText(status = instrumentInfo.status),
                    style = forexTypography.body1Medium14.copy(
                        color = when (instrumentInfo.status) {
                            "ALLOWED" -> forexColors.successButtonDefault
                            else -> forexColors.dangerousPrimaryButtonDefault
                        }
                    ),
                )
            }

            Spacer(Modifier.height(8.dp))

            val daysOfWeek = instrumentInfo.daysOfWeek
            val date = instrumentInfo.openCloseTime
            val tradingHours = instrumentInfo.tradingHoursPattern
            val status = instrumentInfo.status
            // The raw status string is passed on as well, so the body can style the schedule by
            // market state.
            TradingHoursBody(
                openCloseTime = date,
                tradingDays = daysOfWeek,
                tradingHourPattern = tradingHours,
                status = status
            )

            Spacer(Modifier.height(14.dp))

            Row(
                modifier = Modifier.height(20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource("market_info_trading_hours"),
                    style = forexTypography.body1Regular14.copy(
                        color = forexColors.secondaryOnLight
                    ),
                )
                Spacer(Modifier.weight(1f))
                // The tradingHours string is shown exactly as FormattedInstrumentInfo provides it,
                // with no formatting here.
                Text(
                    text = instrumentInfo.tradingHours,
                    style = forexTypography.body1Medium14.copy(
                        color = forexColors.primaryOnLight
                    ),
                )
            }
        }
    }
}

@Composable
private fun getStatusText(status: String): String {
    // Four statuses map to localized keys. Any other value, such as "SUSPENDED", returns an empty
    // string, so the label is blank while the dot still shows the danger color. Because the
    // function is marked @Composable, it can only be called during composition, as
    // TradingHoursCard does.
    return when (status) {
        "ALLOWED" -> stringResource("market_info_open")
        "MARKET_CLOSE" -> stringResource("market_info_market_closed")
        "CLOSE_ONLY" -> stringResource("status_close_only")
        "TRADING_BREAK" -> stringResource("instruments_trading_break")
        else -> ""
    }
}
