package com.brilaria.feature.profile.accounts.my_accounts.navigation

import kotlinx.serialization.Serializable

/**
 * Route of the self-trading "my accounts" screen.
 */
@Serializable
data object SelfMyAccountsDestination
