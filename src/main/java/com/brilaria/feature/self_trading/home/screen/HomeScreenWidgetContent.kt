/*
 * Builds a composable renderer that maps each widget type to its widget, all reading the same
 * widget state and one shared loading flag. The caller invokes the returned lambda for each type
 * it wants shown.
 */
package com.brilaria.feature.self_trading.home.screen

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.brilaria.core.domain.home.model.WidgetType
import com.brilaria.feature.self_trading.home.widgets.WidgetViewModel
import com.brilaria.feature.self_trading.home.widgets.component.widgets.CalendarUpdatesWidget
import com.brilaria.feature.self_trading.home.widgets.component.widgets.FavouriteInstrumentsWidget
import com.brilaria.feature.self_trading.home.widgets.component.widgets.OrdersWidget

@Composable
internal fun HomeScreenWidgetContent(
    widgetState: WidgetViewModel.WidgetState,
    widgetVm: WidgetViewModel,
    openInstrument: (String) -> Unit,
    openOrder: (String) -> Unit,
    pagerState: PagerState
): @Composable (WidgetType) -> Unit = { type ->
    when (type) {
        // Favourite taps pass only the instrument's name up to openInstrument.
        WidgetType.FAVOURITED_INSTRUMENTS -> FavouriteInstrumentsWidget(
            instruments = widgetState.favouriteInstruments,
            isLoading = widgetState.isLoading,
            openInstrument = {
                openInstrument(it.name)
            }
        )

        // Order taps go straight to openOrder unchanged.
        WidgetType.ORDERS -> OrdersWidget(
            orders = widgetState.orders,
            isLoading = widgetState.isLoading,
            openOrder = openOrder
        )

        // Only the calendar widget gets the pager state and a view model callback.
        WidgetType.CALENDAR_UPDATES -> CalendarUpdatesWidget(
            openUpdate = remember(widgetVm) {
                widgetVm::showCalendarUpdateBottomSheet
            },
            items = widgetState.calendarUpdates,
            isLoading = widgetState.isLoading,
            pagerState = pagerState
        )
    }
}
