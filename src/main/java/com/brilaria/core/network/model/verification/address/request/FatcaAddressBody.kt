package com.brilaria.core.network.model.verification.address.request

import com.squareup.moshi.Json

data class FatcaAddressBody(
    @Json(name = "city") val city: String? = null,
    @Json(name = "zipcode") val zipCode: String? = null,
    @Json(name = "address") val address: String? = null,
    @Json(name = "country") val country: String? = null,
    @Json(name = "tin") val tin: String? = null,
    @Json(name = "is_us_citizen") val isUsCitizen: Boolean? = null
)
