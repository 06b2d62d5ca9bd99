/*
 * Adds the self-service accounts screen to a Compose navigation graph and gives callers a way to
 * open it. The screen's route gets the caller's callbacks plus a remembered lambda that opens
 * account type creation. The account creation screen is added to the same graph with the same back
 * handler.
 */
package com.brilaria.feature.profile.accounts.my_accounts.navigation

import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.brilaria.common.snackbar.ForexSnackbarDelegate
import com.brilaria.designsystem.animation.forexEnterScreenTransition
import com.brilaria.designsystem.animation.forexExitScreenTransition
import com.brilaria.feature.profile.accounts.my_accounts.MyAccountsRoute
import com.brilaria.feature.profile.accounts.my_accounts.account_creation.navigation.accountCreationTypeScreen
import com.brilaria.feature.profile.accounts.my_accounts.account_creation.navigation.navigateToAccountTypeCreation

fun NavController.navigateToProfileSelfMyAccounts() {
    navigate(SelfMyAccountsDestination)
}

/**
 * onBack defaults to navigating up on the given controller, and both screens registered here share
 * it.
 */
fun NavGraphBuilder.profileSelfMyAccountsScreen(
    snackbarDelegate: ForexSnackbarDelegate,
    navigateToWebview: (String) -> Unit,
    navigateToMainActivity: () -> Unit,
    navController: NavController,
    onBack: () -> Unit = { navController.navigateUp() },
) {

    composable<SelfMyAccountsDestination>(
        enterTransition = forexEnterScreenTransition(),
        exitTransition = forexExitScreenTransition(),
    ) {
        // Keyed on navController, so the lambda is rebuilt only when the controller changes and
        // keeps a stable reference across recompositions.
        val navigateToAccountTypeCreation: () -> Unit = remember(navController) {
            {
                navController.navigateToAccountTypeCreation()
            }
        }
        MyAccountsRoute(
            snackbarDelegate = snackbarDelegate,
            onBack = onBack,
            navigateToWebview = navigateToWebview,
            navigateToAccountCreationTypeScreen = navigateToAccountTypeCreation,
            navigateToMainActivity = navigateToMainActivity,
        )
    }

    accountCreationTypeScreen(navController, onBack)
}
