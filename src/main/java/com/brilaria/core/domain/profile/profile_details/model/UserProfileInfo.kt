/*
 * Holds what the profile details screen shows: the name and initials, overall verification and
 * country code. It also holds the e-mail, phone and address, each with its own verification state.
 */
package com.brilaria.core.domain.profile.profile_details.model

import com.brilaria.core.domain.verification.model.VerificationStatusWrapper

/**
 * What the profile details screen shows about the user.
 */
data class UserProfileInfo(
    val clientId: Int,
    val name: String,
    val userInitials: String,
    val isVerified: Boolean,
    val countryCode: String?,
    val email: Email,
    val phone: Phone,
    val address: Address,
) {
    companion object {
        private const val CHINA_ISO_CODE = "CN"

        /**
         * Zero id, blank strings, null country and default verification wrappers.
         */
        fun empty() = UserProfileInfo(
            clientId = 0,
            name = "",
            userInitials = "",
            isVerified = false,
            countryCode = null,
            email = Email("", VerificationStatusWrapper()),
            phone = Phone("", VerificationStatusWrapper()),
            address = Address("", VerificationStatusWrapper()),
        )

        /**
         * Compares ignoring case, so "cn" matches too; a null countryCode gives false.
         */
        fun isUserInChina(userData: UserProfileInfo): Boolean =
            userData.countryCode.equals(CHINA_ISO_CODE, ignoreCase = true)
    }
}
