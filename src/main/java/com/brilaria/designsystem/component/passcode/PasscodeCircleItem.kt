/*
 * Draws one passcode indicator dot on a 24dp canvas, in the theme's primary color when filled and
 * its tertiary-on-light color when empty. The draw lambda is remembered per fill state and color,
 * and the two previews render both states inside the theme.
 */
package com.brilaria.designsystem.component.passcode

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.theme.ForexTheme

@Composable
fun PasscodeCircleItem(isFilled: Boolean = false) {
    val color = if (isFilled) ForexTheme.colors.primary else ForexTheme.colors.tertiaryOnLight

    // The draw lambda is keyed on isFilled and color, so a new one is built only when either
    // changes and recomposition otherwise reuses it.
    Canvas(
        modifier = Modifier.size(24.dp),
        onDraw = remember<DrawScope.() -> Unit>(isFilled, color) {
            {
                // drawCircle centers on the canvas by default, and on the 24dp canvas minDimension
                // / 4 gives a 6dp radius, so the dot is 12dp wide.
                drawCircle(
                    color = color,
                    radius = size.minDimension / 4,
                    alpha = 1f,
                    style = Fill,
                )
                if (isFilled) {
                    drawCircle(
                        color = color,
                        radius = size.minDimension / 4,
                        alpha = 1f,
                        style = Fill,
                    )
                }
            }
        }
    )
}

@Composable
@Preview(showBackground = true)
private fun PasscodeCircleItemPreview() {
    ForexTheme {
        Box(modifier = Modifier.padding(16.dp)) {
            PasscodeCircleItem()
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun PasscodeCircleItemFilledPreview() {
    ForexTheme {
        Box(modifier = Modifier.padding(16.dp)) {
            PasscodeCircleItem(isFilled = true)
        }
    }
}
