/*
 * Maps an account type label to its AccountCreationTypes value by exact, case-sensitive text
 * match.
 */
package com.brilaria.feature.profile.accounts.my_accounts.account_creation.utils

import com.brilaria.feature.profile.accounts.my_accounts.account_creation.model.AccountCreationTypes

/**
 * Any unmatched string, including different casing or extra spaces, falls back to CLASSIC_PRO, so
 * callers never get null.
 */
fun String.toAccountCreationType(): AccountCreationTypes = when (this) {
    "Classic Standard" -> AccountCreationTypes.CLASSIC_STANDARD
    "Cent Pro" -> AccountCreationTypes.CENT_PRO
    "Cent Standard" -> AccountCreationTypes.CENT_STANDARD
    "Demo" -> AccountCreationTypes.DEMO
    "Classic Pro" -> AccountCreationTypes.CLASSIC_PRO
    else -> AccountCreationTypes.CLASSIC_PRO
}
