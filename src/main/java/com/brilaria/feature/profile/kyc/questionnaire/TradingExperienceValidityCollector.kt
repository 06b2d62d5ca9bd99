/*
 * Writes each incoming Boolean into canContinue of the view model's trading-experience state;
 * update reruns its copy lambda on concurrent writes and keeps the other fields.
 */
package com.brilaria.feature.profile.kyc.questionnaire

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class TradingExperienceValidityCollector(private val viewModel: KycQuestionnaireViewModel) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel._tradingExperienceUiState.update { it.copy(canContinue = value) }
    }
}
