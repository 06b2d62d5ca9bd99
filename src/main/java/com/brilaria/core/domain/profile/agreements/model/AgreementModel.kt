/*
 * One legal document as listed: its type, the title shown for it and its link.
 */
package com.brilaria.core.domain.profile.agreements.model

import com.brilaria.designsystem.UiText

data class AgreementModel(
    val type: AgreementType,
    val title: UiText,
    val url: String,
)
