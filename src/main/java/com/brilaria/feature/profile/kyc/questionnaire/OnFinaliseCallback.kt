package com.brilaria.feature.profile.kyc.questionnaire

import kotlinx.coroutines.flow.update

internal class OnFinaliseCallback(
    private val viewModel: KycQuestionnaireViewModel,
) : Function2<Exception, Void?, Unit> {
    override fun invoke(taskException: Exception, task: Void?) {
        // Only loading is cleared and the other sign fields are kept, whatever the arguments.
        viewModel._signUiState.update { current -> current.copy(loading = false) }
    }
}
