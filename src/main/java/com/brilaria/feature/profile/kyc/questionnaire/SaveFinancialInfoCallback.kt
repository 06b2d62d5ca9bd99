package com.brilaria.feature.profile.kyc.questionnaire

import kotlinx.coroutines.flow.update

internal class SaveFinancialInfoCallback(
    private val viewModel: KycQuestionnaireViewModel,
) : Function2<Exception, Void?, Unit> {
    override fun invoke(taskException: Exception, task: Void?) {
        // Clears investmentGoalsLoading whatever the outcome; the other financial state fields keep their
        // values.
        viewModel._financialUiState.update { current ->
            current.copy(investmentGoalsLoading = false)
        }
    }
}
