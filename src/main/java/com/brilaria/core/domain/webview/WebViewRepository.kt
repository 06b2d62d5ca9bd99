/*
 * Exposes WebView availability as a nullable StateFlow, set from the init callback or by a recheck
 * with a Context.
 */
package com.brilaria.core.domain.webview

import android.content.Context
import kotlinx.coroutines.flow.StateFlow

interface WebViewRepository {
    val isWebViewEnabled: StateFlow<Boolean?>

    suspend fun onWebViewInitialized(isWebViewEnabled: Boolean)

    suspend fun recheckWebViewStatus(context: Context)
}
