/*
 * Shows the instrument's news tab as a vertically scrolling column. The column hands the
 * configuration, the set of widgets to show and the shared web view state manager to the widget
 * list. Its only navigation is onNavigateToNewsFeedFullScreen, which is passed to the list as the
 * news feed click.
 */
package com.brilaria.feature.self_trading.instrument_card.news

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
 * The news tab: the news widgets; "Show all" of the news feed opens it on the whole screen.
 */
@Composable
fun InstrumentNewsScreen(
    modifier: Modifier = Modifier,
    config: InstrumentWidgetConfiguration,
    widgets: Set<InstrumentWidgetWebViewType>,
    webViewStateManager: WidgetWebViewStateManager,
    onNavigateToNewsFeedFullScreen: () -> Unit,
) {
    // The caller's modifier is applied first; the column then fills the space and scrolls, and
    // rememberScrollState keeps the scroll position across recompositions.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // Leaves an 8.dp gap above the first widget.
        Spacer(modifier = Modifier.height(8.dp))
        InstrumentWidgetsList(
            config = config,
            widgets = widgets,
            webViewStateManager = webViewStateManager,
            onNewsFeedClicked = onNavigateToNewsFeedFullScreen,
        )
    }
}
