/*
 * Supplies the two trailing app-bar icon buttons for the instrument card, drawn inside a RowScope
 * through the invoke operator. The follow button picks its icon from the shared UI state. On a tap
 * it either raises the shared unsubscribe-warning flag or calls the toggle callback directly. The
 * share button is disabled while the graph loads. When tapped, it asks the view model for a graph
 * snapshot, shows the share sheet and logs an analytics event.
 */
package com.brilaria.feature.self_trading.instrument_card.overview

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brilaria.analytics.analytics.interactors.trading.events.InstrumentOverviewShareEvent
import com.brilaria.common.analytics.AnalyticsEventSender
import com.brilaria.designsystem.R
import com.brilaria.designsystem.component.buttons.ForexBasicIconButton
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.feature.self_trading.instrument_card.vm.InstrumentOverviewViewModel
import com.brilaria.feature.self_trading.instrument_card.vm.InstrumentViewModelUiState

internal class InstrumentCardAppBarActions(
    private val uiState: State<InstrumentViewModelUiState>,
    private val onToggleFollowInstrument: () -> Unit,
    private val vm: InstrumentOverviewViewModel,
    private val eventSender: AnalyticsEventSender,
    private val openUnsubscribeWarningDialog: MutableState<Boolean>,
) {

    @Composable
    operator fun RowScope.invoke() {
        ForexBasicIconButton(
            modifier = Modifier.padding(end = 16.dp),
            icon = if (uiState.value.instrument?.subscribed == true) {
                R.drawable.ic_unfollow_instrument
            } else {
                R.drawable.ic_follow_instrument
            },
            tintColor = ForexTheme.colors.primaryOnLight,
            onClick = remember(uiState, onToggleFollowInstrument) {
                {
                    // Ask for confirmation before unfollowing when required
                    if (uiState.value.canShowUnsubscribeConfirmation) {
                        // On this path the toggle callback is not called; only the flag that the
                        // dialog owner observes changes.
                        openUnsubscribeWarningDialog.value = true
                    } else {
                        onToggleFollowInstrument()
                    }
                }
            },
        )
        ForexBasicIconButton(
            modifier = Modifier.padding(end = 16.dp),
            enabled = !uiState.value.isGraphLoading,
            icon = R.drawable.ic_export,
            tintColor = ForexTheme.colors.primaryOnLight,
            onClick = remember(vm, eventSender) {
                {
                    vm.onGraphSnapshotAction(true)
                    vm.setShowShareBottomSheet(true)
                    eventSender.log(InstrumentOverviewShareEvent())
                    // Makes the lambda's result Unit whatever log returns.
                    Unit
                }
            },
        )
    }
}
