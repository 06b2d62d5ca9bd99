/*
 * Modifier node that adds a ripple when it is attached and works out the ripple's tint lazily.
 * Because it implements CompositionLocalConsumerModifierNode, it can read composition locals, so
 * an unspecified color falls back to LocalContentColor. All ripple drawing is delegated to the
 * node that createRippleModifierNode returns.
 */
package com.brilaria.designsystem.util

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.createRippleModifierNode
import androidx.compose.material3.LocalContentColor
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.unit.Dp

internal class DelegatingRippleNode(
    private val interactionSource: InteractionSource,
    private val bounded: Boolean,
    private val radius: Dp,
    private val color: ColorProducer,
    private val rippleAlpha: RippleAlpha,
) : DelegatingNode(), CompositionLocalConsumerModifierNode {

    /**
     * The delegate is created once per attach. The color lambda runs only when it is invoked, so
     * LocalContentColor is read at that moment rather than captured here, and the fixed alpha is
     * likewise wrapped in a provider lambda.
     */
    override fun onAttach() {
        // Use the given color when it is specified, otherwise fall back to the local content color.
        val calculateColor = ColorProducer {
            val userDefinedColor = color()
            if (userDefinedColor.isSpecified) {
                userDefinedColor
            } else {
                currentValueOf(LocalContentColor)
            }
        }

        delegate(
            createRippleModifierNode(
                interactionSource = interactionSource,
                bounded = bounded,
                radius = radius,
                color = calculateColor,
                rippleAlpha = { rippleAlpha }
            )
        )
    }
}
