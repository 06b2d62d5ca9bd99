/*
 * Pairs a step kind with its status and display texts; details is null unless supplied.
 */
package com.brilaria.feature.profile.verification.status.model

import com.brilaria.core.domain.verification.model.VerificationStatus
import com.brilaria.designsystem.UiText

data class VerificationStep(
    val type: VerificationStepType,
    val status: VerificationStatus,
    val subtitle: UiText,
    val details: UiText? = null
)
