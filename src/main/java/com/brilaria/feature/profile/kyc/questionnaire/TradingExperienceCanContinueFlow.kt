/*
 * Cold Boolean flow: each collect runs a new collection of the upstream trading-experience flow
 * through TradingExperienceCanContinueCollector and ends when the upstream ends.
 */
package com.brilaria.feature.profile.kyc.questionnaire

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TradingExperienceCanContinueFlow(private val flow: Flow<KycQuestionnaireViewModel.TradingExperienceUiState>) :
    Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(TradingExperienceCanContinueCollector(collector))
    }
}
