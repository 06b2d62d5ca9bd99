/*
 * Wires the account overview screen into Compose navigation with a typed destination: one function
 * pushes AccountOverviewDestination, and the other registers that same destination so it renders
 * AccountOverviewRoute with the caller's callbacks.
 */
package com.brilaria.feature.self_trading.account_overview.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.brilaria.common.navigation.safeNavigate
import com.brilaria.feature.self_trading.account_overview.AccountOverviewRoute

fun NavController.navigateToAccountOverview() {
    safeNavigate {
        navigate(AccountOverviewDestination)
    }
}

/**
 * navigateToMyAccounts and onOpenInstrument default to no-ops, so callers that omit them get
 * actions that do nothing; onBack and navigateToWebView must always be supplied.
 */
fun NavGraphBuilder.accountOverviewScreen(
    onBack: () -> Unit,
    navigateToMyAccounts: () -> Unit = {},
    navigateToWebView: (String) -> Unit,
    onOpenInstrument: (String) -> Unit = {}
) {
    composable<AccountOverviewDestination> {
        AccountOverviewRoute(
            onBack = onBack,
            navigateToMyAccounts = navigateToMyAccounts,
            navigateToWebView = navigateToWebView,
            onOpenInstrument = onOpenInstrument
        )
    }
}
