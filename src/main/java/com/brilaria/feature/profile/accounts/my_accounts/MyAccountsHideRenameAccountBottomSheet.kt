/*
 * Suspends while the rename-account sheet state animates it hidden.
 */
package com.brilaria.feature.profile.accounts.my_accounts

import androidx.compose.material3.SheetState

private suspend fun hideRenameAccountBottomSheet(sheetState: SheetState) {
    sheetState.hide()
}
