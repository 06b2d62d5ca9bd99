/*
 * Two beneficial owner choices, each pairing a stable id with a text key.
 */
package com.brilaria.feature.profile.kyc.questionnaire.beneficial_owner.model

enum class BeneficialOwnerType(val id: String, val textKey: String) {
    SOLE("sole", "kyc_beneficial_owner_sole"),
    MULTIPLE("multiple", "kyc_beneficial_owner_multiple"),
}
