/*
 * An account type entry: id, name, title, description, client and type, all strings that are null
 * when absent.
 */
package com.brilaria.core.network.model.auth.response

import com.google.gson.annotations.SerializedName

data class AccountTypeResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("client") val client: String? = null,
    @SerializedName("type") val type: String? = null
)
