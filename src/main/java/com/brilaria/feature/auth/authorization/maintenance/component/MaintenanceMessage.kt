/*
 * Draws one maintenance notice as a full-width rounded card. Inside a padded column it stacks an
 * optional title, then the date, then the body text, using colours and text styles from the Forex
 * theme. A private preview shows the card with sample strings inside ForexTheme.
 */
package com.brilaria.feature.auth.authorization.maintenance.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

@Composable
internal fun MaintenanceMessage(
    date: String,
    title: String?,
    text: String,
) {
    // The card spans the full available width with 20dp corners. Its container uses
    // secondarySurface, not the default Material card colour.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(
            containerColor = forexColors.secondarySurface
        )
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            // A null title and an empty title are both skipped, and the 4dp spacer goes with them.
            // The date then sits at the top of the column with no extra gap.
            title?.let {
                if (it.isNotEmpty()) {
                    Text(
                        text = it,
                        color = forexColors.primaryOnLight,
                        style =  forexTypography.title3SemiBold16
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                }
            }
            // The date and body are always drawn, even when they are empty strings. The date uses
            // the primary on-light colour and the body the secondary one.
            Text(
                text = date,
                color = forexColors.primaryOnLight,
                style = forexTypography.subtitle2Medium14
            )
            // The 8dp gap between the date and the body is twice the 4dp gap below the title.
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = text,
                color = forexColors.secondaryOnLight,
                style = forexTypography.body1Regular14,
            )
        }
    }
}

@Preview(device = Devices.PHONE, showBackground = false, showSystemUi = false)
@Composable
private fun Preview() {
    // The preview wraps the card in ForexTheme, from the same theme package that supplies
    // forexColors and forexTypography.
    ForexTheme {
        MaintenanceMessage(
            date = "Jan 10, Jan 13",
            title = "Server Update",
            text = "We are updating our servers for better performance. Only affect open markets."
        )
    }
}
