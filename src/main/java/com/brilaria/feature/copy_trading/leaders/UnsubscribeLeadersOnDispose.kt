/*
 * Calls unsubscribeLeadersByFilter on the leaders list view model when the owning Compose effect
 * leaves composition.
 */
package com.brilaria.feature.copy_trading.leaders

import androidx.compose.runtime.DisposableEffectResult

internal class UnsubscribeLeadersOnDispose(
    private val paginatedListViewModel: LeadersBaseListViewModel,
) : DisposableEffectResult {
    override fun dispose() {
        paginatedListViewModel.unsubscribeLeadersByFilter()
    }
}
