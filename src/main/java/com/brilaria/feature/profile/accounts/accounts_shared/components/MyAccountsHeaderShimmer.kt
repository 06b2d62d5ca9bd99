/*
 * Draws a loading placeholder for the accounts header: a full-width 56.dp row with a small rounded
 * block on the left and a larger one on the right. Both blocks use the primary surface colour, and
 * the shimmer modifier is applied to the whole row rather than to each element.
 */
package com.brilaria.feature.profile.accounts.accounts_shared.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.component.shimmer.forexShimmer
import com.brilaria.designsystem.component.shimmer.ShimmerElement
import com.brilaria.designsystem.theme.ForexTheme

@Composable
fun MyAccountsHeaderShimmer() {
    Row(
        modifier = Modifier
            .forexShimmer(true)
            .fillMaxWidth()
            .height(56.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {

        ShimmerElement(
            modifier = Modifier
                .height(24.dp)
                .width(162.dp),
            color = ForexTheme.colors.primarySurface,
            shape = RoundedCornerShape(20.dp),
        )

        // The weighted spacer takes whatever width the two fixed blocks leave, pushing the second
        // one to the right edge; on a 360.dp row it gets 360 − 162 − 120 = 78.dp.
        Spacer(modifier = Modifier.weight(1f))

        ShimmerElement(
            modifier = Modifier
                .height(40.dp)
                .width(120.dp),
            color = ForexTheme.colors.primarySurface,
            shape = RoundedCornerShape(25.dp),
        )
    }
}
