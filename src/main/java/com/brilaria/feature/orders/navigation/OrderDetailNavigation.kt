/*
 * Connects order details to Compose navigation. navigateToOrderDetails pushes a typed
 * OrderDetailsDestination through safeNavigate, and orderDetailsScreen registers that destination
 * so the screen reads the same order id and type back from the back stack entry.
 */
package com.brilaria.feature.orders.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.brilaria.common.navigation.safeNavigate
import com.brilaria.core.domain.instruments.model.Instrument
import com.brilaria.core.domain.orders.model.OrderType
import com.brilaria.feature.orders.OrderDetailsRoute

fun NavController.navigateToOrderDetails(orderId: String, orderType: OrderType) {
    safeNavigate { navigate(OrderDetailsDestination(orderId, orderType)) }
}

fun NavGraphBuilder.orderDetailsScreen(
    onBack: () -> Unit,
    navigateToFullScreenCharts: (String) -> Unit = {},
    navigateToInstrumentInfo: (Instrument) -> Unit = {}
) {
    composable<OrderDetailsDestination> {
        // toRoute decodes the serialized destination from the entry's arguments, so the id and
        // type given to navigateToOrderDetails reach OrderDetailsRoute here.
        val args = it.toRoute<OrderDetailsDestination>()
        OrderDetailsRoute(
            orderId = args.orderId,
            orderType = args.orderType,
            onBack = onBack,
            navigateToFullScreenCharts = navigateToFullScreenCharts,
            navigateToInstrumentInfo = navigateToInstrumentInfo,
        )
    }
}
