/*
 * Stores WebView state bundles in memory by string key; the remember helper keeps one manager per
 * composition.
 */
package com.brilaria.feature.self_trading.instrument_card.instrument_widgets

import android.os.Bundle
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

// Менеджер для сохранения состояния WebView
class WidgetWebViewStateManager {
    private val webViewStates = mutableMapOf<String, Bundle>()

    fun saveState(key: String, webView: WebView) {
        val bundle = Bundle()
        webView.saveState(bundle)
        // Saving twice under the same key replaces the earlier bundle.
        webViewStates[key] = bundle
    }

    /**
     * Returns null when nothing was saved for the key.
     */
    fun getState(key: String): Bundle? = webViewStates[key]
}

// Создание и запоминание менеджера
@Composable
fun rememberWidgetWebViewStateManager(): WidgetWebViewStateManager {
    // Plain remember keeps this instance only while the calling composable stays in composition.
    return remember { WidgetWebViewStateManager() }
}
