/*
 * An instrument category: a required name, an optional display title and an optional list of group
 * strings.
 */
package com.brilaria.core.network.model.instrument

import com.google.gson.annotations.SerializedName

data class InstrumentCategoryResponse(
    @SerializedName("name") val name: String,
    @SerializedName("title") val title: String? = null,
    @SerializedName("groups") val groups: List<String>? = null
)
