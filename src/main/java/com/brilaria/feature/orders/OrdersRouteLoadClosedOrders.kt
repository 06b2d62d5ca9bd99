package com.brilaria.feature.orders

/**
 * Holds one view model so it can stand in for a () -> Unit callback.
 */
internal class OrdersRouteLoadClosedOrders(
    private val viewModel: OrdersViewModel,
) : Function0<Unit> {
    /**
     * Invokes [OrdersViewModel.loadClosedOrders] on the bound view model.
     */
    override fun invoke() {
        viewModel.loadClosedOrders()
    }

}
