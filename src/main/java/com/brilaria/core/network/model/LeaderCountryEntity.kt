/*
 * Country code and name attached to a leader; both are optional.
 */
package com.brilaria.core.network.model

import com.squareup.moshi.Json

data class LeaderCountryEntity(
    @Json(name = "code") val code: String? = null,
    @Json(name = "name") val name: String? = null
)
