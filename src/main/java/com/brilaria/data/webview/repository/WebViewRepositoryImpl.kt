/*
 * Holds whether the system WebView can be used, as a state flow that other code observes.
 */
package com.brilaria.data.webview.repository

import android.content.Context
import com.brilaria.core.domain.webview.WebViewRepository
import com.brilaria.core.util.webview.WebViewExt
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Null until the application has probed the system WebView.
 */
class WebViewRepositoryImpl : WebViewRepository {

    private val _isWebViewEnabled = MutableStateFlow<Boolean?>(null)

    override val isWebViewEnabled: StateFlow<Boolean?> = _isWebViewEnabled.asStateFlow()

    /**
     * Records the result of the startup probe. Emitting to a MutableStateFlow never suspends, and
     * a value equal to the current one reaches no collector.
     */
    override suspend fun onWebViewInitialized(isWebViewEnabled: Boolean) {
        _isWebViewEnabled.emit(isWebViewEnabled)
    }

    /**
     * Probes the WebView package again and publishes the new answer.
     */
    override suspend fun recheckWebViewStatus(context: Context) {
        _isWebViewEnabled.emit(WebViewExt.isWebViewPackageAvailable(context))
    }
}
