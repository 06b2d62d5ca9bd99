/*
 * Suspending helpers for the login validation screen: one hides the country picker sheet and
 * clears its visibility flag, the other animates the pager to a tab.
 */
package com.brilaria.feature.auth.login.validation

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun hideCountryPickerSheet(
    countryPickerSheetState: SheetState,
    vm: LoginValidationViewModel
) {
    // Hide suspends until the sheet's animation ends, so the flag below turns false only after
    // that; if the hide is cancelled, the flag stays true.
    countryPickerSheetState.hide()
    vm.setCountryPickerSheetVisible(false)
}

/**
 * Scrolls the login pager to the tab at targetTab, animated.
 */
internal suspend fun navigateToTab(
    pagerState: PagerState,
    targetTab: Int,
) {
    pagerState.animateScrollToPage(targetTab)
}
