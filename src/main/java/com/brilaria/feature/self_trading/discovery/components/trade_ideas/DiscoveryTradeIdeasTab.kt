/*
 * Shows trade ideas in a web view inside the discovery tab wrapper. The public composable forwards
 * to a private one, which keeps the created view in remembered state so an effect keyed on the
 * state's URL can call loadUrl on it, while page progress goes to the caller's callback.
 */
package com.brilaria.feature.self_trading.discovery.components.trade_ideas

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.viewinterop.AndroidView
import com.brilaria.feature.self_trading.discovery.components.DiscoveryTabWrapper

@Composable
fun DiscoveryTradeIdeasTab(
    uiState: DiscoveryTradeIdeasViewModel.DiscoveryTradeIdeasState,
    onProgressChanged: (Int) -> Unit = remember { { _ -> } }
) {
    DiscoveryTradeIdeasTabContent(
        uiState = uiState,
        onProgressChanged = onProgressChanged
    )
}

@Composable
private fun DiscoveryTradeIdeasTabContent(
    uiState: DiscoveryTradeIdeasViewModel.DiscoveryTradeIdeasState = DiscoveryTradeIdeasViewModel.DiscoveryTradeIdeasState(),
    onProgressChanged: (Int) -> Unit = remember { { _ -> } }
) {
    // Stays null until the AndroidView factory runs, so a URL change before then loads nothing.
    var webView by remember { mutableStateOf<TradeIdeasWebView?>(null) }
    // Reload the already created web view whenever the URL changes
    LaunchedEffect(uiState.url) {
        webView?.loadUrl(uiState.url)
    }
    DiscoveryTabWrapper(
        isLoading = uiState.isLoading
    ) {
        Column {
            // The factory is remembered per callback and stores each new view for the URL effect.
            AndroidView(
                factory = remember(onProgressChanged) { { ctx: Context ->
                    TradeIdeasWebView(ctx, onProgressChanged = onProgressChanged).also { webView = it } }
                }
            )
        }
    }
}
