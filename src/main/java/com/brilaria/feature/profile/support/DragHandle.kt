/*
 * Draws a 40 by 4 dp bar with 2dp corners, centred in a full-width box.
 */
package com.brilaria.feature.profile.support

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The support sheet's handle: a short rounded bar in [color], centred above the content.
 */
@Composable
internal fun DragHandle(color: Color) {
    // The outer box fills the width so Alignment.Center can centre the bar. Its padding gives the
    // handle 32dp of total height (8 + 4 + 20).
    Box(modifier = Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 20.dp), contentAlignment = Alignment.Center) {
        // A 2dp corner radius is half the 4dp height, so both ends of the bar are fully round.
        Box(modifier = Modifier.size(width = 40.dp, height = 4.dp).background(color, RoundedCornerShape(2.dp)))
    }
}
