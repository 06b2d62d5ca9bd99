/*
 * Provides a WebView that fills its parent, draws over a transparent background, runs JavaScript
 * and passes every page-load progress value to a callback given at construction.
 */
package com.brilaria.feature.self_trading.discovery.components.trade_ideas

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView

internal class TradeIdeasWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    onProgressChanged: (Int) -> Unit = {}
) : WebView(context, attrs, defStyle) {
    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        setBackgroundColor(Color.TRANSPARENT)

        // The chrome client reports progress on a 0–100 scale. Each value goes unchanged to the
        // constructor's callback.
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                onProgressChanged.invoke(newProgress)
            }
        }

        settings.apply {
            allowFileAccess = true
            javaScriptEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
        }
    }

    // Asking the parents not to intercept on every touch keeps scroll gestures inside the page, so
    // an enclosing scroll container does not take them.
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        requestDisallowInterceptTouchEvent(true)
        return super.onTouchEvent(event)
    }
}
