package com.brilaria.feature.self_trading

import android.webkit.ValueCallback
import android.webkit.WebView
import com.brilaria.feature.self_trading.trading_chart.vm.TradingChartJsBridge
import com.ixlatec.app.Screen
import org.json.JSONArray
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWebView

/** The chart web views on the screen (those the app gave its bridge), bottom window first. */
fun Screen.chartViews(): List<WebView> = webViews().filter { shadowOf(it).getJavascriptInterface("APIBridge") != null }

/**
 * Robolectric loads no page and runs no JavaScript, so this does what loading the chart page
 * (assets/charting_library/index.html) does, for every chart on the screen: the page finishes loading (the app then
 * calls its initOnReady), and the page's start makes its calls on the app's bridge.
 */
fun Screen.chartPageReady(resolution: String = "1"): Screen = apply {
    chartViews().forEach { shadowOf(it).webViewClient.onPageFinished(it, shadowOf(it).lastLoadedUrl) }
    runUntil(1)
    chartViews().forEach { view ->
        val bridge = shadowOf(view).getJavascriptInterface("APIBridge") as TradingChartJsBridge
        bridge.resolveSymbol()
        val bars = JSONArray(bridge.getBars(resolution, true)).also { Shadow.extract<RecordingWebView>(view).bars = it }
        // the page reports its last bar's time (and its period in seconds); the app's ticks follow it
        if (bars.length() > 0) bridge.saveLastBarTs(bars.getJSONObject(bars.length() - 1).getDouble("time"), "${(resolution.toIntOrNull() ?: 1) * 60}")
        bridge.onDataReady()
        bridge.ticksReady()
        bridge.onChartReady()
    }
    runUntil(1)
}

/** Every script the app handed to [view]'s page, in order (with [RecordingWebView] as the web views' shadow). */
fun scripts(view: WebView): List<String> = Shadow.extract<RecordingWebView>(view).scripts

/** The bars the app handed to [view]'s page when it was last made ready ([chartPageReady]). */
fun bars(view: WebView): JSONArray = Shadow.extract<RecordingWebView>(view).bars

/** Robolectric's web view, keeping every script evaluated in it rather than the last one only. */
@Implements(WebView::class)
class RecordingWebView : ShadowWebView() {
    val scripts = ArrayList<String>()
    var bars = JSONArray()

    @Implementation
    override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) {
        scripts += script
        super.evaluateJavascript(script, callback)
    }
}
