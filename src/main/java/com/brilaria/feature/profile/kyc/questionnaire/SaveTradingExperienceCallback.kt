package com.brilaria.feature.profile.kyc.questionnaire

import kotlinx.coroutines.flow.update

internal class SaveTradingExperienceCallback(
    private val viewModel: KycQuestionnaireViewModel,
) : Function2<Exception, Void?, Unit> {
    override fun invoke(taskException: Exception, task: Void?) {
        // Resets loading regardless of taskException, which is never inspected here.
        viewModel._tradingExperienceUiState.update { current -> current.copy(loading = false) }
    }
}
