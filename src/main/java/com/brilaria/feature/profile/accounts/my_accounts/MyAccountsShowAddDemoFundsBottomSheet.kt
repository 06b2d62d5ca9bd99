/*
 * Sets the add-demo-funds visibility flag to true first, then suspends while the sheet state
 * animates it open.
 */
package com.brilaria.feature.profile.accounts.my_accounts

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

private suspend fun showAddDemoFundsBottomSheet(
    sheetState: SheetState,
    showAddDemoFundsBottomSheet: MutableState<Boolean>,
) {
    showAddDemoFundsBottomSheet.value = true
    sheetState.show()
}
