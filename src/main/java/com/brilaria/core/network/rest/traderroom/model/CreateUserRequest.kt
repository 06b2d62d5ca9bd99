package com.brilaria.core.network.rest.traderroom.model

import com.google.gson.annotations.SerializedName
import com.brilaria.core.domain.authorization.model.DeliveryMethod

/**
 * Request body for creating a user.
 */
class CreateUserRequest(
    /** Verification method delivery. */
    @SerializedName("verification_code_delivery_method")
    val verificationMethod: DeliveryMethod,
    /** Verification code. */
    @SerializedName("verification_code")
    val verificationCode: String,
    @SerializedName("country") val country: String,
    @SerializedName("password") val password: String,
    @SerializedName("timezone_utc") val timezoneUtc: String,
    @SerializedName("firstname") val firstName: String? = null,
    @SerializedName("lastname") val lastName: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("state") val state: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("affid") val affid: String? = null,
    @SerializedName("raffid") val raffid: String? = null,
    @SerializedName("resident_of_us") val residentOfUs: Boolean? = null,
    @SerializedName("registration_type") val registrationType: String? = null,
    @SerializedName("account_type") val accountType: String? = null,
    @SerializedName("account_client") val accountClient: String? = null,
    @SerializedName("account_partner_program") val accountPartnerProgram: String? = null,
    @SerializedName("account_partner_group") val accountPartnerGroup: String? = null,
    @SerializedName("convert_to_leader") val convertToLeader: String? = null,
    @SerializedName("recaptcha") val recaptcha: String? = null,
    @SerializedName("sso_auth_provider_id") val ssoAuthProviderId: String? = null,
    @SerializedName("sso_auth_provider_type") val ssoAuthProviderType: String? = null,
    @SerializedName("referrer_channel_first") val referralChannelFirst: String? = null,
    @SerializedName("referrer_channel_last") val referralChannelLast: String? = null,
    @SerializedName("zalvivio_id") val zalvivioId: String? = null,
)
