package com.brilaria.core.domain.verification.model

/**
 * For each identity document type, whether all its documents were rejected.
 */
data class UploadIdErrors(
    val passError: Boolean,
    val licenceError: Boolean,
    val idError: Boolean,
    val nationalEIdError: Boolean,
    val ninSlipDigitalError: Boolean,
    val ninSlipPrintedError: Boolean,
    val idCardPrintedError: Boolean,
    val idCardElectronicError: Boolean,
    val votersCardError: Boolean,
)
