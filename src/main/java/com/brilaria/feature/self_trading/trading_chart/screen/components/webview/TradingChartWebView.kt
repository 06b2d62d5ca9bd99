/*
 * A WebView set up to host the trading chart page: it fills its parent, is transparent and runs
 * JavaScript. It calls onLoadChart only when a finished load is TradingChartConfig.CHART_URL. Page
 * console output goes to the debug log.
 */
package com.brilaria.feature.self_trading.trading_chart.screen.components.webview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.brilaria.feature.self_trading.trading_chart.model.TradingChartConfig
import timber.log.Timber

class TradingChartWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    onLoadChart: () -> Unit
) : WebView(context, attrs, defStyle) {
    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        setBackgroundColor(Color.TRANSPARENT)
        isFocusable = true
        isFocusableInTouchMode = true
        settings.apply {
            // A cached copy is used whenever one exists, even if stale; the network is used only
            // when nothing is cached.
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            loadWithOverviewMode = true
            useWideViewPort = true
            builtInZoomControls = true
            javaScriptEnabled = true
            allowFileAccessFromFileURLs = true
            // A text zoom of 100 keeps the page's text at its own size whatever the system font
            // scale is.
            textZoom = 100
        }
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (url == TradingChartConfig.CHART_URL)
                    onLoadChart()
            }
        }
        webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                Timber.d("Chrome message: ${consoleMessage?.message()}")
                return super.onConsoleMessage(consoleMessage)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Parents are told not to intercept on each event, so pans and pinches reach the chart
        // instead of an enclosing scroller.
        requestDisallowInterceptTouchEvent(true)
        return super.onTouchEvent(event)
    }
}
