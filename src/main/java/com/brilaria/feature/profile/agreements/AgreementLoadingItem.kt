/*
 * Draws a fixed stack of shimmer bars that stand in for the agreement list; it takes no input and
 * holds no state.
 */
package com.brilaria.feature.profile.agreements

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.component.shimmer.ShimmerElement

/**
 * Placeholder rows shown while the agreements load.
 */
@Composable
internal fun AgreementLoadingItem() {
    Column {
        // The count is fixed at six and does not depend on how many agreements will load.
        repeat(6) {
            // Padding comes after height, so each bar takes 56dp in total, with 8dp of bottom
            // padding inside that height.
            ShimmerElement(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .padding(bottom = 8.dp)
            )
        }
    }
}
