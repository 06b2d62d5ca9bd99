/*
 * Adapts fixed ripple settings to IndicationNodeFactory. Each call to create builds a new
 * DelegatingRippleNode for the given interaction source, passing the colour as a lambda that
 * returns the stored value.
 */
package com.brilaria.designsystem.util

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.unit.Dp

/**
 * Makes a [DelegatingRippleNode] with the given look for each interaction source.
 */
internal data class CustomNodeFactory(
    private val bounded: Boolean,
    private val radius: Dp,
    private val color: Color,
    private val rippleAlpha: RippleAlpha,
) : IndicationNodeFactory {
    /**
     * As a data class, two factories with equal settings compare equal, which Compose uses to
     * decide whether an indication has changed.
     */
    override fun create(interactionSource: InteractionSource): DelegatableNode =
        DelegatingRippleNode(interactionSource, bounded, radius, { color }, rippleAlpha)
}
