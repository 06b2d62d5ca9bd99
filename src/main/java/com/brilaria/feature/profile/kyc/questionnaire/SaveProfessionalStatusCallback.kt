/*
 * Clears the professional status loading flag once the save reports back.
 */
package com.brilaria.feature.profile.kyc.questionnaire

import kotlinx.coroutines.flow.update

internal class SaveProfessionalStatusCallback(
    private val viewModel: KycQuestionnaireViewModel,
) : Function2<Exception, Void?, Unit> {
    override fun invoke(taskException: Exception, task: Void?) {
        // Runs whatever taskException holds; other status fields keep their values.
        viewModel._professionalStatusUiState.update { current ->
            current.copy(loading = false)
        }
    }
}
