/*
 * Shows a web page in a Compose screen. newIntent stores a title and URL as extras, and
 * ActivityContent reads them back to create the view model and pass it to WebviewRoute.
 */
package com.brilaria.feature.webview

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.brilaria.common.ComposeActivity

class WebViewActivity : ComposeActivity() {
    @Composable
    override fun ActivityContent() {
        // Absent extras become empty strings. The URL is percent-encoded with Uri.encode before it
        // reaches the factory, so the view model receives it in encoded form.
        val vm = hiltViewModel<WebviewViewModel, WebviewViewModel.Factory> {
            it.create(
                title = intent.extras?.getString(EXTRA_TITLE) ?: "",
                encodedUrl = Uri.encode(intent.extras?.getString(EXTRA_URL) ?: "")
            )
        }

        // Navigating back finishes this activity.
        WebviewRoute(modifier = Modifier.fillMaxSize(), vm = vm, onNavigateBack = ::finish)
    }

    companion object {
        fun newIntent(context: Context, title: String, url: String) = Intent(context, WebViewActivity::class.java).apply {
            putExtra(EXTRA_TITLE, title)
            putExtra(EXTRA_URL, url)
        }
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_URL = "url"
    }
}
