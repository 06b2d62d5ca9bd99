/*
 * Shows an empty state for an events list: a calendar illustration, a title and a hint line,
 * centred and stacked from the top. The texts come from the design system's string lookup by key,
 * and the styling comes from the Forex theme values. The caller supplies size and placement
 * through the modifier.
 */
package com.brilaria.feature.self_trading.discovery.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.R
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

@Composable
internal fun DiscoveryEmptyEvents(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The fixed 137 by 146 dp size keeps the illustration the same whatever space the parent
        // gives.
        Image(
            painter = painterResource(id = R.drawable.ic_empty_calendar_events),
            contentDescription = stringResource("analytics_no_events_title"),
            modifier = Modifier.size(width = 137.dp, height = 146.dp),
        )
        Text(
            text = stringResource("analytics_no_events_title"),
            style = forexTypography.title1Medium28,
            color = forexColors.primaryOnLight,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp)
        )
        // Secondary text colour makes the hint read as less important than the title.
        Text(
            text = stringResource("calendar_filter_no_results"),
            style = forexTypography.body1Regular14,
            color = forexColors.secondaryOnLight,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * The preview wraps the component in ForexTheme so the theme's typography and colours it reads are
 * available.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    ForexTheme {
        DiscoveryEmptyEvents()
    }
}
