/*
 * Adds the home screen's widget section to a lazy list. Once widgets have loaded and none is
 * active, it adds only the empty state. Otherwise it adds one holder per active widget, keyed by
 * the widget's name, and then an edit button if any widget is active.
 */
package com.brilaria.feature.self_trading.home.widgets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brilaria.core.domain.home.model.WidgetType
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.buttons.ForexTertiaryButton
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.feature.self_trading.home.widgets.component.EmptyWidgetsState
import com.brilaria.feature.self_trading.home.widgets.component.widget_holder.WidgetHolder
import com.brilaria.feature.self_trading.home.widgets.model.WidgetHolderType

/**
 * Adds the active widgets of the home screen to a lazy list, each in its holder, followed by the
 * edit button; with no active widget, the empty state that offers to add one.
 */
internal fun LazyListScope.widgetList(
    widgetState: WidgetViewModel.WidgetState,
    onAddWidget: () -> Unit,
    onEditWidgets: () -> Unit,
    onWidgetTitleClick: (WidgetType) -> Unit,
    widgetContent: @Composable (WidgetType) -> Unit = noWidgetContent,
    pagerState: PagerState,
) {
    // While widgets are still loading, an empty list does not show the empty state; the calls
    // below then add nothing, so the section stays blank.
    if (!widgetState.isLoadingWidgets && widgetState.activeWidgets.isEmpty()) {
        // EmptyWidgetsState(onAddWidget) yields item content that is called here with the item's
        // scope.
        item { EmptyWidgetsState(onAddWidget)(this) }
        return
    }
    // Keys are the widget type names, so each type may appear only once in activeWidgets; a
    // duplicate key makes the lazy list throw. Only the CALENDAR_UPDATES holder gets the pager
    // state.
    items(widgetState.activeWidgets, key = { it.name }) { widgetType ->
        WidgetHolder(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            widgetType = widgetType,
            widgetHolderType = WidgetHolderType.DISPLAY,
            onTitleClick = { onWidgetTitleClick(widgetType) },
            pagerState = if (widgetType == WidgetType.CALENDAR_UPDATES) pagerState else null,
        ) {
            widgetContent(widgetType)
        }
    }
    if (widgetState.activeWidgets.isNotEmpty()) {
        item {
            ForexTertiaryButton(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                text = stringResource("home_widget_edit_button_title").asUiText,
                onClick = onEditWidgets,
            )
        }
    }
}
