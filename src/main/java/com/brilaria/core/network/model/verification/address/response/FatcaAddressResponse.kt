/*
 * Address fields read back from the server. country defaults to an empty UserCountryResponse
 * rather than null, so readers can reach its fields without a null check.
 */
package com.brilaria.core.network.model.verification.address.response

import com.brilaria.core.network.model.user.response.UserCountryResponse
import com.squareup.moshi.Json

data class FatcaAddressResponse(
    @Json(name = "city") val city: String? = null,
    @Json(name = "zipcode") val zipCode: String? = null,
    @Json(name = "address") val address: String? = null,
    @Json(name = "country") val country: UserCountryResponse = UserCountryResponse(),
    @Json(name = "birthday") val birthday: String? = null
)
