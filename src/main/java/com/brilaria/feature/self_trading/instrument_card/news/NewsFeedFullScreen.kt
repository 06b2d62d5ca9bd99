/*
 * Shows a news-feed widget full screen, inside a Scaffold with an app bar. The route passes the
 * NEWS_FEED type and one state manager to the screen. The screen builds themed HTML from the
 * configuration and hosts it in a WebView through AndroidView. When the view is released, its
 * state is saved in the manager under the widget type's name. If a saved state exists, it is
 * restored instead of loading the HTML again.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.brilaria.feature.self_trading.instrument_card.news

import androidx.compose.material3.ExperimentalMaterial3Api
import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.brilaria.core.util.extension.toHexWithoutAlpha
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexAppBar
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.feature.self_trading.instrument_card.instrument_widgets.WidgetWebViewStateManager
import com.brilaria.feature.self_trading.instrument_card.instrument_widgets.rememberWidgetWebViewStateManager
import com.brilaria.feature.self_trading.instrument_card.instrument_widgets.model.InstrumentWidgetConfiguration
import com.brilaria.feature.self_trading.instrument_card.instrument_widgets.model.InstrumentWidgetWebViewType
import com.brilaria.feature.self_trading.instrument_card.instrument_widgets.model.prepareWidgetHtml

/**
 * The back action is forwarded to the app bar's navigate button, and the screen fills the
 * Scaffold's content area with its padding applied.
 */
@Composable
fun NewsFeedFullScreenRoute(
    widgetConfig: InstrumentWidgetConfiguration,
    onBack: () -> Unit = {}
) {
    // NewsFeedFullScreen uses this same instance both to read saved state and to save it on
    // release.
    val webViewStateManager = rememberWidgetWebViewStateManager()
    Scaffold(
        topBar = {
            ForexAppBar(
                title = stringResource("trading_widget_news_feed_title").asUiText,
                onNavigateClicked = onBack
            )
        },
        containerColor = forexColors.primaryBackground
    ) { paddingValues ->
        NewsFeedFullScreen(
            modifier = Modifier.padding(paddingValues),
            config = widgetConfig,
            widgetType = InstrumentWidgetWebViewType.NEWS_FEED,
            webViewStateManager = webViewStateManager
        )
    }
}

@Composable
fun NewsFeedFullScreen(
    modifier: Modifier = Modifier,
    config: InstrumentWidgetConfiguration,
    widgetType: InstrumentWidgetWebViewType,
    webViewStateManager: WidgetWebViewStateManager
) {
    var widgetWebView: WebView? by remember { mutableStateOf(null) }
    var isLoadFinished by remember { mutableStateOf(false) }

    // Null means no state has been saved under this name, which makes viewUpdate load the HTML.
    val widgetState = webViewStateManager.getState(widgetType.name)
    val colors = forexColors
    val context = LocalContext.current

    val token = config.token
    val tcWidgetSymbol = config.instrumentTcWidgetsSymbol
    // Both values go into the HTML, so if either is null nothing is shown below the app bar.
    if (token == null || tcWidgetSymbol == null) return

    // Theme colours are passed to the HTML as hex strings without alpha, under different parameter
    // names (for example, positiveColor becomes primaryColor).
    val textColor = colors.secondaryOnLight.toHexWithoutAlpha()
    val backgroundColor = colors.primarySurface.toHexWithoutAlpha()
    val positiveColor = colors.successButtonDefault.toHexWithoutAlpha()
    val borderLineColor = colors.secondarySurface.toHexWithoutAlpha()
    val negativeColor = colors.dangerousPrimaryButtonDefault.toHexWithoutAlpha()
    val middleValueHighlightColor = colors.warning.toHexWithoutAlpha()
    val topTabsBorderColor = colors.secondary.toHexWithoutAlpha()
    val webViewContent = prepareWidgetHtml(
        token = token,
        widgetType = widgetType,
        tcWidgetSymbol = tcWidgetSymbol,
        textColor = textColor,
        backgroundColor = backgroundColor,
        primaryColor = positiveColor,
        surfaceColor = borderLineColor,
        bearishColor = negativeColor,
        warningColor = middleValueHighlightColor,
        instrumentColor = topTabsBorderColor
    )

    // If the widget type changes, this subtree is thrown away: the remembered lambdas and the
    // AndroidView are recreated, and the old view's onRelease saves its state.
    key(widgetType.name) {
        val updatedModifier = modifier.fillMaxSize()
        // Remembered per context so AndroidView gets the same factory on each recomposition. The
        // factory ignores its own Context argument and uses the captured one.
        val viewFactory = remember(context) {
            { _: Context ->
                prepareWebView(context, onLoadFinished = { isLoadFinished = it }).also {
                    widgetWebView = it
                }
            }
        }
        // Runs when AndroidView discards the WebView. The bundle saved here is what getState
        // returns the next time this type is composed.
        val onRelease = remember(webViewStateManager, widgetType) {
            { webView: WebView ->
                webViewStateManager.saveState(widgetType.name, webView)
            }
        }
        // Load fresh content unless a saved WebView state can be restored
        val viewUpdate: (WebView) -> Unit =
            remember(widgetState, webViewContent) {
                { webView: WebView ->
                    if (widgetState == null) {
                        // No base URL or history URL is given, so the token and colours reach the
                        // page only through webViewContent.
                        webView.loadDataWithBaseURL(
                            null,
                            webViewContent,
                            "text/html",
                            "UTF-8",
                            null
                        )
                    } else {
                        // A saved state takes priority over the HTML: webViewContent is not loaded
                        // in this branch.
                        webView.restoreState(widgetState)
                    }
                }
            }

        AndroidView(
            modifier = updatedModifier,
            factory = viewFactory,
            onRelease = onRelease,
            update = viewUpdate
        )
    }
}

/**
 * Creates a new WebView each time it is called. onLoadFinished is called with true from the client
 * below.
 */
private fun prepareWebView(context: Context, onLoadFinished: (Boolean) -> Unit): WebView {
    val webView = WebView(context)
    webView.apply {
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false

        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Called for each finished page load. Only true is ever passed, and nothing here
                // sets the flag back to false.
                onLoadFinished(true)
            }
        }

        // An all-zero ARGB colour gives the WebView a transparent background.
        setBackgroundColor(0x00000000)
        settings.apply {
            // JavaScript and DOM storage are turned on for the page built by prepareWidgetHtml.
            javaScriptEnabled = true
            domStorageEnabled = true
        }
    }

    return webView
}
