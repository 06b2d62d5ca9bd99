package com.brilaria.core.domain.user.model

/**
 * Parts of the KYC: the questionnaire and the additional documents.
 */
enum class KycSections {
    QUESTIONNAIRE,
    ADDITIONAL_DOCUMENTS,
}
