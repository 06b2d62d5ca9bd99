package com.brilaria.feature.profile.accounts.my_accounts.account_creation.navigation

import kotlinx.serialization.Serializable

/**
 * Route of the screen where the type of a new account is chosen.
 */
@Serializable
data object AccountCreationTypeDestination
