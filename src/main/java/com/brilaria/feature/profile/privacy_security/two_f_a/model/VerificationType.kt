/*
 * Lists the verification steps that a two-factor flow can route to.
 */
package com.brilaria.feature.profile.privacy_security.two_f_a.model

enum class VerificationType {
    INITIATE_VERIFICATION,
    FINALIZE_TWO_FACTOR_AUTH,
    TWO_FACTOR_AUTHENTICATION_CODE_VERIFICATION
}
