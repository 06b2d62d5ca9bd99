/*
 * Renders one economic calendar event as a titled, clickable card in Jetpack Compose. The title
 * sits above a rounded card. The card's header row shows the country flag in a circular badge,
 * then the volatility indicator, then a chevron at the far end. The event values appear below that
 * row. A tap anywhere on the card calls onItemClicked, and isPreviousChanging is only passed
 * through to CalendarEventValues.
 */
package com.brilaria.feature.self_trading.shared_data.components.calendar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brilaria.core.domain.calendar.model.TradingCentralEconomicEvent
import com.brilaria.designsystem.R
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.designsystem.util.forexClickable

@Composable
fun CalendarUpdatesListItem(
    modifier: Modifier = Modifier,
    item: TradingCentralEconomicEvent,
    isPreviousChanging: Boolean = false,
    onItemClicked: () -> Unit
) {
    Column(modifier = modifier) {
        // A null title shows as empty text, and the 16 dp bottom padding still keeps its space
        // above the card.
        Text(
            modifier = Modifier.padding(bottom = 16.dp),
            text = item.title.orEmpty(),
            style = forexTypography.title4SemiBold14.copy(color = forexColors.primaryOnLight)
        )
        // Clip comes first, so the pressed and background colors are drawn inside the 20 dp
        // rounded corners. Padding comes last, so the 16 dp inset sits inside the tappable area.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(20.dp))
                .forexClickable(
                    colorPressed = forexColors.pressedOnSurface,
                    onClick = onItemClicked
                )
                .background(forexColors.secondarySurface)
                .padding(16.dp)
        ) {
            Row(verticalAlignment = Alignment.Top) {
                // The 24 dp circle around the 16 dp flag leaves a 4 dp ring of primarySurface on
                // each side, since (24 - 16) / 2 = 4.
                Box(
                    modifier = Modifier
                        .size(24.dp)
                        .background(color = forexColors.primarySurface, shape = CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    // Crop fills the 16 dp circle with the flag. The null contentDescription
                    // leaves the image out of accessibility.
                    Image(
                        modifier = Modifier
                            .size(16.dp)
                            .clip(CircleShape),
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        painter = painterResource(item.countryFlag)
                    )
                }
                Spacer(modifier = Modifier.size(4.dp))
                CalendarEventVolatilityIndicator(item = item)
                // The weighted spacer takes all the width left in the row, which pushes the
                // chevron to the trailing edge.
                Spacer(modifier = Modifier.weight(1f))
                Icon(
                    modifier = Modifier.size(24.dp),
                    painter = painterResource(R.drawable.ic_chevron_24),
                    contentDescription = null,
                    tint = forexColors.primaryOnLight,
                )
            }
            Spacer(modifier = Modifier.size(12.dp))
            CalendarEventValues(
                item = item,
                isPreviousChanging = isPreviousChanging
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun CalendarUpdatesListItemPreview() {
    ForexTheme {
    }
}
