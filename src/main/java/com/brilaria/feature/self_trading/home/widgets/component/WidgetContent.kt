package com.brilaria.feature.self_trading.home.widgets.component

import androidx.compose.runtime.Composable
import com.brilaria.core.domain.home.model.WidgetType
import com.brilaria.feature.self_trading.home.widgets.WidgetViewModel
import com.brilaria.feature.self_trading.home.widgets.component.widgets.CalendarUpdatesWidget
import com.brilaria.feature.self_trading.home.widgets.component.widgets.FavouriteInstrumentsWidget
import com.brilaria.feature.self_trading.home.widgets.component.widgets.OrdersWidget

/**
 * Renders one widget as a preview. Every branch passes isClickable = false and the same
 * state.isLoading flag. Called from a composable lambda: a class can't implement a composable
 * function type.
 */
internal class WidgetContent(
    private val type: WidgetType,
    private val state: WidgetViewModel.WidgetState,
) {

    @Composable
    operator fun invoke() {
        // This when covers every WidgetType entry, so adding an entry stops compilation here until
        // it gets a branch.
        when (type) {
            WidgetType.FAVOURITED_INSTRUMENTS -> FavouriteInstrumentsWidget(
                instruments = state.favouriteInstruments,
                isClickable = false,
                isLoading = state.isLoading
            )
            WidgetType.ORDERS -> OrdersWidget(
                orders = state.orders,
                isClickable = false,
                isLoading = state.isLoading
            )
            WidgetType.CALENDAR_UPDATES -> CalendarUpdatesWidget(
                isClickable = false,
                items = state.calendarUpdates,
                isLoading = state.isLoading
            )
        }
    }
}
