/*
 * Gson model of a user's address response, holding location, country, tax and compliance data plus
 * the planned-investment, jurisdiction and birthday strings.
 */
package com.brilaria.core.network.rest.model

import com.google.gson.annotations.SerializedName
import com.brilaria.core.network.model.user.response.UserCountryResponse
import com.brilaria.core.network.model.user.response.UserTaxInfoResponse

/**
 * Gson fills fields by reflection, so country and taxInfo can still be null at runtime when the
 * JSON omits them, despite their non-null types.
 */
data class AddressResponse(
    @SerializedName("city")
    val city: String?,
    @SerializedName("zipcode")
    val zipCode: String?,
    @SerializedName("address")
    val address: String?,
    @SerializedName("country")
    val country: UserCountryResponse,
    @SerializedName("tax_info")
    val taxInfo: UserTaxInfoResponse,
    @SerializedName("fatca")
    val fatca: ForeignAccountTaxComplianceResponseData?,
    @SerializedName("plannedInvestment")
    val plannedInvestment: String?,
    @SerializedName("jurisdiction")
    val jurisdiction: String?,
    @SerializedName("birthday")
    val birthday: String?
)
