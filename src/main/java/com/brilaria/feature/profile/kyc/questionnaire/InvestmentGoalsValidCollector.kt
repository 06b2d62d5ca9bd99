/*
 * Maps each financial UI state to its investment-goals validity Boolean and forwards it
 * downstream, one emission per state, repeats included.
 */
package com.brilaria.feature.profile.kyc.questionnaire

import kotlinx.coroutines.flow.FlowCollector

class InvestmentGoalsValidCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<KycQuestionnaireViewModel.FinancialUiState> {
    override suspend fun emit(value: KycQuestionnaireViewModel.FinancialUiState) {
        collector.emit(value.investmentGoalsValid())
    }
}
