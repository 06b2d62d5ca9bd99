/*
 * Shows one message as a subject line, a date and an HTML body inside a scaffold with an app bar.
 * The route collects the view model's state with lifecycle awareness and passes it to the screen.
 * The screen renders the body in a WebView and reports its load progress to the view model's
 * onProgressChanged. While the state's loading flag is set, a full-screen loading indicator is
 * drawn over the content.
 */
package com.brilaria.feature.profile.messages.messages_details

import android.content.Context
import android.net.Uri
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brilaria.designsystem.component.ForexAppBar
import com.brilaria.designsystem.component.ForexFullScreenLoadingIndicator
import com.brilaria.designsystem.theme.ForexTheme
import androidx.compose.material3.Scaffold

@Composable
fun MessagesDetailsRoute(
  modifier: Modifier = Modifier,
  vm: MessagesDetailsViewModel = hiltViewModel(),
  onNavigateBack: () -> Unit,
) {
  val uiState by vm.uiState.collectAsStateWithLifecycle()

  // System back goes to the same onNavigateBack callback as the app bar's navigation button.
  BackHandler {
    onNavigateBack()
  }

  Scaffold(topBar = {
    ForexAppBar(
      title = uiState.title,
      onNavigateClicked = onNavigateBack,
    )
  }, containerColor = ForexTheme.colors.primaryBackground) {
    MessagesDetailsScreen(uiState = uiState, onProgressChanged = vm::onProgressChanged, modifier = modifier.padding(it))

    // The indicator comes after the screen in the same content slot, so it is drawn on top of it.
    if (uiState.loading) {
      ForexFullScreenLoadingIndicator()
    }
  }
}

@Composable
fun MessagesDetailsScreen(
  modifier: Modifier = Modifier,
  uiState: MessagesDetailsViewModel.MessagesDetailsState = MessagesDetailsViewModel.MessagesDetailsState(),
  onProgressChanged: (Int) -> Unit = {},
) {
  Column(
    modifier = modifier.fillMaxSize(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {

    Text(
      text = uiState.subject,
      modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp),
      color = ForexTheme.colors.primaryOnLight,
      style = ForexTheme.typography.title3SemiBold16
    )

    Text(
      text = uiState.date,
      modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 16.dp),
      color = ForexTheme.colors.primaryOnLight,
      style = ForexTheme.typography.caption2Medium12
    )

    // The factory captures uiState and the callback, so the same lambda is reused until either of
    // them changes.
    val factory = remember(uiState, onProgressChanged) {
      return@remember { ctx: Context ->
        WebView(ctx).apply {
          webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
              super.onProgressChanged(view, newProgress)
              // Passes the WebChromeClient's progress value (0 to 100) on to the caller.
              onProgressChanged.invoke(newProgress)
            }
          }
          webViewClient = MessagesDetailWebviewClient(ctx)
          settings.apply {
            defaultTextEncodingName = "utf-8"
            loadWithOverviewMode = true
            useWideViewPort = true
            builtInZoomControls = true
            displayZoomControls = false
          }
          // The raw body is percent-decoded first, so %20 becomes a space. It is then loaded as
          // UTF-8 HTML with no base URL.
          loadDataWithBaseURL(null, Uri.decode(uiState.raw), "text/html; charset=utf-8", "utf-8", null)
          settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowFileAccess = false
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
          }
        }
      }
    }

    // A weight of 1f gives the WebView all the height left below the two text lines.
    AndroidView(factory = factory, modifier = Modifier.weight(1f))
  }
}

/**
 * Preview of the screen with a default, empty state.
 */
@Composable
private fun WebviewScreenPreviewEmpty() {
  ForexTheme {
    MessagesDetailsScreen()
  }
}
