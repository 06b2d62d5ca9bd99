/*
 * Suspends while the add-demo-funds sheet state animates it hidden.
 */
package com.brilaria.feature.profile.accounts.my_accounts

import androidx.compose.material3.SheetState

private suspend fun hideAddDemoFundsBottomSheet(
    sheetState: SheetState,
) {
    sheetState.hide()
}
