/*
 * Draws the news discovery filter bar: a trend button and a timeframe button in one row, both
 * driven by a NewFiltersState. Clicks and clear actions are only passed to the caller's callbacks,
 * so the caller owns the state and must supply a new one after a change. Two previews show the bar
 * with the default state in light and dark themes.
 */
package com.brilaria.feature.self_trading.discovery.news_filters

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.feature.self_trading.discovery.components.filter_button.FilterButton

@Composable
fun NewsFilters(
    state: NewFiltersState,
    modifier: Modifier = Modifier,
    onTrendClick: () -> Unit,
    onTimeframeClick: () -> Unit,
    onClearTrendClick: () -> Unit,
    onClearTimeframeClick: () -> Unit,
    rightSpace: Dp = 0.dp
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The trend button is marked selected and shows trend icons only while state.trendPicked
        // is true.
        FilterButton(
            title = stringResource("discovery_trend").asUiText,
            selected = state.trendPicked,
            textRightDecoration = {
                if (state.trendPicked) {
                    // Enabled trends whose iconRes is null add neither a gap nor an icon, so two
                    // enabled trends with one icon give one 4dp gap and one 16dp image.
                    state.enabledTrends.forEach {
                        it.iconRes?.let { iconRes ->
                            Spacer(modifier = Modifier.width(4.dp))
                            // A null contentDescription leaves these icons unannounced to
                            // accessibility services.
                            Image(
                                painter = painterResource(iconRes),
                                contentDescription = null,
                                modifier = Modifier.size(16.dp)
                            )
                        }
                    }
                }
            },
            onClick = onTrendClick,
            onClearClick = onClearTrendClick
        )

        // The title comes from state.timeframeTextKey, so the label follows whatever key the state
        // holds.
        FilterButton(
            title = stringResource(state.timeframeTextKey).asUiText,
            selected = state.timeframePicked,
            onClick = onTimeframeClick,
            onClearClick = onClearTimeframeClick
        )
        // This spacer is a Row child too, so spacedBy puts 8dp before it; with rightSpace at 0 the
        // row still ends 8dp past the timeframe button.
        Spacer(
            modifier = Modifier.width(rightSpace)
        )
    }
}

@Preview
@Composable
private fun PreviewLight() {
    ForexTheme {
        // Uses the default NewFiltersState and a no-op for every callback.
        NewsFilters(
            state = NewFiltersState(),
            onTrendClick = {},
            onClearTrendClick = {},
            onTimeframeClick = {},
            onClearTimeframeClick = {},
            modifier = Modifier.padding(8.dp)
        )
    }
}

@Preview
@Composable
private fun PreviewDark() {
    ForexTheme(
        darkTheme = true
    ) {
        NewsFilters(
            state = NewFiltersState(),
            onTrendClick = {},
            onClearTrendClick = {},
            onTimeframeClick = {},
            onClearTimeframeClick = {},
            modifier = Modifier.padding(8.dp)
        )
    }
}
