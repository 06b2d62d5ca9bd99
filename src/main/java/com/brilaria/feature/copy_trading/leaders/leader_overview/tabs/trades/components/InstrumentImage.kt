/*
 * Draws a drawable resource as a small circular icon, placed inside the calling Box at the given
 * alignment; it exists only as a BoxScope extension because of that alignment.
 */
package com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.trades.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun BoxScope.InstrumentImage(
    icon: Int,
    alignment: Alignment,
) {
    // The 24dp size is set before the circle clip, so the clip cuts a 24dp circle; FillHeight
    // scales the image to that 24dp height. A null contentDescription makes accessibility services
    // skip the image.
    Image(
        painter = painterResource(id = icon),
        contentDescription = null,
        modifier =
            Modifier
                .size(24.dp)
                .clip(CircleShape)
                .align(alignment),
        contentScale = ContentScale.FillHeight,
    )
}
