/*
 * Shows a full-size box, filled with the theme's primary background, with a centred 40 dp loading
 * indicator while isLoading is true. When it is false, nothing is composed.
 */
package com.brilaria.feature.self_trading.trading_chart.screen.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.component.ForexLoadingIndicator
import com.brilaria.designsystem.theme.forexColors

/**
 * Loading indicator overlay for chart.
 *
 */
@Composable
fun ChartLoadingIndicator(
    isLoading: Boolean,
    modifier: Modifier = Modifier
) {
    // With isLoading false nothing is emitted, so this call takes no space and covers nothing.
    if (isLoading) {
        // The filled background hides whatever sits beneath, and fillMaxSize stretches the box
        // across the space the caller's modifier allows.
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(forexColors.primaryBackground),
            contentAlignment = Alignment.Center
        ) {
            ForexLoadingIndicator(
                modifier = Modifier.size(40.dp)
            )
        }
    }
}
