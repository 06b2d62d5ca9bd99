/*
 * Maps each button size to a numeric height, content padding and a text style taken from the theme
 * typography.
 */
package com.brilaria.designsystem.component.buttons.model

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.theme.forexTypography

enum class ButtonSize(val height: Int, val paddingValues: PaddingValues) {
    LARGE(height = 56, paddingValues = PaddingValues(16.dp)),
    MEDIUM(height = 40, paddingValues = PaddingValues(horizontal = 16.dp, vertical = 8.dp)),
    SMALL(height = 32, paddingValues = PaddingValues(horizontal = 12.dp, vertical = 8.dp)),
    /**
     * Each BOLD entry has the same height and padding as its plain counterpart and differs only in
     * text style.
     */
    LARGE_BOLD(height = 56, paddingValues = PaddingValues(16.dp)),
    MEDIUM_BOLD(height = 40, paddingValues = PaddingValues(horizontal = 16.dp, vertical = 8.dp)),
    SMALL_BOLD(height = 32, paddingValues = PaddingValues(horizontal = 12.dp, vertical = 8.dp));

    val textStyle: TextStyle
        @Composable get() = when (this) {
            LARGE -> forexTypography.buttonLargeMedium14
            // MEDIUM shares LARGE's style, so the two differ only in height and padding.
            MEDIUM -> forexTypography.buttonLargeMedium14
            SMALL -> forexTypography.buttonSmallMedium12
            LARGE_BOLD -> forexTypography.buttonLargeBold14
            MEDIUM_BOLD -> forexTypography.buttonLargeBold14
            // Builds a bold small style by copying the small style and taking only the font weight
            // from the large bold style, so its other attributes stay as in the small style.
            SMALL_BOLD -> forexTypography.buttonSmallMedium12.copy(
                fontWeight = forexTypography.buttonLargeBold14.fontWeight
            )
        }
}
