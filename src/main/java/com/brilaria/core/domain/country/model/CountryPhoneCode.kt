package com.brilaria.core.domain.country.model

/**
 * A country's calling code, bare ("66") and as dialled ("+66").
 */
data class CountryPhoneCode(
    val code: String,
    val formatted: String,
)
