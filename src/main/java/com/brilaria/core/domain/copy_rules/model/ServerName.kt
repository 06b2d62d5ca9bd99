package com.brilaria.core.domain.copy_rules.model

import com.brilaria.core.domain.account.model.ClientTypes
import com.brilaria.core.domain.filters.model.AccountType

/**
 * What a trade server's name tells about an account: its platform client and account type.
 */
data class ServerName(
    val clientType: ClientTypes?,
    val accountType: AccountType?,
) {
    companion object {
        /**
         * Reads names such as "MT4-Cent-NDD": the client by its name, the account type by the
         * longest type key the name contains, ignoring case and '_' / '-' differences.
         */
        fun mapToServerName(serverName: String): ServerName {
            val name = serverName.lowercase().replace('_', '-')
            val clientType = ClientTypes.entries.firstOrNull { name.contains(it.value) }
            val accountType = AccountType.entries
                .filter { it.paramValue != null && name.contains(it.paramValue) }
                .maxByOrNull { it.paramValue!!.length }
            return ServerName(clientType, accountType)
        }
    }
}
