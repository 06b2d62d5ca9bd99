/*
 * Adapts `AdvancedFilterViewModel.onTabSelected` to an `(Int) -> Unit` callback.
 */
package com.brilaria.feature.copy_trading.leaders.filters.advanced

internal class OnTabSelectedAction(
    private val model: AdvancedFilterViewModel
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        model.onTabSelected(index)
    }
}
