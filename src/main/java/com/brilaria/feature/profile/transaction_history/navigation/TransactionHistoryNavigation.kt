/*
 * Connects the transaction history screen to Compose Navigation. One extension navigates to its
 * serializable route through safeNavigate. The other registers that route with the shared enter
 * and exit transitions and passes the caller's callbacks on to TransactionHistoryRoute.
 */
package com.brilaria.feature.profile.transaction_history.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import com.brilaria.common.navigation.safeNavigate
import com.brilaria.core.domain.transaction_history.model.TransactionTab
import com.brilaria.designsystem.animation.forexEnterScreenTransition
import com.brilaria.designsystem.animation.forexExitScreenTransition
import com.brilaria.feature.profile.transaction_history.TransactionHistoryRoute

fun NavController.navigateToTransactionHistory(
    navOptions: NavOptions? = null
) = safeNavigate { navigate(TransactionHistoryNavigationRoute, navOptions) }

/**
 * The filter callback defaults to a no-op, so a graph without a filter screen may leave it out.
 */
fun NavGraphBuilder.transactionHistoryScreen(
    onBack: () -> Unit,
    navigateToTransactionFilter: (TransactionTab) -> Unit = {}
) = composable<TransactionHistoryNavigationRoute>(
    enterTransition = forexEnterScreenTransition(),
    exitTransition = forexExitScreenTransition()
) {
    TransactionHistoryRoute(
        onBack = onBack,
        navigateToFilters = navigateToTransactionFilter,
    )
}
