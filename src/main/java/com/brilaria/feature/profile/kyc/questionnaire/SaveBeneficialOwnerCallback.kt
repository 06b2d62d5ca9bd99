/*
 * Accepts a completion and ignores it; no view model state changes.
 */
package com.brilaria.feature.profile.kyc.questionnaire

internal object SaveBeneficialOwnerCallback : Function2<Exception, Void?, Unit> {
    override fun invoke(taskException: Exception, task: Void?) {
    }
}
