package com.brilaria.core.util.webview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.webkit.WebView

import androidx.fragment.app.FragmentActivity

/**
 * Utility class for WebView-related operations.
 * 
 * This class provides functions for:
 * - Opening WebView settings
 * - Checking WebView availability
 */
class WebViewExt {
    
    companion object {
        
        private const val WEBVIEW_PACKAGE_URI = "com.google.android.webview"
        
        /**
         * Checks if a WebView package is available by attempting to create a WebView.
         * 
         * @param context The context to check WebView availability with
         * @return true if WebView is available, false otherwise
         */
        fun isWebViewPackageAvailable(context: Context): Boolean {
            return try {
                // Any exception while constructing a throwaway WebView counts as unavailable; the
                // instance itself is not kept.
                WebView(context)
                true
            } catch (e: Exception) {
                false
            }
        }
        
        /**
         * Opens the device's app settings for WebView, or the list of all apps on older versions.
         * 
         * @receiver The FragmentActivity to use as context
         */
        fun FragmentActivity.openWebViewSettings() {
            // On API 26 and above this opens the details page of the single package in
            // WEBVIEW_PACKAGE_URI; below that, only the full app list is shown.
            val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.parse("package:$WEBVIEW_PACKAGE_URI")
                }
            } else {
                Intent(Settings.ACTION_MANAGE_ALL_APPLICATIONS_SETTINGS)
            }
            // The receiver activity launches the settings screen.
            startActivity(intent)
        }
    }
}
