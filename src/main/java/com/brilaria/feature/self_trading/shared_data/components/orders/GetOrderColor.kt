/*
 * Maps each PlState value to a forexColors theme color, read during composition.
 */
package com.brilaria.feature.self_trading.shared_data.components.orders

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.brilaria.core.domain.balance.model.PlState
import com.brilaria.designsystem.theme.forexColors

@Composable
fun getOrderColor(state: PlState): Color {
    // With no else branch, any new PlState value needs a color here or this stops compiling.
    return when(state) {
        PlState.POSITIVE -> forexColors.successButtonDefault
        PlState.NEGATIVE -> forexColors.dangerousPrimaryButtonDefault
        PlState.NEUTRAL -> forexColors.primaryOnLight
    }
}
