package com.brilaria.core.network.model.verification.address.response

import com.squareup.moshi.Json

data class FatcaAddressResponse(
    @Json(name = "city") val city: String? = null,
    @Json(name = "zipcode") val zipCode: String? = null,
    @Json(name = "address") val address: String? = null,
    @Json(name = "country") val country: String? = null
)
