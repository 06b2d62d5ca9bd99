/*
 * Renders instrument widgets as a vertical run of web views, walking the set in its iteration
 * order. A widget flagged splitWidget is paired with the widget after it in one row at equal
 * width; any other widget gets its own full-width block capped at 500dp. Every web view shares the
 * same config and state manager.
 */
package com.brilaria.feature.self_trading.instrument_card.overview.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brilaria.feature.self_trading.instrument_card.instrument_widgets.InstrumentWidgetWebView
import com.brilaria.feature.self_trading.instrument_card.instrument_widgets.WidgetWebViewStateManager
import com.brilaria.feature.self_trading.instrument_card.instrument_widgets.model.InstrumentWidgetConfiguration
import com.brilaria.feature.self_trading.instrument_card.instrument_widgets.model.InstrumentWidgetWebViewType

@Composable
internal fun InstrumentWidgetsList(
    config: InstrumentWidgetConfiguration,
    widgets: Set<InstrumentWidgetWebViewType>,
    webViewStateManager: WidgetWebViewStateManager,
    onNewsFeedClicked: () -> Unit = {}
) {
    // A list gives index access, so the loop can reach the widget after the current one.
    val widgetList = widgets.toList()

    var i = 0

    // The index moves by 2 after a pair and by 1 otherwise, so each widget is drawn once. For
    // example, [A split, B, C split] gives a row A|B, then C alone because C is last.
    while (i < widgetList.size) {
        val widgetType = widgetList[i]

        // A split widget shares its row with the next widget in the list
        val shouldSplit = widgetType.splitWidget && i < widgetList.lastIndex

        if (shouldSplit) {
            // The IntrinsicSize.Min height, together with fillMaxHeight on both children, makes
            // the two widgets equally tall, with the taller one setting the row height.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                InstrumentWidgetWebView(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f),
                    config = config,
                    widgetType = widgetType,
                    webViewStateManager = webViewStateManager,
                )

                Spacer(Modifier.width(8.dp))

                // Index i + 1 is in range because shouldSplit requires i < lastIndex. This
                // widget's own splitWidget flag is not checked.
                InstrumentWidgetWebView(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f),
                    config = config,
                    widgetType = widgetList[i + 1],
                    webViewStateManager = webViewStateManager,
                )
            }

            // This gap follows every pair, even when the pair ends the list.
            Spacer(Modifier.height(8.dp))

            i += 2
        } else {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Only full-width widgets get the news-feed callback. Paired widgets keep the
                // default onShowAllClicked.
                InstrumentWidgetWebView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = 500.dp),
                    config = config,
                    widgetType = widgetType,
                    webViewStateManager = webViewStateManager,
                    onShowAllClicked = onNewsFeedClicked,
                )

                // No trailing gap is added under the final widget.
                if (i < widgetList.lastIndex) {
                    Spacer(Modifier.height(8.dp))
                }
            }

            i++
        }
    }
}
