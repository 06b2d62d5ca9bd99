/*
 * A country. code and name have no defaults and must be supplied; id falls back to 0, and the
 * phone code and description may be null.
 */
package com.brilaria.core.network.model.country

import com.squareup.moshi.Json

data class CountryEntity(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "code") val code: String,
    @Json(name = "name") val name: String,
    @Json(name = "phone_code") val phoneCode: String? = null,
    @Json(name = "description") val description: String? = null
)
