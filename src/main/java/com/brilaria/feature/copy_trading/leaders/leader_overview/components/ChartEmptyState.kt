/*
 * Draws a column, stacked from the top, with an illustration above a centered caption whose text
 * is looked up by key through the design system's stringResource.
 */
package com.brilaria.feature.copy_trading.leaders.leader_overview.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.R
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme

@Composable
fun ChartEmptyState(
    modifier: Modifier = Modifier,
) {
    // Only the column receives the caller's modifier, so the caller decides size and placement;
    // the children are centered horizontally.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription makes accessibility services treat the image as decorative, so
        // only the caption is announced.
        Image(
            painter = painterResource(R.drawable.img_chart_not_found),
            contentDescription = null,
        )
        // The caption uses a fresh Modifier, with 16dp on each side and an 8dp gap below the
        // image.
        Text(
            text = stringResource("leaders_details_chart_empty_state_description"),
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
            color = ForexTheme.colors.secondaryOnLight,
            style = ForexTheme.typography.caption1Regular14,
            textAlign = TextAlign.Center,
        )
    }
}
