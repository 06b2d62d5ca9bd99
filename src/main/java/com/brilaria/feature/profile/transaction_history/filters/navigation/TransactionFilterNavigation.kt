/*
 * Opens the transaction filter screen and registers its destination. The typed route carries the
 * selected tab, and it is pushed through safeNavigate. The destination uses the same animations
 * for push and pop. It borrows the view model from the history screen's back stack entry. So the
 * history route must already be on the back stack when the filter screen opens.
 */
package com.brilaria.feature.profile.transaction_history.filters.navigation

import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.brilaria.common.navigation.safeNavigate
import com.brilaria.designsystem.animation.forexEnterScreenTransition
import com.brilaria.designsystem.animation.forexExitScreenTransition
import com.brilaria.core.domain.transaction_history.model.TransactionTab
import com.brilaria.feature.profile.transaction_history.TransactionHistoryViewModel
import com.brilaria.feature.profile.transaction_history.filters.TransactionFilterRoute
import com.brilaria.feature.profile.transaction_history.navigation.TransactionHistoryNavigationRoute

fun NavController.navigateToTransactionFilter(selectedTab: TransactionTab) {
    safeNavigate {
        // The selected tab travels inside the route object rather than as a string argument.
        navigate(TransactionFilterNavigationRoute(selectedTab))
    }
}

fun NavGraphBuilder.transactionFilterScreen(
    onBack: () -> Unit,
    navController: NavController
) {
    // Built once when the graph is built and reused for both push and pop.
    val enterTransition = forexEnterScreenTransition()
    val exitTransition = forexExitScreenTransition()

    composable<TransactionFilterNavigationRoute>(
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = enterTransition,
        popExitTransition = exitTransition
    ) {
        // The filter screen shares the history screen's view model; without that entry, leave.
        val parentEntry = try {
            // getBackStackEntry throws IllegalArgumentException when no entry with this route is
            // on the back stack.
            navController.getBackStackEntry(TransactionHistoryNavigationRoute)
        } catch (e: IllegalArgumentException) {
            onBack()
            // Returning here leaves this composition empty.
            return@composable
        }
        // Scoping to parentEntry ties the view model to the history entry's lifetime, not to this
        // screen's.
        val historyViewModel: TransactionHistoryViewModel = hiltViewModel(parentEntry)

        TransactionFilterRoute(
            commonVm = historyViewModel,
            onBack = onBack
        )
    }
}
