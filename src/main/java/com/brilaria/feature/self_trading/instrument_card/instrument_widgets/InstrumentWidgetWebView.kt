/*
 * Shows an instrument widget card in Compose by hosting an Android WebView that loads HTML built
 * from the configuration's token, symbol and theme colors. The WebView is created once per context
 * and widget type by prepareWebView. Its page-finished callback flips a flag that reveals the
 * header row and the card background. When the view is released, its state is saved in the shared
 * WidgetWebViewStateManager under the widget type's name. A later composition that finds that
 * state restores it instead of loading the HTML again.
 */
package com.brilaria.feature.self_trading.instrument_card.instrument_widgets

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.brilaria.core.util.extension.toHexWithoutAlpha
import com.brilaria.designsystem.getAsUiText
import com.brilaria.designsystem.component.buttons.ForexTertiaryButton
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.feature.self_trading.instrument_card.instrument_widgets.model.InstrumentWidgetConfiguration
import com.brilaria.feature.self_trading.instrument_card.instrument_widgets.model.InstrumentWidgetWebViewType
import com.brilaria.feature.self_trading.instrument_card.instrument_widgets.model.prepareWidgetHtml

@Composable
internal fun InstrumentWidgetWebView(
    modifier: Modifier = Modifier,
    config: InstrumentWidgetConfiguration,
    widgetType: InstrumentWidgetWebViewType,
    webViewStateManager: WidgetWebViewStateManager,
    onShowAllClicked: () -> Unit = {},
) {
    var widgetWebView: WebView? by remember { mutableStateOf(null) }
    // Starts false and becomes true only through onPageFinished. Until then the header row is
    // hidden and the card background stays transparent.
    var isLoadFinished by remember { mutableStateOf(false) }
    // Looked up under widgetType.name, the same key onRelease saves under. A non-null bundle makes
    // update restore the saved state rather than load the HTML.
    val bundle = webViewStateManager.getState(widgetType.name)
    val colors = forexColors
    val context = LocalContext.current

    val token = config.token
    val tcWidgetSymbol = config.instrumentTcWidgetsSymbol

    // If either the token or the symbol is missing, nothing is emitted at all, not even the empty
    // card.
    if (token == null || tcWidgetSymbol == null)
        return

    // The HTML is rebuilt on every composition from theme colors converted to hex without alpha.
    // NEWS_FEED gets 0 px for the left, right and bottom paddings, and every other type gets 16.
    val html = prepareWidgetHtml(
        token = token,
        widgetType = widgetType,
        tcWidgetSymbol = tcWidgetSymbol,
        textColor = colors.secondaryOnLight.toHexWithoutAlpha(),
        backgroundColor = colors.primarySurface.toHexWithoutAlpha(),
        primaryColor = colors.successButtonDefault.toHexWithoutAlpha(),
        bearishColor = colors.dangerousPrimaryButtonDefault.toHexWithoutAlpha(),
        surfaceColor = colors.secondarySurface.toHexWithoutAlpha(),
        warningColor = colors.warning.toHexWithoutAlpha(),
        instrumentColor = colors.secondary.toHexWithoutAlpha(),
        rightPaddingPx = (
                if (widgetType == InstrumentWidgetWebViewType.NEWS_FEED) 0
                else 16
                ),
        bottomPaddingPx = (
                if (widgetType == InstrumentWidgetWebViewType.NEWS_FEED) 0
                else 16
                ),
        leftPaddingPx = (
                if (widgetType == InstrumentWidgetWebViewType.NEWS_FEED) 0
                else 16
                )
    )

    // The 20.dp corner radius matches the WebView's clip, so the loaded page and the card
    // background share one rounded outline.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color =
                if (isLoadFinished) colors.primarySurface
                else Color.Transparent,
                shape = RoundedCornerShape(
                    size = 20.dp
                )
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (isLoadFinished) {
            // The bottom padding is 0.dp for NEWS_FEED and 20.dp for other types, which mirrors
            // the zero HTML padding for that type.
            Row(
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 16.dp,
                        end = 16.dp,
                        bottom = if (widgetType == InstrumentWidgetWebViewType.NEWS_FEED) 0.dp else 20.dp
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    modifier = Modifier.padding(end = 4.dp),
                    text = stringResource(widgetType.titleKey),
                    style = forexTypography.title3SemiBold16.copy(
                        color = forexColors.primaryOnLight
                    )
                )
                // The weighted spacer takes the remaining width, pushing any trailing button to
                // the end of the row.
                Spacer(modifier = Modifier.weight(1f))
                // Only NEWS_FEED shows the show-all button, which calls onShowAllClicked.
                if (widgetType == InstrumentWidgetWebViewType.NEWS_FEED) {
                    ForexTertiaryButton(
                        text = stringResource("market_info_show_all").getAsUiText(),
                        onClick = onShowAllClicked
                    )
                }
            }
        }

        // Keying on the type name means a new widget type disposes the old WebView, which runs
        // onRelease. A fresh one is then created instead of the old view being reused.
        key(widgetType.name) {
            AndroidView<WebView>(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(20.dp)),
                factory = remember(context, widgetType) {
                    {
                        // The callback writes isLoadFinished, which recomposes this composable
                        // once the page finishes.
                        val webView = prepareWebView(context, widgetType.isClickableWidget) { loadHtml ->
                            isLoadFinished = loadHtml
                        }
                        widgetWebView = webView
                        webView
                    }
                },
                onRelease = remember(webViewStateManager, widgetType) {
                    {
                        // State is saved before destroy because a destroyed WebView cannot be
                        // asked for its state.
                        webViewStateManager.saveState(widgetType.name, it)
                        it.destroy()
                    }
                },
                update = remember(bundle, html) {
                    {
                        // Runs again when bundle or html changes. Without a saved bundle, the HTML
                        // is loaded with no base URL and no history URL.
                        if (bundle == null) {
                            it.loadDataWithBaseURL(
                                null,
                                html,
                                "text/html",
                                "UTF-8",
                                null,
                            )
                        } else {
                            // Restoring skips the fresh HTML, so changes to colors or token made
                            // after the save do not reach a restored view.
                            it.restoreState(bundle)
                        }
                    }
                }
            )
        }
    }
}

@SuppressLint("SetJavaScriptEnabled")
private fun prepareWebView(
    context: Context,
    isClickable: Boolean,
    onLoadFinished: (isFinished: Boolean) -> Unit,
): WebView {
    return WebView(context).apply {
        this.isVerticalScrollBarEnabled = false
        this.isHorizontalScrollBarEnabled = false
        // For non-clickable widgets, a listener that returns true consumes every touch, so the
        // page never receives taps or scrolls.
        if (!isClickable)
            setOnTouchListener { _, _ -> true }
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Always reports true. Nothing here resets the flag to false.
                onLoadFinished(true)
            }
        }
        // A transparent view lets the Column's background show through while the page loads.
        setBackgroundColor(android.graphics.Color.TRANSPARENT)
        settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
        }
    }
}
