/*
 * Draws a loading placeholder laid out like an active-account card: a rounded surface holding a
 * two-bar title block with a circular icon, four label/value rows, a divider and four action
 * placeholders. The header row, each data row and the action row each apply forexShimmer(true) to
 * their own Row. ShimmerRowItem builds one data row and is called once per row with a different
 * label width. A preview renders the card inside ForexTheme.
 */
package com.brilaria.feature.profile.accounts.my_accounts.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.component.shimmer.CircleShimmerElement
import com.brilaria.designsystem.component.shimmer.forexShimmer
import com.brilaria.designsystem.component.shimmer.ShimmerElement
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.feature.profile.accounts.accounts_shared.components.ActionShimmerItem

@Composable
fun ActiveAccountShimmerCard(
    modifier: Modifier = Modifier,
) {
    // Clip comes before background so the surface colour is painted only inside the 20.dp rounded
    // corners; the reverse order would fill square corners.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(forexColors.primarySurface)
    ) {
        // Padding sits inside the clipped surface, so all placeholders keep a 16.dp inset from the
        // card edge.
        Column(
            modifier = Modifier.padding(16.dp)
        ) {
            Row(modifier = Modifier.forexShimmer(true)) {
                Column {
                    // Account Title
                    ShimmerElement(
                        modifier = Modifier
                            .fillMaxWidth(0.49854228f)
                            .height(16.dp),
                        color = forexColors.secondarySurface,
                        shape = RoundedCornerShape(16.dp)
                    )

                    Spacer(modifier = Modifier.height(4.dp))

                    // The subtitle bar is 12.dp tall against the title's 16.dp, with its width set
                    // as a fraction of the available width rather than in dp.
                    ShimmerElement(
                        modifier = Modifier
                            .fillMaxWidth(0.5947522f)
                            .height(12.dp),
                        color = forexColors.secondarySurface,
                        shape = RoundedCornerShape(16.dp)
                    )
                }

                // The weighted spacer takes whatever width the title column leaves, pushing the
                // circle to the row's end.
                Spacer(modifier = Modifier.weight(1f))

                // Star Icon
                CircleShimmerElement(
                    modifier = Modifier.size(24.dp),
                    color = forexColors.secondarySurface
                )
            }

            Spacer(modifier = Modifier.height(12.dp))

            // Rows of Account Data
            ShimmerRowItem(titleWidth = 90.dp)
            // The rows differ only in label width, growing from 90.dp to 136.dp, so the labels do
            // not line up as identical bars.
            ShimmerRowItem(titleWidth = 103.dp)
            ShimmerRowItem(titleWidth = 122.dp)
            ShimmerRowItem(titleWidth = 136.dp)

            HorizontalDivider(
                modifier = Modifier.padding(vertical = 16.dp),
                thickness = 1.dp,
                color = forexColors.dividerOnSurfacePrimary
            )

            // Bottom Action Icons
            Row(modifier = Modifier.forexShimmer(true)) {
                // Equal weights split the row evenly; for example, a 320.dp row gives each of the
                // four items 80.dp.
                ActionShimmerItem(modifier = Modifier.weight(1f))
                ActionShimmerItem(modifier = Modifier.weight(1f))
                ActionShimmerItem(modifier = Modifier.weight(1f))
                ActionShimmerItem(modifier = Modifier.weight(1f))
            }
        }
    }
}

@Composable
private fun ShimmerRowItem(titleWidth: Dp) {
    // Each row is fixed at 36.dp with centred content, so the four rows take 144.dp in total.
    Row(
        modifier = Modifier
            .height(36.dp)
            .forexShimmer(true),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ShimmerElement(
            modifier = Modifier.size(width = titleWidth, height = 20.dp)
        )
        // This spacer pushes the fixed 95.dp value bar to the right edge, whatever the label
        // width.
        Spacer(modifier = Modifier.weight(1f))
        ShimmerElement(
            modifier = Modifier.size(width = 95.dp, height = 20.dp)
        )
    }
}

@Preview
@Composable
private fun PreviewDark() {
    ForexTheme(true) {
        ActiveAccountShimmerCard()
    }
}
