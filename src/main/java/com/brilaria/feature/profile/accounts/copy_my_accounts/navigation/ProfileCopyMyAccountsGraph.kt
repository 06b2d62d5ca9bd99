package com.brilaria.feature.profile.accounts.copy_my_accounts.navigation

import androidx.navigation.NavController
import com.brilaria.common.navigation.safeNavigate
import kotlinx.serialization.Serializable

/**
 * Route of the copy-trading side's "my accounts" screen.
 */
@Serializable
data object ProfileCopyMyAccountsGraph

fun NavController.navigateToProfileCopyMyAccounts() = safeNavigate {
    navigate(ProfileCopyMyAccountsGraph)
}
