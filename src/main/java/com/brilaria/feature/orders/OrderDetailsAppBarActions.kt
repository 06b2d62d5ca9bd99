/*
 * Draws the action buttons of the order details app bar. Open orders get a share button, and every
 * order gets chart and info buttons, with 24dp gaps between them. Click lambdas are remembered, so
 * recompositions reuse them rather than building new ones. Share only sets a flag held by the
 * caller to true. Chart and info first log an event on the view model, then navigate with the
 * order's instrument, which is read from the UI state when the click happens.
 */
package com.brilaria.feature.orders

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brilaria.core.domain.instruments.model.Instrument
import com.brilaria.core.domain.orders.model.OrderType
import com.brilaria.designsystem.R
import com.brilaria.designsystem.component.buttons.ForexBasicIconButton
import com.brilaria.designsystem.theme.ForexTheme

internal class OrderDetailsAppBarActions(
    private val orderType: OrderType,
    private val vm: OrderDetailsViewModel,
    private val navigateToFullScreenCharts: (String) -> Unit,
    private val uiState: State<OrderDetailsViewModel.OrderDetailsState>,
    private val navigateToInstrumentInfo: (Instrument) -> Unit,
    private val showShareSheetDelegate: MutableState<Boolean>,
) {
    // Actions content of the app bar; the app bar's own scope is not used.
    @Composable
    operator fun invoke(appBarScope: RowScope) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The share button and its trailing gap appear only for open orders, so other orders
            // start at the chart button.
            if (orderType == OrderType.OPEN_ORDER) {
                // No keys are given, so the lambda from the first composition is kept, along with
                // the delegate it captured then.
                val onShareClick: () -> Unit = remember { { showShareSheetDelegate.value = true } }
                ForexBasicIconButton(
                    icon = R.drawable.ic_export,
                    tintColor = ForexTheme.colors.primaryOnLight,
                    onClick = onShareClick,
                )
                Spacer(modifier = Modifier.width(24.dp))
            }
            // The lambda is rebuilt only when one of these three inputs changes. It reads
            // uiState.value on click, so a new order value needs no rebuild.
            val onChartClick: () -> Unit = remember(vm, navigateToFullScreenCharts, uiState) {
                { openFullScreenCharts(vm, navigateToFullScreenCharts, uiState) }
            }
            ForexBasicIconButton(
                icon = R.drawable.ic_chart,
                tintColor = ForexTheme.colors.primaryOnLight,
                onClick = onChartClick,
            )
            Spacer(modifier = Modifier.width(24.dp))
            val onInfoClick: () -> Unit = remember(vm, navigateToInstrumentInfo, uiState) {
                { openInstrumentInfo(vm, navigateToInstrumentInfo, uiState) }
            }
            ForexBasicIconButton(
                icon = R.drawable.ic_info_24,
                tintColor = ForexTheme.colors.primaryOnLight,
                onClick = onInfoClick,
            )
        }
    }

    /**
     * The helpers take every input as a parameter, so each lambda captures only the values listed
     * as its remember keys.
     */
    private companion object {
        fun openFullScreenCharts(
            vm: OrderDetailsViewModel,
            navigateToFullScreenCharts: (String) -> Unit,
            uiState: State<OrderDetailsViewModel.OrderDetailsState>
        ) {
            // The event is logged before navigating, so it is recorded even if navigation leaves
            // the screen.
            vm.logFullscreenChartOpen()
            // The chart route takes only the instrument's name, while the info route takes the
            // whole Instrument.
            navigateToFullScreenCharts(uiState.value.order.instrument.name)
        }

        fun openInstrumentInfo(
            vm: OrderDetailsViewModel,
            navigateToInstrumentInfo: (Instrument) -> Unit,
            uiState: State<OrderDetailsViewModel.OrderDetailsState>
        ) {
            vm.logInstrumentInfoOpen()
            navigateToInstrumentInfo(
                uiState.value.order.instrument
            )
        }
    }

}
