/*
 * Moshi request body that saves address, birthday and FATCA answers. Address, city, zip, birthday
 * and the fatca block are required, and country is a numeric id; tax info and planned investment
 * may be null. plannedInvestment is sent under a camelCase key, unlike the snake_case keys around
 * it.
 */
package com.brilaria.core.network.model.verification.address.request

import com.squareup.moshi.Json

data class FatcaAddressBody(
    @Json(name = "address") val address: String,
    @Json(name = "city") val city: String,
    @Json(name = "zipcode") val zipCode: String,
    @Json(name = "country") val country: Int,
    @Json(name = "tax_info") val taxInfo: TaxInfo?,
    @Json(name = "fatca") val fatca: Fatca,
    @Json(name = "plannedInvestment") val plannedInvestment: String?,
    @Json(name = "birthday") val birthday: String
) {
    /**
     * Uses the same tin, country and reason keys as UserTaxInfoResponse.
     */
    data class TaxInfo(
        @Json(name = "tin") val tin: String?,
        @Json(name = "country") val country: String?,
        @Json(name = "reason") val reason: String?
    )

    /**
     * citizenship is an Int id like country, the resident and politician flags are required, and
     * the investment answers are nullable strings.
     */
    data class Fatca(
        @Json(name = "citizenship") val citizenship: Int,
        @Json(name = "resident") val resident: Boolean,
        @Json(name = "politician") val politician: Boolean,
        @Json(name = "total_investment") val totalInvestment: String?,
        @Json(name = "amount_investment") val amountInvestment: String?,
        @Json(name = "source_investment") val sourceInvestment: String?
    )
}
