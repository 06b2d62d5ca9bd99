/*
 * Holds the immutable state of the personal data registration form, with defaults for an empty
 * form. It also derives whether the data can be submitted and the full phone number.
 */
package com.brilaria.feature.auth.registration.personal_data.view_model

import com.brilaria.core.domain.country.model.CountryCode
import com.brilaria.designsystem.UiText
import com.brilaria.feature.auth.registration.personal_data.model.PersonalDataType
import com.brilaria.feature.auth.shared_data.model.AuthorizationType

data class RegistrationPersonalDataState(
    val email: String = "",
    val phone: String = "",
    val countryCode: String = "",
    val maxPhoneNumberLength: Int = 0,
    val countryFlag: Int? = null,
    val countryISO: String? = null,
    val countryId: String = "",
    val invitationCode: String? = null,
    val verificationCode: String = "",
    val password: String = "",
    val countryOfResidence: CountryCode? = null,
    val jurisdictionCode: String = "",
    val authorizationType: AuthorizationType? = null,
    val inputInvalid: Boolean = false,
    val inputError: String? = null,
    val firstName: String = "",
    val lastName: String = "",
    val isLoading: Boolean = false,
    val errorType: PersonalDataType? = null,
    val personalDataErrorMessage: String = "",
    val createUserErrorMessage: UiText? = null,
    val privacyPolicyUrl: String = "",
    val termsAndConditionsUrl: String = "",
    val versionName: String = "",
    val isCountryPickerSheetVisible: Boolean = false,
    val isPhoneVerified: Boolean = false,
    val isEmailVerified: Boolean = false,
) {
    /**
     * Because && binds tighter than ||, this is true when both names are filled and one more
     * condition holds: a phone is given and isRegEmail accepts authorizationType, or an email is
     * given and isRegPhone accepts it, or either verified flag is set.
     */
    val canSubmitData: Boolean = firstName.isNotEmpty() &&
            lastName.isNotEmpty() &&
            (phone.isNotEmpty() && AuthorizationType.isRegEmail(authorizationType) ||
                    (email.isNotEmpty()) && AuthorizationType.isRegPhone(authorizationType) ||
                    isPhoneVerified || isEmailVerified)
    /**
     * Joined with no separator, so countryCode "+1" and phone "5550100" give "+15550100". It is
     * computed once per instance, so each copy() computes it again.
     */
    val phoneNumber: String = countryCode + phone
}
