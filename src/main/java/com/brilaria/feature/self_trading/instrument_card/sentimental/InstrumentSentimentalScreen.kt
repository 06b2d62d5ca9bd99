/*
 * Shows a full-size column that scrolls vertically, with a small gap at the top and then the
 * widget list built from the given configuration, widget types and web-view state manager.
 */
package com.brilaria.feature.self_trading.instrument_card.sentimental

import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.brilaria.feature.self_trading.instrument_card.instrument_widgets.WidgetWebViewStateManager
import com.brilaria.feature.self_trading.instrument_card.instrument_widgets.model.InstrumentWidgetConfiguration
import com.brilaria.feature.self_trading.instrument_card.instrument_widgets.model.InstrumentWidgetWebViewType
import com.brilaria.feature.self_trading.instrument_card.overview.components.InstrumentWidgetsList

@Composable
fun InstrumentSentimentalScreen(
    modifier: Modifier = Modifier,
    config: InstrumentWidgetConfiguration,
    widgets: Set<InstrumentWidgetWebViewType>,
    webViewStateManager: WidgetWebViewStateManager
) {
    // fillMaxSize comes before verticalScroll, so the parent bounds the visible area while the
    // content may grow taller and scroll; rememberScrollState keeps the scroll position across
    // recompositions.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        // Widgets is a Set, so each widget type appears at most once; the state manager is the
        // caller's instance rather than one created here.
        InstrumentWidgetsList(
            config = config,
            widgets = widgets,
            webViewStateManager = webViewStateManager
        )
    }
}
