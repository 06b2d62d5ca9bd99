/*
 * Classifies a profile's personal data; every value except HAS_PERSONAL_DATA means the profile
 * still needs completing.
 */
package com.brilaria.core.domain.user.usecase

enum class PersonalDataState {
    NO_PERSONAL_DATA,
    DEMO_ACCOUNT_WITHOUT_PERSONAL_DATA,
    HAS_PERSONAL_DATA
    ;

    val needToCompleteProfile get() = this != HAS_PERSONAL_DATA
}
