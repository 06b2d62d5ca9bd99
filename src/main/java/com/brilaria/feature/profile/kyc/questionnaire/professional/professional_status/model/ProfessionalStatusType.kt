/*
 * Defines the four professional status answers of the questionnaire, each pairing a lowercase id
 * string with a key for its displayed text.
 */
package com.brilaria.feature.profile.kyc.questionnaire.professional.professional_status.model

/**
 * Both values are plain strings, so a caller matching a stored answer compares it against id.
 */
enum class ProfessionalStatusType(
    val id: String,
    val textKey: String,
) {
    EMPLOYED(
        id = "employed",
        textKey = "kyc_intro_professional_status_option_employed"
    ),
    SELF_EMPLOYED(
        id = "self_employed",
        textKey = "kyc_intro_professional_status_option_self_employed"
    ),
    UNEMPLOYED(
        id = "unemployed",
        textKey = "kyc_intro_professional_status_option_unemployed"
    ),
    RETIRED(
        id =  "retired",
        textKey = "kyc_intro_professional_status_option_retired"
    )


}
