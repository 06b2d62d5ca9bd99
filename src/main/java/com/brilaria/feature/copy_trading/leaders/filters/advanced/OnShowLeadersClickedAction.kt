/*
 * Wraps the shared view model's show-leaders click as a plain `() -> Unit` callback.
 */
package com.brilaria.feature.copy_trading.leaders.filters.advanced

import com.brilaria.feature.copy_trading.leaders.filters.FilterViewModel

internal class OnShowLeadersClickedAction(
    private val model: FilterViewModel
):() -> Unit {
    override fun invoke() {
        model.onShowLeadersClicked()
    }
}
