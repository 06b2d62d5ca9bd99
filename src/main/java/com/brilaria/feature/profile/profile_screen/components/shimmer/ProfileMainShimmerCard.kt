/*
 * Draws a static placeholder card with rounded 20.dp corners. It holds a short grey label bar, a
 * 1.dp divider, then two grey bars at 60% and 80% of the available width. Every shape takes its
 * colour from forexColors, and a preview shows the card inside ForexTheme.
 */
package com.brilaria.feature.profile.profile_screen.components.shimmer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors

@Composable
fun ProfileMainShimmerCard() {
    Card(
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(
            containerColor = forexColors.primarySurface,
        ),
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            // Padding comes before size, so the 22.dp bottom gap lies outside the 60×20 block, and
            // clip and background fill only the block.
            Box(
                modifier = Modifier
                    .padding(bottom = 22.dp)
                    .size(width = 60.dp, height = 20.dp)
                    .clip(RoundedCornerShape(5.dp))
                    .background(forexColors.disabledFull),
            )

            // A full-width Spacer that is 1.dp high, painted with the stroke colour, serves as the
            // divider.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(forexColors.stroke),
            )

            Spacer(modifier = Modifier.height(22.dp))

            // The fraction applies to the Column's width inside the card's 16.dp padding: a 300.dp
            // inner width gives a 180.dp bar here and a 240.dp bar below.
            Box(
                modifier = Modifier
                    .padding(bottom = 18.dp)
                    .fillMaxWidth(0.6f)
                    .height(20.dp)
                    .clip(RoundedCornerShape(5.dp))
                    .background(forexColors.disabledFull),
            )

            Box(
                modifier = Modifier
                    .fillMaxWidth(0.8f)
                    .height(20.dp)
                    .clip(RoundedCornerShape(5.dp))
                    .background(forexColors.disabledFull),
            )
        }
    }
}

/**
 * Renders the card alone, with no arguments needed.
 */
@Preview
@Composable
private fun Preview() {
    ForexTheme {
        ProfileMainShimmerCard()
    }
}
