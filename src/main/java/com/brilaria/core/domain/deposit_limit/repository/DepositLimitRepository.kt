/*
 * Domain contract for reading deposit limits through a suspending call.
 */
package com.brilaria.core.domain.deposit_limit.repository

import com.brilaria.core.domain.deposit_limit.model.DepositLimitData

interface DepositLimitRepository {
    suspend fun getDepositLimit(): DepositLimitData
}
