/*
 * Draws one instrument icon at 26dp, centered in a 32dp box that matches the outer size of the
 * indexed variant, and draws nothing when the icon is null.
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
internal fun SingleIconInstrumentIcon(
    modifier: Modifier = Modifier,
    icon: Int?,
) {
    // A null icon emits nothing, so no 32dp space is reserved.
    if (icon != null) {
        Box(
            modifier = modifier.size(32.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Centering a 26dp image in the 32dp box leaves a 3dp margin on each side.
            Image(
                modifier = Modifier.size(26.dp),
                painter = painterResource(icon),
                contentDescription = null,
            )
        }
    }
}
