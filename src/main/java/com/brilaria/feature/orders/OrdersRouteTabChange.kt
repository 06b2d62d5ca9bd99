package com.brilaria.feature.orders

/**
 * Passed wherever an (Int) -> Unit is expected; the index is forwarded unchanged.
 */
internal class OrdersRouteTabChange(
    private val viewModel: OrdersViewModel,
) : Function1<Int, Unit> {
    /**
     * Forwards the selected tab to [OrdersViewModel.onTabChange].
     *
     * @param index the index of the selected tab
     */
    override fun invoke(index: Int) {
        viewModel.onTabChange(index)
    }

}
