/*
 * Shows a centered placeholder for an empty open-orders list: an icon above a title and a
 * subtitle, stacked from the top with 12dp and then 8dp gaps. The text comes from the
 * design-system localization by key and is styled with the forex typography and colors, and a
 * preview renders it inside ForexTheme.
 */
package com.brilaria.feature.self_trading.account_overview.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.R
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

@Composable
fun OpenOrdersEmptyState(
    modifier: Modifier = Modifier
) {
    // The caller's modifier is kept and widened to full width, so the horizontal centering spans
    // the whole available width, not just the widest child.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it and the title carries the meaning.
        Image(
            painter = painterResource(R.drawable.ic_orders),
            contentDescription = null,
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = stringResource("orders_open_empty_title"),
            style = forexTypography.title2Medium18.copy(color = forexColors.primaryOnLight),
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource("orders_open_empty_subtitle"),
            style = forexTypography.body1Regular14.copy(color = forexColors.secondaryOnLight),
        )
    }
}

@Preview
@Composable
private fun Preview() {
    ForexTheme {
        OpenOrdersEmptyState()
    }
}
