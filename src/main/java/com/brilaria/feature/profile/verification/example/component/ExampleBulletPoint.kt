/*
 * Draws one bullet row: a 6dp circle in the theme's primary colour followed by the given text,
 * with the two centred vertically against each other. Rows are meant to be stacked one after
 * another, and each adds bottom spacing unless isLast is set.
 */
package com.brilaria.feature.profile.verification.example.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors

@Composable
fun ExampleBulletPoint(
    text: String,
    isLast: Boolean = false
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = if (isLast) 0.dp else 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(6.dp)
                .clip(CircleShape)
                .background(forexColors.primary)
        )

        // The 8dp start padding is the gap between the dot and the text. The colour is set on a
        // copy of the shared style, which leaves the theme's typography object unchanged.
        Text(
            modifier = Modifier.padding(start = 8.dp),
            text = text,
            style = ForexTheme.typography.body1Regular14.copy(
                color = forexColors.secondaryOnLight,
            ),
        )
    }
}
