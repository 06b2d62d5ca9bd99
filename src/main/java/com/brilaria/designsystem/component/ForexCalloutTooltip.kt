/*
 * Callout tooltips. ForexCalloutTooltip places caller content in a popup at the anchor's top-start
 * corner, shifted by an offset given in dp, and BaseCalloutTooltip supplies the usual card with a
 * title, a body and a close button. The caller owns visibility: the popup exists only while
 * canShowTooltip is true, and the close button only calls onClose, so the caller has to clear that
 * flag to hide it.
 */
package com.brilaria.designsystem.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import com.brilaria.designsystem.R
import com.brilaria.designsystem.theme.ForexTheme

/**
 * Shows [content] in a popup over its anchor while [canShowTooltip]; [anchorVerticalOffset] moves
 * it from the anchor, in dp.
 */
@Composable
fun ForexCalloutTooltip(
    anchorVerticalOffset: Offset,
    canShowTooltip: Boolean,
    content: @Composable () -> Unit,
) {
    // Returning early removes the popup from composition rather than hiding it.
    if (!canShowTooltip) return
    val offset = with(LocalDensity.current) {
        // Both axes are read as dp and rounded to pixels, so at density 2.0 an offset of (8, 12)
        // becomes IntOffset(16, 24).
        IntOffset(anchorVerticalOffset.x.dp.roundToPx(), anchorVerticalOffset.y.dp.roundToPx())
    }
    Popup(alignment = Alignment.TopStart, offset = offset) {
        content()
    }
}

/** The callout's card: a title, a body text and a close button that calls [onClose]. */
@Composable
fun BaseCalloutTooltip(
    text: String,
    body: String,
    onClose: () -> Unit,
) {
    // Width is capped at 280 dp. No end padding is applied, so the close button's 32 dp touch area
    // reaches the card's right edge.
    Row(
        modifier = Modifier
            .widthIn(max = 280.dp)
            .background(ForexTheme.colors.snackbarBackground, RoundedCornerShape(12.dp))
            .padding(start = 12.dp, top = 12.dp, bottom = 12.dp),
    ) {
        // The weighted text column takes all width left over after the close button.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = text, style = ForexTheme.typography.subtitle2Medium14, color = ForexTheme.colors.primaryOnDark)
            Text(text = body, style = ForexTheme.typography.caption2Regular12, color = ForexTheme.colors.primaryOnDark)
        }
        IconButton(onClick = onClose, modifier = Modifier.size(32.dp)) {
            Icon(
                painter = painterResource(R.drawable.ic_close_24),
                contentDescription = null,
                tint = ForexTheme.colors.primaryOnDark,
            )
        }
    }
}
