/*
 * Holds the leader investment input: set it, read it (nullable), read it or a default, and clear
 * it.
 */
package com.brilaria.core.domain.investment.repository

import com.brilaria.core.domain.investment.model.InvestmentData

interface InvestmentRepository {
    suspend fun setInvestmentInput(investment: InvestmentData)

    suspend fun getInvestmentInput(): InvestmentData?

    suspend fun getInvestmentInputOrDefault(): InvestmentData

    suspend fun clearInvestmentInput()

}
