/*
 * Holds the optional first name, last name and email used to complete personal data.
 */
package com.brilaria.core.domain.authorization.usecase.complete_personal_data

data class CompletePersonalDataWithEmailParameters(
    val firstName: String?,
    val lastName: String?,
    val email: String?
)
