/*
 * Decides whether an account is a demo one by testing, in order, its type, its server type and
 * finally the class of the matching trade server in a list. isOnDemo runs that check on the active
 * account and the current session's servers.
 */
package com.brilaria.core.domain.account.model

import android.text.TextUtils
import com.brilaria.core.domain.account.repository.AccountsRepository
import com.brilaria.core.domain.session.repository.SessionRepository
import com.brilaria.core.domain.trade.TradeFormatter

object Accounts {

    fun isDemo(
        servers: List<TradeServer>?,
        account: Account?
    ): Boolean {
        if (account == null) {
            return false
        }
        if (account.type == TradeFormatter.TYPE_DEMO) {
            return true
        }

        // Case is ignored, so "DEMO" or "Demo" also count.
        if ("demo".equals(account.serverType, ignoreCase = true)) {
            return true
        }

        // Reached only when neither field marks demo. The first server whose id equals the
        // account's server id decides the answer, and if no server matches, the method returns
        // false.
        if (account.mTradeServer != null && servers != null) {
            val purseServer = account.mTradeServer
            val desiredServerId = purseServer!!.id
            for (server in servers) {
                if (TextUtils.equals(server.id, desiredServerId)) {
                    return "demo".equals(server.serverClass, ignoreCase = true)
                }
            }
        }
        return false
    }

    fun isOnDemo(
        accountsRepository: AccountsRepository,
        sessionRepository: SessionRepository
    ): Boolean {
        val account = accountsRepository.getActiveAccount()
        return isDemo(
            if (sessionRepository.getSession() != null) sessionRepository.getSession()!!.servers else null,
            account
        )
    }
}
