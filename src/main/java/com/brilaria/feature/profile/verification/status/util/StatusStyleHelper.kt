/*
 * Maps each VerificationStatus to a design-system color and icon resource through two exhaustive
 * when expressions that share no state. Because neither has an else branch, a new enum value will
 * not compile until both functions map it.
 */
package com.brilaria.feature.profile.verification.status.util

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.brilaria.core.domain.verification.model.VerificationStatus
import com.brilaria.designsystem.R

/**
 * IDLE and PENDING share the neutral tertiaryOnLight color, while UPLOADED, VERIFIED and DONE all
 * share success.
 */
@ColorRes
fun VerificationStatus.getStatusColor(): Int {
    return when (this) {
        VerificationStatus.IDLE -> R.color.tertiaryOnLight
        VerificationStatus.UPLOADED -> R.color.success
        VerificationStatus.PENDING -> R.color.tertiaryOnLight
        VerificationStatus.VERIFIED -> R.color.success
        VerificationStatus.ERROR -> R.color.dangerous
        VerificationStatus.REVERIFICATION -> R.color.warning
        VerificationStatus.DONE -> R.color.success
    }
}

/**
 * VERIFIED and DONE share one icon, but UPLOADED has its own, so UPLOADED matches VERIFIED in
 * color but not in icon.
 */
@DrawableRes
fun VerificationStatus.getStatusIcon(): Int {
    return when (this) {
        VerificationStatus.IDLE -> R.drawable.ic_verification_idle
        VerificationStatus.UPLOADED -> R.drawable.ic_verification_uploaded
        VerificationStatus.PENDING -> R.drawable.ic_verification_pending
        VerificationStatus.VERIFIED -> R.drawable.ic_verification_done
        VerificationStatus.ERROR -> R.drawable.ic_verification_error
        VerificationStatus.REVERIFICATION -> R.drawable.ic_verification_reverification
        VerificationStatus.DONE -> R.drawable.ic_verification_done
    }
}
