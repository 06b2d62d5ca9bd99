/*
 * Draws two drawable resources as one 32dp badge, with the first icon in the top-left corner and
 * the second in the bottom-right.
 */
package com.brilaria.designsystem.component.instrument_icons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun DoubleIconInstrumentIcon(
    modifier: Modifier = Modifier,
    icon1: Int? = null,
    icon2: Int? = null,
) {
    // Nothing is drawn unless both icons are present
    if (icon1 == null || icon2 == null) return

    // Each 24dp image in a 32dp box is shifted 8dp from the other, so they overlap by 16dp on both
    // axes.
    Box(
        modifier = modifier.size(32.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(icon1),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopStart)
                .size(24.dp)
        )

        // Composed after the first image, so it is drawn on top where the two overlap.
        Image(
            painter = painterResource(icon2),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .size(24.dp)
        )
    }
}
