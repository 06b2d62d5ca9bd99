/*
 * Holds the logged-in user's profile. It covers contact details with their verified flags, the
 * name fields, country, tax details and language, and the kinds of account held. It also carries
 * subscriptions and the KYC and reverification flags. Every field except language has a default,
 * so a UserInfo can be built from a Language alone, with false flags, a zero id and nulls or empty
 * strings.
 */
package com.brilaria.core.domain.user.model

import com.brilaria.core.domain.verification.model.address.Country

/**
 * The logged-in user's profile.
 */
data class UserInfo(
    val city: String? = null,
    val zipCode: String? = null,
    val taxInfo: UserTaxInfo? = null,
    val birthday: String? = null,
    val language: Language,
    val isVerified: Boolean = false,
    val isTwoFactorAuthEnabled: Boolean = false,
    val id: Int = 0,
    val email: String? = null,
    val phone: String? = null,
    val name: String? = null,
    val phoneNumberVerified: Boolean = false,
    val emailVerified: Boolean = false,
    val lang: String = "",
    val address: String? = null,
    val country: Country? = null,
    val login: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val isBlock: Boolean = false,
    val hasDeposits: Boolean = false,
    val hasDemoAccount: Boolean = false,
    val hasTradingAccount: Boolean = false,
    val hasLeaderAccount: Boolean = false,
    val hasFollowerAccount: Boolean = false,
    val subscriptions: List<SubscriptionEvent>? = null,
    val jurisdiction: String = "",
    val isReverification: Boolean = false,
    val isKycQuestionnaire: Boolean = false,
    val isKycDocuments: Boolean = false,
) {
    /**
     * A language given by its code, name and native name.
     */
    data class Language(
        val code: String,
        val name: String,
        val nativeName: String,
    )
}
