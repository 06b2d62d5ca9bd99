/*
 * Suspend calls that add demo money to an account, one returning the resulting DemoDeposit.
 */
package com.brilaria.core.domain.balance.repository

import com.brilaria.core.domain.balance.model.DemoDeposit

interface BalanceRepository {
    suspend fun demoDeposit(amount: String?)

    suspend fun demoDepositTest(amount: String?, accountId: String): DemoDeposit

}
