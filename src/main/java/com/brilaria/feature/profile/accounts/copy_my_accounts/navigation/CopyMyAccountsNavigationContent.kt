/*
 * Registers the copy-my-accounts destination on a navigation graph, keyed by the
 * ProfileCopyMyAccountsGraph type, and passes the back and webview callbacks unchanged to
 * CopyMyAccountsRoute.
 */
package com.brilaria.feature.profile.accounts.copy_my_accounts.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.brilaria.feature.profile.accounts.copy_my_accounts.CopyMyAccountsRoute

fun NavGraphBuilder.profileCopyMyAccountsScreen(
    onBack: () -> Unit,
    navigateToWebview: (String) -> Unit,
) {
    composable<ProfileCopyMyAccountsGraph> {
        CopyMyAccountsRoute(
            onBack = onBack,
            navigateToWebview = navigateToWebview,
        )
    }
}
