/*
 * Draws a circular 48 dp icon button with a caption centred beneath it, using the forex theme
 * colours and typography. The button and the composable share one interaction source, so the
 * button's press state switches its fill between the pressed and normal primary colours. Clicks go
 * to the caller's onClick, which does nothing by default.
 */
package com.brilaria.designsystem.component.buttons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

@Composable
fun ForexButtonWithDescription(
    @DrawableRes icon: Int,
    title: String,
    onClick: () -> Unit = {},
) {
    // Remembered so the same source survives recomposition and keeps tracking the button's
    // touches.
    val interactionSource = remember { MutableInteractionSource() }
    // Delegated state recomposes this composable when a press starts or ends, which swaps the
    // container colour below.
    val isPressed by interactionSource.collectIsPressedAsState()
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Button(
            onClick = onClick,
            modifier = Modifier.size(48.dp),
            shape = CircleShape,
            colors = ButtonDefaults.buttonColors(
                containerColor = if (isPressed)
                    forexColors.primaryButtonPressed
                else
                    forexColors.primary,
            ),
            contentPadding = PaddingValues(0.dp),
            interactionSource = interactionSource,
        ) {
            // The icon has no content description; the title text is a separate element below the
            // button.
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                tint = forexColors.primaryOnDark,
            )
        }
        // Puts an 8 dp gap between the circle and the caption.
        Spacer(modifier = Modifier.height(8.dp))
        // Copying the caption style overrides only its colour and keeps the theme's other text
        // attributes.
        Text(
            text = title,
            style = forexTypography.caption2Regular12.copy(
                color = forexColors.primaryOnLight,
            ),
        )
    }
}
