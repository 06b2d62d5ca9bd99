/*
 * Shows one statistic as an icon, a label and a value, stacked and centred in a column.
 * SmallInfoCard puts SmallInfoCompact inside a ForexCard. The caller's modifier goes to the card,
 * while the column gets fixed 16dp padding and is centred horizontally. SmallInfoCompact can also
 * be used alone where no card surface is wanted.
 */
package com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.overview.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.component.ForexCard
import com.brilaria.designsystem.theme.ForexTheme

@Composable
fun SmallInfoCard(
    modifier: Modifier = Modifier,
    title: String,
    @DrawableRes icon: Int,
    text: String
) {
    ForexCard(modifier = modifier) {
        // Calling align with a horizontal alignment means ForexCard's content runs in a
        // ColumnScope, so this centres the column across the card's width.
        SmallInfoCompact(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(16.dp),
            title = title,
            icon = icon,
            text = text
        )
    }
}

@Composable
fun SmallInfoCompact(
    modifier: Modifier = Modifier,
    title: String,
    @DrawableRes icon: Int,
    text: String
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null content description makes screen readers skip the icon, leaving the title and
        // value texts to carry the meaning.
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier
                .padding(bottom = 12.dp)
                .size(24.dp)
        )
        // Spacing comes from bottom padding only: 12dp under the icon and 4dp under the title.
        Text(
            modifier = Modifier.padding(bottom = 4.dp),
            text = title,
            color = ForexTheme.colors.secondaryOnLight,
            style = ForexTheme.typography.body1Regular14
        )
        // The value uses the primary colour and a larger heading style, so it stands out above the
        // muted title.
        Text(
            text = text,
            color = ForexTheme.colors.primaryOnLight,
            style = ForexTheme.typography.heading1Medium20
        )
    }
}

@Preview
@Composable
private fun Preview() {
    ForexTheme {
        SmallInfoCard(
            modifier = Modifier
                .width(180.dp),
            title = "Win Trades",
            icon = android.R.drawable.ic_menu_info_details,
            text = "72.8%"
        )
    }
}

@Preview
@Composable
private fun PreviewDark() {
    ForexTheme(true) {
        SmallInfoCard(
            modifier = Modifier
                .width(180.dp),
            title = "Win Trades",
            icon = android.R.drawable.ic_menu_info_details,
            text = "72.8%"
        )
    }
}
