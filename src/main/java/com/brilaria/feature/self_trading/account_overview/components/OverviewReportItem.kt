/*
 * Draws one label and value row for an account overview report, with the label at the start in the
 * theme's secondary colour, the value pushed to the end in the primary colour, and a preview that
 * shows a sample balance.
 */
package com.brilaria.feature.self_trading.account_overview.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.theme.ForexTheme

@Composable
fun OverviewReportItem(
    label:String,
    value:String,

) {
    // The fixed 36dp height keeps rows even when stacked, and both texts are centred vertically
    // inside it.
    Row(
        modifier = Modifier.height(36.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
        ) {
        Text(
            text = label,
            style = ForexTheme.typography.body1Regular14.copy(
                color = ForexTheme.colors.secondaryOnLight
            )
        )

        // The weighted spacer takes all width the two texts leave over, which pushes the value to
        // the row's end.
        Spacer(Modifier.weight(1f))

        Text(
            text = value,
            style = ForexTheme.typography.body1Medium14.copy(
                color = ForexTheme.colors.primaryOnLight
            )
        )

    }
}

@Preview
@Composable
private fun Preview() {
    // The preview is wrapped in ForexTheme, the same theme the row's typography and colours are
    // read from.
    ForexTheme {
        OverviewReportItem(
            "trade_balance",
            value = "$ 17456360.000000",

            )
    }
}
