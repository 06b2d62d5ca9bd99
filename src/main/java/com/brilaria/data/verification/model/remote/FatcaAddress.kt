/*
 * Gson-mapped payload that pairs an address with FATCA data, tax info, birthday and planned
 * investment. SerializedName maps three fields to snake_case keys, and only taxInfo and
 * plannedInvestment may be null.
 */
package com.brilaria.data.verification.model.remote

import com.google.gson.annotations.SerializedName
import com.brilaria.core.network.model.user.response.UserTaxInfoResponse

data class FatcaAddress(
    val address: String,
    val city: String,
    val fatca: ForeignAccountTaxComplianceRequestData,
    @SerializedName("zipcode")
    val zipCode: String,
    @SerializedName("tax_info")
    val taxInfo: UserTaxInfoResponse?,
    val country: Int,
    val birthday: String,
    @SerializedName("planned_investment")
    val plannedInvestment: String?
)
