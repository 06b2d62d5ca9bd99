/*
 * Renders a Compose color as an uppercase #RRGGBB string and drops alpha; each channel is rounded,
 * so 0.5 becomes 128, written 80.
 */
package com.brilaria.core.util.extension

import androidx.compose.ui.graphics.Color
import kotlin.math.roundToInt

private const val HEX_COLOR_WITHOUT_ALPHA_TEMPLATE = "#%02X%02X%02X"

fun Color.toHexWithoutAlpha(): String {
    val red = (red * 255).roundToInt()
    val green = (green * 255).roundToInt()
    val blue = (blue * 255).roundToInt()

    return String.format(
        HEX_COLOR_WITHOUT_ALPHA_TEMPLATE,
        red,
        green,
        blue
    )
}
