/*
 * Typed navigation route whose serialized accountType argument tells the creation screen which
 * account to build.
 */
package com.brilaria.feature.profile.accounts.my_accounts.account_creation.navigation

import com.brilaria.feature.profile.accounts.my_accounts.account_creation.model.AccountCreationTypes
import kotlinx.serialization.Serializable

@Serializable
data class AccountCreationDestination(val accountType: AccountCreationTypes)
