/*
 * Adapts WidgetViewModel into a plain event callback that opens the calendar update bottom sheet
 * for the given economic event.
 */
package com.brilaria.feature.self_trading.home.screen

import com.brilaria.core.domain.calendar.model.TradingCentralEconomicEvent
import com.brilaria.feature.self_trading.home.widgets.WidgetViewModel

private class ShowCalendarUpdateSheet(
    private val viewModel: WidgetViewModel
) : (TradingCentralEconomicEvent) -> Unit {
    override fun invoke(event: TradingCentralEconomicEvent) {
        viewModel.showCalendarUpdateBottomSheet(event)
    }
}
