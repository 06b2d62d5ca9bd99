/*
 * Shows an instrument's fundamental widgets as one full-size, vertically scrolling column: an 8 dp
 * gap, then the widget list, which gets the configuration, widget types and state manager as
 * passed in.
 */
package com.brilaria.feature.self_trading.instrument_card.fundamental

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brilaria.feature.self_trading.instrument_card.instrument_widgets.WidgetWebViewStateManager
import com.brilaria.feature.self_trading.instrument_card.instrument_widgets.model.InstrumentWidgetConfiguration
import com.brilaria.feature.self_trading.instrument_card.instrument_widgets.model.InstrumentWidgetWebViewType
import com.brilaria.feature.self_trading.instrument_card.overview.components.InstrumentWidgetsList

/**
 * The state manager comes from the caller rather than being created here, so the caller's scope
 * decides how long saved WebView states last.
 */
@Composable
fun InstrumentFundamentalScreen(
    modifier: Modifier = Modifier,
    config: InstrumentWidgetConfiguration,
    widgets: Set<InstrumentWidgetWebViewType>,
    webViewStateManager: WidgetWebViewStateManager
) {
    // The whole column scrolls, so widgets taller than the screen stay reachable; the caller's
    // modifier is applied before fillMaxSize and scrolling.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        Spacer(modifier = Modifier.height(8.dp))

        // Список обычных виджетов
        InstrumentWidgetsList(
            config = config,
            widgets = widgets,
            webViewStateManager = webViewStateManager
        )
    }
}
