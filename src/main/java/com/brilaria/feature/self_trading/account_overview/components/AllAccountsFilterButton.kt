/*
 * Draws a flat, rounded, 40 dp high extended floating action button with one localized label and
 * passes each click to the caller's onClick. The theme's primary colour fills the button and the
 * selected tab text colour is used for its label.
 */
package com.brilaria.feature.self_trading.account_overview.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme

@Composable
fun AllAccountsFilterButton(onClick: () -> Unit) {
    // Only the resting elevation is set to zero, so the button has no shadow at rest; the pressed,
    // focused and hovered elevations keep the library defaults.
    val elevation = FloatingActionButtonDefaults.elevation(
        defaultElevation = 0.dp,
    )
    // The clip trims the drawn button to 14 dp corners, whatever shape the button would use by
    // default.
    ExtendedFloatingActionButton(
        onClick = onClick,
        modifier = Modifier
            .height(40.dp)
            .clip(shape = RoundedCornerShape(14.dp)),
        containerColor = ForexTheme.colors.primary,
        elevation = elevation,
    ) {
        // The 5 dp spacing applies only between children, and with the single Text child below it
        // adds no space.
        Row(
            modifier = Modifier.padding(horizontal = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(5.dp),
        ) {
            Text(
                style = ForexTheme.typography.body1Medium14,
                color = ForexTheme.colors.tabTextSelected,
                text = stringResource("all_accounts_filter"),
            )
        }
    }
}
