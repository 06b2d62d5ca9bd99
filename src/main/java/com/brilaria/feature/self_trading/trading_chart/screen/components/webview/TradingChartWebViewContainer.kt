/*
 * Hosts a chart page in an Android WebView inside Compose and lets TradingChartViewModel drive it
 * through flows. Script strings are evaluated, reload signals reload the chart URL, and
 * initialization values attach a JavaScript bridge before loading a URL. The shared chartWebView
 * state holds the view from the AndroidView factory and is cleared on release, so each effect
 * reaches the view through a null-safe call that does nothing while no view exists.
 */
package com.brilaria.feature.self_trading.trading_chart.screen.components.webview

import android.graphics.Bitmap
import android.os.Build
import android.webkit.WebView
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brilaria.feature.self_trading.trading_chart.model.TradingChartConfig
import com.brilaria.feature.self_trading.trading_chart.screen.components.ChartLoadingIndicator
import com.brilaria.feature.self_trading.trading_chart.vm.TradingChartViewModel
import timber.log.Timber

@Composable
fun TradingChartWebViewContainer(
    modifier: Modifier = Modifier,
    instrumentName: String?,
    isSmallChart: Boolean,
    vm: TradingChartViewModel,
    getChartSnapshot: Boolean,
    onChartCaptured: (ImageBitmap) -> Unit,
) {
    val context = LocalContext.current
    val chartWebView = remember { mutableStateOf<WebView?>(null) }
    val activity = LocalActivity.current
    val window = activity?.window

    // Capture a snapshot of the chart once the WebView has been laid out
    LaunchedEffect(getChartSnapshot) {
        val webViewView = chartWebView.value
        val webWidth = webViewView?.width
        val webHeight = webViewView?.height
        // The effect reruns on every change of getChartSnapshot; a view with zero width or height,
        // for example 0 by 600, is skipped so no empty bitmap is captured.
        val isWebViewPrepared =
            webWidth != null && webHeight != null && webWidth > 0 && webHeight > 0
        if (webViewView != null && window != null && isWebViewPrepared && Build.VERSION.SDK_INT >= 26) {
            captureBitmap(
                webViewView,
                window
            ) { bitmap: Bitmap? ->
                if (bitmap == null) return@captureBitmap
                onChartCaptured(bitmap.asImageBitmap())
            }
        }
    }

    // LaunchedEffect to handle instrumentName changes
    LaunchedEffect(instrumentName) {
        // A null or blank name such as "  " skips setup, leaving the previous setup in place.
        if (!instrumentName.isNullOrBlank()) {
            vm.setup(instrumentName, isSmallChart)
        }
    }

    // LaunchedEffect to handle WebView instructions
    LaunchedEffect(vm) {
        vm.webViewInstructions.collect { instructions ->
            chartWebView.value?.evaluateJavascript(instructions) {
                Timber.d("WebView evaluate Javascript: $instructions")
            }
        }
    }

    // LaunchedEffect to handle chart reload requests
    LaunchedEffect(vm) {
        vm.reloadChart.collect {
            chartWebView.value?.loadUrl(TradingChartConfig.CHART_URL)
        }
    }

    val selectedInstrument = vm.selectedInstrument.collectAsStateWithLifecycle().value

    // Chart initialization
    LaunchedEffect(selectedInstrument) {
        if (selectedInstrument == null) return@LaunchedEffect
        // Restarting on a new selectedInstrument cancels the previous collection, and the bridge
        // is added before loadUrl so the page can reach it.
        vm.chartInitialization.collect { (jsBridge, bridgeName, url) ->
            chartWebView.value?.apply {
                addJavascriptInterface(jsBridge, bridgeName)
                loadUrl(url)
            }
        }
    }

    // Lifecycle-aware selection
    LifecycleStartEffect(selectedInstrument) {
        if (selectedInstrument != null) {
            vm.selectInstrument()
            vm.reload()
            vm.initialise()
        }
        onStopOrDispose {
            vm.unselectInstrument()
        }
    }

    // Cleanup
    DisposableEffect(vm) {
        onDispose {
            vm.dispose()
            chartWebView.value?.stopLoading()
            chartWebView.value?.destroy()
        }
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { _ ->
                val view = TradingChartWebView(context) {
                    vm.loadChart()
                }
                chartWebView.value = view
                view
            },
            onRelease = {
                chartWebView.value = null
            }
        )

        // Inside the centered Box, the indicator is drawn above the WebView.
        val isLoading = vm.isChartLoading.collectAsStateWithLifecycle()
        ChartLoadingIndicator(isLoading = isLoading.value)
    }
}
