/*
 * Emits canContinue() of each trading-experience state to the wrapped collector; an exception from
 * that call or from downstream propagates back to the upstream emit.
 */
package com.brilaria.feature.profile.kyc.questionnaire

import kotlinx.coroutines.flow.FlowCollector

class TradingExperienceCanContinueCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<KycQuestionnaireViewModel.TradingExperienceUiState> {
    override suspend fun emit(value: KycQuestionnaireViewModel.TradingExperienceUiState) {
        collector.emit(value.canContinue())
    }
}
