/*
 * Registers a two-step account creation flow: a type picker whose callback pushes the creation
 * route carrying the chosen type, and a creation screen that decodes that type and shares the view
 * model of the SelfMyAccountsDestination entry, which must already sit lower on the back stack.
 */
package com.brilaria.feature.profile.accounts.my_accounts.account_creation.navigation

import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.brilaria.common.navigation.safeNavigate
import com.brilaria.feature.profile.accounts.my_accounts.SelfMyAccountsViewModel
import com.brilaria.feature.profile.accounts.my_accounts.account_creation.AccountCreationRoute
import com.brilaria.feature.profile.accounts.my_accounts.account_creation.AccountCreationTypeRoute
import com.brilaria.feature.profile.accounts.my_accounts.account_creation.model.AccountCreationTypes
import com.brilaria.feature.profile.accounts.my_accounts.navigation.SelfMyAccountsDestination

internal fun NavController.navigateToAccountTypeCreation() = safeNavigate {
    navigate(AccountCreationTypeDestination)
}

internal fun NavController.navigateToAccountCreation(accountType: AccountCreationTypes)= safeNavigate{
    navigate(AccountCreationDestination(accountType))
}

fun NavGraphBuilder.accountCreationTypeScreen(
    navController: NavController,
    onBack: () -> Unit = { navController.navigateUp() },
) {
    composable<AccountCreationTypeDestination> {
        AccountCreationTypeRoute(
            onBack = onBack,
            navigateToAccountCreation = { accountType ->
                navController.navigateToAccountCreation(accountType)
            }
        )
    }
    composable<AccountCreationDestination> { entry ->
        val destination = entry.toRoute<AccountCreationDestination>()
        // getBackStackEntry throws IllegalArgumentException when SelfMyAccountsDestination is not
        // on the back stack, so this screen works only inside that flow.
        val parentEntry = navController.getBackStackEntry(SelfMyAccountsDestination)
        // Scoping hiltViewModel to the parent entry ties the view model's lifetime to
        // SelfMyAccountsDestination rather than this screen. After creation, popping with
        // inclusive false drops every entry above SelfMyAccountsDestination but keeps it on top.
        AccountCreationRoute(
            accountType = destination.accountType,
            commonVm = hiltViewModel<SelfMyAccountsViewModel>(parentEntry),
            onBack = onBack,
            onCreateBack = {
                // Return to MyAccounts
                navController.popBackStack(SelfMyAccountsDestination, false)
            }
        )
    }
}
