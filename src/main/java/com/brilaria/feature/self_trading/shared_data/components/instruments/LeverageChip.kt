/*
 * Shows a leverage value as a small text chip, with a yellow rounded background and
 * warning-colored text taken from the design-system theme.
 */
package com.brilaria.feature.self_trading.shared_data.components.instruments

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

@Composable
internal fun LeverageChip(
    leverage: String,
) {
    // Because the background comes before the padding, the 4dp and 1dp insets fall inside the
    // colored shape and do not surround it.
    Text(
        modifier = Modifier
            .background(
                color = forexColors.yellowBackground,
                shape = RoundedCornerShape(6.dp),
            )
            .padding(horizontal = 4.dp, vertical = 1.dp),
        text = leverage,
        style = forexTypography.overlineMedium10,
        color = forexColors.warning,
    )
}
