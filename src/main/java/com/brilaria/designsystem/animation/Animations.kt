/*
 * Animates a horizontal bias toward the target and exposes it as a vertically centred alignment
 * state.
 */
package com.brilaria.designsystem.animation

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.BiasAlignment

@Composable
fun animateHorizontalAlignmentAsState(
    targetBiasValue: Float,
): State<BiasAlignment> {
    val bias = animateFloatAsState(targetBiasValue, label = "")
    // Reading bias.value here ties the alignment to the animation: -1f is start, 0f centre, 1f
    // end.
    return derivedStateOf { BiasAlignment(bias.value, 0f) }
}
