package com.brilaria.core.domain.user.model

/**
 * The KYC questionnaire's status as the server reported it (see [KycStatus]).
 */
data class KycStatusData(
    val value: String,
)
