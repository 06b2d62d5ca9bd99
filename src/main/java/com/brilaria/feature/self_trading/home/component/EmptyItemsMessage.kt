/*
 * Shows one text, centred across the full width in the secondary body style, as the placeholder
 * for an empty list.
 */
package com.brilaria.feature.self_trading.home.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

/**
 * A centred message in the secondary colour, shown in place of an empty list.
 */
@Composable
internal fun EmptyItemsMessage(
    modifier: Modifier = Modifier,
    text: String,
) {
    // The caller's modifier comes first, so its settings apply before the full width and the 16.dp
    // padding added here.
    Text(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        text = text,
        textAlign = TextAlign.Center,
        style = forexTypography.body1Regular14.copy(color = forexColors.secondaryOnLight)
    )
}
