/*
 * Draws a small rounded chip labeled with the order direction, colored by that direction. The Box
 * clips to 6dp corners before painting, so the background fills only the rounded shape.
 */
package com.brilaria.feature.self_trading.shared_data.components.orders

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.brilaria.core.domain.orders.model.OrderDirection
import com.brilaria.designsystem.theme.ForexTheme

@Composable
fun OrderDirectionChip(
    orderDirection: OrderDirection
) {
    // Only BUY gets the success color; every other OrderDirection, including any added later, gets
    // the dangerous color.
    val backgroundColor = when(orderDirection) {
        OrderDirection.BUY -> ForexTheme.colors.successButtonDefault
        else -> ForexTheme.colors.dangerousPrimaryButtonDefault
    }

    Box(
        modifier = Modifier
            .padding(top = 1.dp)
            .clip(RoundedCornerShape(6.dp))
            .background(backgroundColor),
        contentAlignment = Alignment.TopStart

    ) {
        Text(
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
            text = orderDirection.name.uppercase(),
            style = ForexTheme.typography.overlineMedium10.copy(
                color = ForexTheme.colors.primaryOnDark
            )
        )
    }
}
