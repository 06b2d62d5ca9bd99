/*
 * A time zone entry: offset text, display name, standard name and fx name, all nullable strings.
 */
package com.brilaria.core.network.model.timezone

import com.google.gson.annotations.SerializedName

data class FxTimeZoneResponse(
    @SerializedName("offset") val offset: String? = null,
    @SerializedName("display_name") val displayName: String? = null,
    @SerializedName("standard_name") val standardName: String? = null,
    @SerializedName("fx_name") val fxName: String? = null
)
