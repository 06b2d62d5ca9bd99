package com.brilaria.core.network.rest.model

import com.brilaria.core.network.model.user.response.UserCountryResponse
import com.google.gson.annotations.SerializedName

/**
 * The FATCA answers stored with the user's address.
 */
data class ForeignAccountTaxComplianceResponseData(
    @SerializedName("citizenship") val citizenship: UserCountryResponse?,
    @SerializedName("resident") val resident: Boolean?,
    @SerializedName("politician") val politician: Boolean?,
    @SerializedName("total_investment") val totalInvestment: String?,
    @SerializedName("amount_investment") val amountInvestment: String?,
    @SerializedName("source_investment") val sourceInvestment: String?
)
