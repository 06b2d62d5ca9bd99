package com.brilaria.feature.orders

/**
 * Holds one view model so it can stand in for a () -> Unit callback.
 */
internal class OrdersRouteLogOrderCardBodyClicked(
    private val viewModel: OrdersViewModel,
) : Function0<Unit> {
    /**
     * Invokes [OrdersViewModel.logOrderCardBodyClicked] on the bound view model.
     */
    override fun invoke() {
        viewModel.logOrderCardBodyClicked()
    }

}
