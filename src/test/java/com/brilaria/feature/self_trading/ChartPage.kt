package com.brilaria.feature.self_trading

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.brilaria.feature.self_trading.trading_chart.vm.TradingChartJsBridge
import com.ixlatec.app.Screen
import org.robolectric.Shadows.shadowOf

/**
 * Robolectric runs no JavaScript, so this does what the chart page (assets/charting_library/index.html) does once
 * the app has called its initOnReady: the calls its start makes on the app's bridge, for every chart on the screen.
 */
fun Screen.chartPageReady(resolution: String = "1"): Screen = apply {
    fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
    windows().flatMap { all(it) }.filterIsInstance<WebView>()
        .mapNotNull { shadowOf(it).getJavascriptInterface("APIBridge") as? TradingChartJsBridge }
        .forEach { bridge ->
            bridge.resolveSymbol()
            bridge.getBars(resolution, true)
            bridge.onDataReady()
            bridge.ticksReady()
            bridge.onChartReady()
        }
    runUntil(1)
}
