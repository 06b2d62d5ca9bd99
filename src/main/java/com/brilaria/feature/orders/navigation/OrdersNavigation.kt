/*
 * Builds the orders navigation graph and offers a way to enter it. navigateToOrdersGraph wraps a
 * push of OrdersNavigationRoute, which carries an optional tab, in safeNavigate. ordersGraph
 * registers a nested graph keyed by OrdersNavigationRoutePattern whose start destination is that
 * route. It reads the tab back out of the back stack entry and wires the order details, instrument
 * info and full-screen chart screens to the same NavController. Every secondary screen receives
 * the one caller-supplied onBack.
 */
package com.brilaria.feature.orders.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.navigation
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.brilaria.common.navigation.safeNavigate
import com.brilaria.core.domain.orders.model.OrderType
import com.brilaria.feature.orders.OrdersRoute
import com.brilaria.feature.self_trading.instrument_info.instrument_info.navigation.instrumentInfoScreen
import com.brilaria.feature.self_trading.instrument_info.instrument_info.navigation.navigateToInstrumentInfo
import com.brilaria.feature.self_trading.trading_chart.navigation.fullScreenTradingChart
import com.brilaria.feature.self_trading.trading_chart.navigation.navigateToFullScreenTradingChart

/**
 * Both parameters default to null and are passed through unchanged, so a null tab is stored in the
 * route as null.
 */
fun NavController.navigateToOrdersGraph(
    navOptions: NavOptions? = null,
    initialSelectedTab: OrderType? = null,
) = safeNavigate {
    this.navigate(
        route = OrdersNavigationRoute(
            initialSelectedTab = initialSelectedTab,
        ),
        navOptions = navOptions,
    )
}

fun NavGraphBuilder.ordersGraph(
    navController: NavController,
    navigateToAccountOverview: () -> Unit = {},
    navigateToCopyTrading: () -> Unit = {},
    completePersonalData: () -> Unit = {},
    onBack: () -> Unit = {},
    onOpenTrading: () -> Unit = {},
) {
    // Because the start destination is OrdersNavigationRoute, entering this graph lands on the
    // orders list screen first.
    navigation<OrdersNavigationRoutePattern>(
        startDestination = OrdersNavigationRoute::class,
    ) {
        composable<OrdersNavigationRoute> { backStackEntry ->
            OrdersRoute(
                initialSelectedTab = backStackEntry.toRoute<OrdersNavigationRoute>().initialSelectedTab,
                navigateToAccountOverview = navigateToAccountOverview,
                navigateToCopyTrading = navigateToCopyTrading,
                navigateToOrderDetails = { orderId, orderType ->
                    navController.navigateToOrderDetails(
                        orderId = orderId,
                        orderType = orderType,
                    )
                },
                completePersonalData = completePersonalData,
                onOpenTrading = onOpenTrading,
            )
        }

        // Each callback defaults to a no-op, so screens stay inert unless the caller supplies
        // handlers.
        orderDetailsScreen(
            onBack = onBack,
            navigateToFullScreenCharts = { chartArgs ->
                navController.navigateToFullScreenTradingChart(chartArgs)
            },
            navigateToInstrumentInfo = { instrument ->
                navController.navigateToInstrumentInfo(instrument.name)
            },
        )

        instrumentInfoScreen(
            onBack = onBack,
        )

        fullScreenTradingChart(
            onBack = onBack,
        )
    }
}
