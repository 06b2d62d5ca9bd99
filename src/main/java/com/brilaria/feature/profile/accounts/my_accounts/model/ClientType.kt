package com.brilaria.feature.profile.accounts.my_accounts.model

import com.brilaria.core.domain.account.model.ClientTypes

/**
 * Checks on an account's trading platform (its server's client name).
 */
object ClientType {
    fun isMt5Account(clientType: String): Boolean = clientType.equals(ClientTypes.MT5.value, ignoreCase = true)
}
