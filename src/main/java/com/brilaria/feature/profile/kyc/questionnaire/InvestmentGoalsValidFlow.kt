/*
 * Cold Boolean flow: every collect call collects the upstream financial state flow anew, passing
 * each value through InvestmentGoalsValidCollector to the caller's collector.
 */
package com.brilaria.feature.profile.kyc.questionnaire

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InvestmentGoalsValidFlow(private val flow: Flow<KycQuestionnaireViewModel.FinancialUiState>) :
    Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(InvestmentGoalsValidCollector(collector))
    }
}
