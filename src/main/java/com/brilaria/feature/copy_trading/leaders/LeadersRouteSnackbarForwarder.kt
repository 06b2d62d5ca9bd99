/*
 * A flow collector that shows each emitted ForexSnackbarVisuals through the delegate as it is.
 * LeadersRouteSnackbarCollector, by contrast, first takes the visuals out of a copy rule action.
 */
package com.brilaria.feature.copy_trading.leaders

import com.brilaria.common.snackbar.ForexSnackbarDelegate
import com.brilaria.designsystem.component.snackbar.ForexSnackbarVisuals

import kotlinx.coroutines.flow.FlowCollector

internal class LeadersRouteSnackbarForwarder(
    private val snackbarDelegate: ForexSnackbarDelegate,
) : FlowCollector<ForexSnackbarVisuals> {
    override suspend fun emit(value: ForexSnackbarVisuals) {
        snackbarDelegate.showSnackbar(value)
    }
}
