/*
 * Suspends while the given sheet state animates its bottom sheet hidden.
 */
package com.brilaria.feature.profile.accounts.copy_my_accounts

import androidx.compose.material3.SheetState

private suspend fun hideMoreBottomSheet(sheetState: SheetState) {
    sheetState.hide()
}
