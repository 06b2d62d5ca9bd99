/*
 * Adapts WidgetViewModel.removeWidget into a (WidgetType) -> Unit value that can be passed around
 * as a removal callback.
 */
package com.brilaria.feature.self_trading.home.widgets.component

import com.brilaria.core.domain.home.model.WidgetType
import com.brilaria.feature.self_trading.home.widgets.WidgetViewModel

internal class RemoveWidgetFunction(
    private val viewModel: WidgetViewModel,
) : (WidgetType) -> Unit {

    override operator fun invoke(widgetType: WidgetType) {
        viewModel.removeWidget(widgetType)
    }
}
