/*
 * Gson model of the address response: a required user address plus optional settings. A settings
 * key absent from the JSON leaves that field null.
 */
package com.brilaria.core.network.rest.model

import com.google.gson.annotations.SerializedName

data class UserAddressResponse(
    @SerializedName("user") val user: AddressResponse,
    @SerializedName("settings") val settings: Settings? = null
) {
    /**
     * All four lists are optional, so readers must handle null as well as an empty list.
     */
    data class Settings(
        @SerializedName("total_annual_income") val totalAnnualIncome: List<String>? = null,
        @SerializedName("planned_investment") val plannedInvestment: List<String>? = null,
        @SerializedName("amount_of_funds_to_be_invested") val amountOfFundsToBeInvested: List<String>? = null,
        @SerializedName("source_of_funds_to_be_invested") val sourceOfFundsToBeInvested: List<String>? = null
    )
}
