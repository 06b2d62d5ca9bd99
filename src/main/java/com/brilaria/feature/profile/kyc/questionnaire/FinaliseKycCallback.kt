/*
 * Exits the questionnaire through the view model whenever finalisation reports back, ignoring both
 * arguments.
 */
package com.brilaria.feature.profile.kyc.questionnaire

internal class FinaliseKycCallback(
    private val viewModel: KycQuestionnaireViewModel,
) : Function2<Exception, Void?, Unit> {
    override fun invoke(taskException: Exception, task: Void?) {
        viewModel.exitQuestionnaire()
    }
}
