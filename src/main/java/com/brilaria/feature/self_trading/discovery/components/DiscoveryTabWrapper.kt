/*
 * Shows a full-size centered loading indicator while isLoading is true, which is the default when
 * the caller omits it, and composes the caller's content after it in every case.
 */
package com.brilaria.feature.self_trading.discovery.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.brilaria.designsystem.component.ForexLoadingIndicator

@Composable
fun DiscoveryTabWrapper(
    isLoading: Boolean = true,
    content: @Composable () -> Unit
) {
    if (isLoading) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ForexLoadingIndicator()
        }
    }
    // Runs in both branches, so during loading the indicator column and the content are emitted
    // together into the parent layout.
    content()
}
