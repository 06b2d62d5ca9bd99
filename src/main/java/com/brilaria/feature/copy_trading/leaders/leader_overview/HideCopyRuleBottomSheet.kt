/*
 * Suspends until the given sheet state finishes hiding the sheet.
 */
package com.brilaria.feature.copy_trading.leaders.leader_overview

import androidx.compose.material3.SheetState

private suspend fun hideCopyRuleBottomSheet(copyRuleBottomState: SheetState) {
    copyRuleBottomState.hide()
}
