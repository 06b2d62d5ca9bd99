/*
 * Suspends the calling coroutine while the given sheet state hides the copy-rule bottom sheet.
 */
package com.brilaria.feature.copy_trading.leaders

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun hideCopyRuleBottomSheet(copyRuleBottomState: SheetState) {
    copyRuleBottomState.hide()
}
