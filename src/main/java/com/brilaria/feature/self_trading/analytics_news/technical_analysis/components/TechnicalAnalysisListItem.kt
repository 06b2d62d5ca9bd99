/*
 * Renders one row of a technical analysis list as a rounded card, with a title and a "source •
 * date" caption on the left and an optional trend icon on the right. TechnicalAnalysisListItem
 * lays out the card and sends taps to its callback. When isGrowing is non-null, it passes the
 * value to the private TrendLineIcon, which picks the tint and flips the drawable for a falling
 * trend. The preview wraps a sample item in ForexTheme so the theme colors and typography resolve.
 */
package com.brilaria.feature.self_trading.analytics_news.technical_analysis.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.R
import com.brilaria.designsystem.modifiers.noIndicationClickable
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

/**
 * isGrowing has three states: true or false draws the trend icon, and null leaves the right side
 * empty. onItemClicked defaults to a no-op, so a row with no callback still takes taps but does
 * nothing.
 */
@Composable
fun TechnicalAnalysisListItem(
    modifier: Modifier = Modifier,
    title: String,
    source: String,
    date: String,
    isGrowing: Boolean?,
    onItemClicked: () -> Unit = {}
) {
    // Background and click handling come before padding, so the rounded background and the tap
    // area cover the whole card, including its 16.dp inner padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = forexColors.secondarySurface,
                shape = RoundedCornerShape(16.dp)
            )
            .noIndicationClickable(
                onClick = onItemClicked
            )
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Left side: Title + Source/Date
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                style = forexTypography.title4SemiBold14.copy(
                    color = forexColors.primaryOnLight
                )
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Source and date are joined into one caption with a bullet, so "Trade" and
            // "15-Jan-2023" become "Trade • 15-Jan-2023". Empty strings still leave the bullet and
            // its spaces.
            Text(
                text = "$source • $date",
                style = forexTypography.caption2Regular12.copy(
                    color = forexColors.primaryOnLight
                )
            )
        }

        // Right side: Trendline Icon
        isGrowing?.let {
            TrendLineIcon(isGrowing = it)
        }

    }
}

/**
 * One drawable serves both directions: a growing trend draws it as it is in the success color, and
 * a declining one mirrors it with scaleY -1 and tints it with the danger color.
 */
@Composable
private fun TrendLineIcon(isGrowing: Boolean) {

    // Define tint color
    val tintColor =
        if (isGrowing) ForexTheme.colors.successButtonDefault
        else ForexTheme.colors.dangerousPrimaryButtonDefault

    // Flip icon vertically if declining
    val scaleY = if (isGrowing) 1f else -1f

    // The icon is centered in a fixed 40.dp box, so the right-hand slot keeps the same size
    // whatever the icon's own size.
    Box(
        modifier = Modifier.size(40.dp),
        contentAlignment = Alignment.Center
    ) {
        // graphicsLayer flips only the drawing around the image's center, so the layout size stays
        // 24.dp in both directions.
        Image(
            painter = painterResource(
                id = R.drawable.ic_analysis_trendline
            ),
            contentDescription = "Trendline Icon",
            modifier = Modifier
                .graphicsLayer(scaleY = scaleY)
                .size(24.dp),
            colorFilter = ColorFilter.tint(tintColor)
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun TechnicalAnalysisListItemPreview() {
    ForexTheme {
        TechnicalAnalysisListItem(
            title = "Market Movers: Stocks Sinking, Rising Today on India-Pak Conflict? -May 12",
            source = "Trade",
            date = "15-Jan-2023",
            isGrowing = true
        )
    }
}
