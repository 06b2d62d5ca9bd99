/*
 * Jurisdiction and company strings from the server; either may be null.
 */
package com.brilaria.core.network.model.auth.response

import com.google.gson.annotations.SerializedName

data class JurisdictionResponseEntity(
    @SerializedName("jurisdiction") val jurisdiction: String? = null,
    @SerializedName("company") val company: String? = null
)
