/*
 * Holds a single investment input in memory, in a MutableStateFlow that starts as null. A set
 * replaces the value and a clear resets it to null. The default getter substitutes 300 over 6
 * months while nothing is set. The value lasts only as long as this instance.
 */
package com.brilaria.data.investment.repository

import com.brilaria.core.domain.investment.model.InvestmentData
import com.brilaria.core.domain.investment.repository.InvestmentRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class InvestmentRepositoryImpl : InvestmentRepository {

    private val _investmentInput = MutableStateFlow<InvestmentData?>(null)


    override suspend fun setInvestmentInput(investment: InvestmentData) {
        // The lambda ignores the old value, so this is a plain replacement.
        _investmentInput.update { investment }
    }

    override suspend fun getInvestmentInput(): InvestmentData? {
        return _investmentInput.value
    }

    override suspend fun getInvestmentInputOrDefault(): InvestmentData {
        return _investmentInput.value ?: InvestmentData(
            DEFAULT_INVESTMENT, DEFAULT_INVESTMENT_MONTHS
        )
    }

    override suspend fun clearInvestmentInput() {
        _investmentInput.value = null
    }

    companion object {
        const val DEFAULT_INVESTMENT = 300
        const val DEFAULT_INVESTMENT_MONTHS = 6
    }

}
