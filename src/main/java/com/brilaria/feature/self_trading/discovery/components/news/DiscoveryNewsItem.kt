/*
 * Renders one tappable news card with a title and a "source • date" line on the left and a trend
 * icon on the right. DiscoveryNewsItem builds the subtitle, tracks press state through its own
 * interaction source and swaps the card background color while pressed. icon maps the item's trend
 * to a drawable. The previews feed sample items built from positional constructor arguments.
 */
package com.brilaria.feature.self_trading.discovery.components.news

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brilaria.core.domain.discovery.model.DiscoveryNewsListItem
import com.brilaria.core.domain.discovery.model.ProductType
import com.brilaria.core.domain.trade.Article
import com.brilaria.designsystem.R
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.modifiers.noIndicationClickable
import com.brilaria.designsystem.theme.ForexTheme

@Composable
fun DiscoveryNewsItem(
    modifier: Modifier = Modifier,
    item: DiscoveryNewsListItem.TradingCentralItem,
    onClick: () -> Unit = {},
) {
    // Two spaces, a bullet and two spaces separate the two parts, so a source "Desk" and a date
    // "10:00" give "Desk  •  10:00".
    val subtitle = "${item.source.asString()}  •  ${item.date}"
    // The same remembered source goes to both the clickable and the pressed-state collector.
    // Without remember, each recomposition would create a fresh source and lose any press in
    // progress.
    val interactionSource = remember { MutableInteractionSource() }
    // This flips to true while a press is held and back when it ends, and each change recomposes
    // the Row with the other background color.
    val isPressed by interactionSource.collectIsPressedAsState()

    // Order matters here. The 20dp clip comes first, so both the touch area and the background are
    // clipped. The padding comes after the background, so the colored area includes the 16dp inset
    // around the content.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(20.dp))
            .fillMaxWidth()
            .noIndicationClickable(interactionSource = interactionSource, onClick = onClick)
            .background(
                color = if (isPressed) ForexTheme.colors.pressedOnSurface else ForexTheme.colors.primarySurface,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives the text column all the width left after the fixed 24dp icon, so long
        // titles wrap instead of pushing the icon out of the row.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = item.name,
                modifier = Modifier.padding(bottom = 8.dp),
                color = ForexTheme.colors.primaryOnLight,
                style = ForexTheme.typography.title4SemiBold14
            )
            Row(verticalAlignment = Alignment.Top) {
                Text(
                    text = subtitle,
                    color = ForexTheme.colors.secondaryOnLight,
                    style = ForexTheme.typography.caption2Regular12
                )
            }
        }
        // A null content description leaves the trend icon without its own label for accessibility
        // services.
        Image(
            painter = painterResource(id = icon(item)),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
    }
}

/**
 * The when is the return value, so it must cover every Trend. A new Trend value would not compile
 * until it is mapped to a drawable here.
 */
private fun icon(item: DiscoveryNewsListItem.TradingCentralItem): Int {
    return when (item.trend) {
        DiscoveryNewsListItem.TradingCentralItem.Trend.NEUTRAL -> R.drawable.ic_neutral_trand
        DiscoveryNewsListItem.TradingCentralItem.Trend.BULLISH -> R.drawable.ic_analysis_trendline
        DiscoveryNewsListItem.TradingCentralItem.Trend.BEARISH -> R.drawable.ic_analysis_trendline_down
    }
}

/**
 * The arguments follow the constructor's positional order, with trend passed by name last.
 */
@Preview
@Composable
private fun DiscoveryListItemPreview() {
    DiscoveryNewsItem(
        item = DiscoveryNewsListItem.TradingCentralItem(
            "GBP/USD",
            UiText.DynamicString("Trading Central"),
            true,
            "21/05/2024, 15:28",
            ProductType.STOCK,
            Article(0, "", null),
            trend = DiscoveryNewsListItem.TradingCentralItem.Trend.BULLISH
        )
    )
}

@Preview(backgroundColor = 0xFFFFFFFF, showBackground = true)
@Composable
private fun DiscoveryListItemPreviewDark() {
    // This preview wraps the card in ForexTheme called with true, so the card takes its colors
    // from that theme setup.
    ForexTheme(true) {
        DiscoveryNewsItem(
            item = DiscoveryNewsListItem.TradingCentralItem(
                "GBP/USD",
                UiText.DynamicString("Trading Central"),
                true,
                "21/05/2024, 15:28",
                ProductType.STOCK,
                Article(0, "", null),
                trend = DiscoveryNewsListItem.TradingCentralItem.Trend.BULLISH
            )
        )
    }
}

/**
 * This preview differs from the first only in passing false as the third constructor argument.
 */
@Preview()
@Composable
private fun DiscoveryListItemDownPreview() {
    DiscoveryNewsItem(
        item = DiscoveryNewsListItem.TradingCentralItem(
            "GBP/USD",
            UiText.DynamicString("Trading Central"),
            false,
            "21/05/2024, 15:28",
            ProductType.STOCK,
            Article(0, "", null),
            trend = DiscoveryNewsListItem.TradingCentralItem.Trend.BULLISH
        )
    )
}
