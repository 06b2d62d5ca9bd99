/*
 * Renders a clickable, rounded text label whose fill and text colour change with selection. The
 * caller owns the selected state and reacts to taps.
 */
package com.brilaria.feature.self_trading.instrument_list.screen.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

/**
 * One category pill of the filter row; the selected one is filled with the primary colour.
 */
@Composable
internal fun FilterChip(
    label: String,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    // Both colours depend on the same flag, so they stay paired: primary with primaryOnDark when
    // selected, secondarySurface with primaryOnLight otherwise.
    val background = if (isSelected) forexColors.primary else forexColors.secondarySurface
    val textColor = if (isSelected) forexColors.primaryOnDark else forexColors.primaryOnLight
    // Clipping comes before clickable, so the ripple stays inside the 24dp rounded shape; padding
    // comes after clickable, so the whole padded pill responds to taps.
    Text(
        modifier = Modifier
            .clip(RoundedCornerShape(24.dp))
            .background(background, RoundedCornerShape(24.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        text = label,
        color = textColor,
        style = forexTypography.body2Medium12,
    )
}
