/*
 * Forwards originFundsValid() of each received financial state to the wrapped collector and
 * suspends until the downstream emit returns.
 */
package com.brilaria.feature.profile.kyc.questionnaire

import kotlinx.coroutines.flow.FlowCollector

class OriginFundsValidCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<KycQuestionnaireViewModel.FinancialUiState> {
    override suspend fun emit(value: KycQuestionnaireViewModel.FinancialUiState) {
        collector.emit(value.originFundsValid())
    }
}
