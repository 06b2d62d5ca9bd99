/*
 * A suspending extension that hides a sheet by calling SheetState.hide().
 */
package com.brilaria.feature.copy_trading.leaders

import androidx.compose.material3.SheetState

internal suspend fun SheetState.hideCalculatorBottomSheet() {
    hide()
}
