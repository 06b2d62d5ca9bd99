/*
 * Embeds a web page in a Compose screen and sends some navigations elsewhere. WebviewRoute
 * collects the view model's state, handles back presses and the app bar, and passes state and
 * callbacks to WebviewScreen, adding a loading overlay while state reports loading. WebviewScreen
 * builds one WebView per Context and keeps it in shared state so that later effects can reach it.
 * It attaches a new WebViewClient whenever the SumSub flag or the view changes. Actions from the
 * view model's SharedFlow reload the page or show an error dialog, and file chooser requests pass
 * through an activity result launcher that holds one pending callback.
 */
package com.brilaria.feature.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebChromeClient.FileChooserParams
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexAppBar
import com.brilaria.designsystem.component.ForexDialog
import com.brilaria.designsystem.component.ForexFullScreenLoadingIndicator
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors

import kotlinx.coroutines.flow.SharedFlow

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WebviewRoute(
    modifier: Modifier = Modifier,
    vm: WebviewViewModel,
    onNavigateBack: () -> Unit,
) {
    val uiState by vm.uiState.collectAsStateWithLifecycle()
    // The cast requires that the composition be hosted by an Activity context; any other Context
    // throws a ClassCastException here.
    val activity: Activity = LocalContext.current as Activity

    // The system back press always leaves the screen; it never steps back through the page's own
    // history.
    BackHandler {
        onNavigateBack()
    }

    Scaffold(
        topBar = { ForexAppBar(title = uiState.title, onNavigateClicked = onNavigateBack) },
        containerColor = forexColors.primaryBackground
    ) {
        WebviewScreen(
            modifier = modifier
                .padding(it),
            uiState = uiState,
            uiAction = vm.uiAction,
            onProgressChanged = vm::onProgressChanged,
            onOpenSumSub = { vm.onLaunchSumSub(activity) }
        )

        // This is drawn after WebviewScreen inside the same Scaffold content, so it sits on top of
        // the page.
        if (uiState.loading) {
            ForexFullScreenLoadingIndicator()
        }
    }
}

/**
 * Any URL whose full text ends in "pdf" matches, including query strings; both ".../a.pdf" and
 * ".../?type=pdf" count.
 */
private fun Uri.isPdf() = toString().endsWith("pdf")
private fun Uri.isSumSubVerification() = toString().contains("verification/personal-details")

private fun Uri.isSameOrigin(other: Uri) =
    host != null &&
        scheme.equals(other.scheme, ignoreCase = true) &&
        host.equals(other.host, ignoreCase = true) &&
        port == other.port

/**
 * startActivity throws ActivityNotFoundException when no app handles ACTION_VIEW for this URI.
 */
private fun Uri.openPdf(context: Context) {
    val intent = Intent(Intent.ACTION_VIEW, this)
    context.startActivity(intent)
}

@Composable
fun WebviewScreen(
    modifier: Modifier = Modifier,
    uiState: WebviewViewModel.WebviewState,
    uiAction: SharedFlow<WebviewViewModel.UiAction>,
    onProgressChanged: (Int) -> Unit = {},
    onOpenSumSub: () -> Unit = {},
) {
    val context: Context = LocalContext.current
    // Held as state so that the key of the client remember below changes once the WebView exists,
    // which rebuilds and reattaches the client.
    val webView = remember { mutableStateOf<WebView?>(null) }
    var showUnexpectedException by remember { mutableStateOf(false) }
    // Holds at most one chooser callback between the launch and the result.
    var fileCallback by remember { mutableStateOf<ValueCallback<Array<Uri>>?>(null) }

    // Keyed on Unit, so collection starts once per entry into composition. ReturnFromVerification
    // does nothing before the WebView is built.
    LaunchedEffect(Unit) {
        uiAction.collect { action ->
            when (action) {
                is WebviewViewModel.UiAction.ReturnFromVerification -> webView.value?.reload()
                is WebviewViewModel.UiAction.ShowUnexpectedException -> showUnexpectedException = true
            }
        }
    }

    val webViewClient = remember(uiState.isSumSubEnabled, webView.value) {
        object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // A null request returns false, so the WebView loads the URL itself.
                val uri = request?.url ?: return false

                // Order decides ties: a URL that is both a PDF and a verification link goes to the
                // PDF branch. Returning true cancels the WebView's own load.
                return when {
                    uri.isPdf() -> {
                        uri.openPdf(context)
                        true
                    }

                    // With the flag off, the verification page loads inside the WebView.
                    uri.isSumSubVerification() && uiState.isSumSubEnabled -> {
                        onOpenSumSub.invoke()
                        true
                    }

                    else -> false
                }
            }
        }
    }

    val getFileContract = rememberLauncherForActivityResult(
        object : ActivityResultContract<Intent, Array<Uri>?>() {
            override fun createIntent(context: Context, input: Intent) = input
            // parseResult returns null when the picker is cancelled, and that null is passed on to
            // the callback.
            override fun parseResult(resultCode: Int, intent: Intent?) =
                WebChromeClient.FileChooserParams.parseResult(resultCode, intent)
        }
    ) {
        // Clearing the callback after delivery stops a later result from reaching a callback that
        // has already been answered.
        fileCallback?.onReceiveValue(it)
        fileCallback = null
    }

    // Built once per Context, so the chrome client and settings read uiState and callbacks as they
    // were on first composition; later url changes do not reach this WebView, while userAgent
    // changes are applied by the effect further down.
    val webViewContent = remember(context) {
        WebView(context).apply {
            // Assigned inside remember so the view is published to state as soon as it is built.
            webView.value = this
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    onProgressChanged.invoke(newProgress)
                }

                override fun onPermissionRequest(request: PermissionRequest?) {
                    request ?: return
                    val pageUri = Uri.parse(uiState.url)
                    if (request.origin?.isSameOrigin(pageUri) == true) {
                        request.grant(request.resources)
                    } else {
                        request.deny()
                    }
                }

                override fun onShowFileChooser(
                    webView: WebView,
                    filePathCallback: ValueCallback<Array<Uri>>,
                    fileChooserParams: FileChooserParams
                ): Boolean {
                    // A chooser that is still open gets null before it is replaced, so the WebView
                    // is not left waiting on it. Returning true tells the WebView that the app
                    // will answer the callback.
                    fileCallback?.onReceiveValue(null)
                    fileCallback = filePathCallback
                    getFileContract.launch(fileChooserParams.createIntent())
                    return true
                }
            }
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true

            // file: URLs may load, but their scripts cannot read other file URLs or other origins.
            settings.allowFileAccess = true
            settings.allowFileAccessFromFileURLs = false
            settings.allowUniversalAccessFromFileURLs = false

            settings.userAgentString = uiState.userAgentString

            loadUrl(uiState.url)
        }
    }

    // Runs after composition each time a new client object is remembered, including the first
    // time.
    LaunchedEffect(webViewClient) {
        webView.value?.webViewClient = webViewClient
    }

    LaunchedEffect(uiState.userAgentString) {
        val view = webView.value ?: return@LaunchedEffect
        val agent = uiState.userAgentString
        // An empty agent is ignored. The reload happens only when the agent has actually changed,
        // so the first run after the view is built, with the same agent, does not reload.
        if (agent.isNotEmpty() && view.settings.userAgentString != agent) {
            view.settings.userAgentString = agent
            view.reload()
        }
    }

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        AndroidView(
            factory = {
                FrameLayout(it).apply {
                    // Detach the shared WebView from any previous container before re-adding it
                    (webViewContent.parent as? ViewGroup)?.removeView(webViewContent)
                    addView(webViewContent)
                }
            },
            modifier = Modifier.fillMaxSize()
        )
    }

    // Confirm and dismiss both only hide the dialog; a later ShowUnexpectedException action shows
    // it again.
    if (showUnexpectedException) {
        ForexDialog(
            title = stringResource("general_error_message_default").asUiText,
            message = stringResource("smth_went_wrong").asUiText,
            confirmText = stringResource("general_ok").asUiText,
            onConfirm = { showUnexpectedException = false },
            onDismiss = { showUnexpectedException = false }
        )
    }
}

@Preview
@Composable
private fun WebviewScreenPreviewEmpty() {
    // The preview renders the theme with no screen content.
    ForexTheme {
    }
}
