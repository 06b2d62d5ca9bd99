package com.brilaria.core.network.model.user.response

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * The user profile of the Trader Room user endpoint.
 */
@Serializable
data class UserInfoResponse(
    @SerializedName("city") val city: String? = null,
    @SerializedName("zipcode") val zipCode: String? = null,
    @SerializedName("tax_info") val taxInfo: UserTaxInfoResponse? = null,
    @SerializedName("birthday") val birthday: String? = null,
    @SerializedName("language") val language: UserLanguageResponse,
    @SerializedName("is_verified") val isVerified: Boolean = false,
    @SerializedName("is_two_factor_auth_enabled") val isTwoFactorAuthEnabled: Boolean = false,
    @SerializedName("id") val id: Int = 0,
    @SerializedName("email") val email: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("phone_number_verified") val phoneNumberVerified: Boolean = false,
    @SerializedName("email_verified") val emailVerified: Boolean = false,
    @SerializedName("lang") val lang: String = "",
    @SerializedName("address") val address: String? = null,
    @SerializedName("country") val country: UserCountryResponse? = null,
    @SerializedName("login") val login: String = "",
    @SerializedName("first_name") val firstName: String = "",
    @SerializedName("last_name") val lastName: String = "",
    @SerializedName("is_block") val isBlock: Boolean = false,
    @SerializedName("has_deposits") val hasDeposits: Boolean = false,
    @SerializedName("has_demo_account") val hasDemoAccount: Boolean = false,
    @SerializedName("has_trading_account") val hasTradingAccount: Boolean = false,
    @SerializedName("has_leader_account") val hasLeaderAccount: Boolean = false,
    @SerializedName("has_follower_account") val hasFollowerAccount: Boolean = false,
    @SerializedName("subscriptions") val subscriptions: List<SubscriptionEventResponse>? = null,
    @SerializedName("jurisdiction") val jurisdiction: String = "",
    @SerializedName("is_reverification") val isReverification: Boolean = false,
    @SerializedName("is_kyc_questionnaire") val isKycQuestionnaire: Boolean = false,
    @SerializedName("is_kyc_documents") val isKycDocuments: Boolean = false
)
