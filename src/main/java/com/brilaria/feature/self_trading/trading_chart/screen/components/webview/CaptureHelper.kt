/*
 * Copies the pixels a view currently shows in its window into a new ARGB_8888 bitmap of the view's
 * size, then passes that bitmap, or null on failure, to a callback.
 */
package com.brilaria.feature.self_trading.trading_chart.screen.components.webview

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.View
import android.view.Window
import timber.log.Timber

fun captureBitmap(webView: View, window: Window, onCaptured: (bitmap: Bitmap?) -> Unit) {
    val bitmap = Bitmap.createBitmap(
        webView.width,
        webView.height,
        Bitmap.Config.ARGB_8888
    )
    val locationOfViewInWindow = IntArray(2)
    // PixelCopy reads from the whole window surface, so the view's window offset picks the region;
    // a 300x200 view at (0, 120) gives Rect(0, 120, 300, 320).
    webView.getLocationInWindow(locationOfViewInWindow)
    try {
        PixelCopy.request(
            window,
            Rect(
                locationOfViewInWindow[0],
                locationOfViewInWindow[1],
                locationOfViewInWindow[0] + webView.width,
                locationOfViewInWindow[1] + webView.height,
            ),
            bitmap,
            { pixelCopyResult ->
                if (pixelCopyResult == PixelCopy.SUCCESS)
                    // The result arrives later, on the main looper.
                    onCaptured(bitmap)
                else
                    onCaptured(null)
            },
            Handler(Looper.getMainLooper())
        )
    } catch (e: IllegalArgumentException) {
        // An IllegalArgumentException from the request is still reported to the caller as null.
        Timber.i("Could not capture graph bitmap")
        onCaptured(null)
    }
}
