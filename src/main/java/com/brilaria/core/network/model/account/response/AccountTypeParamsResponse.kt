/*
 * Models account-type parameters as a top-level required flag plus five named child parameters,
 * each sharing the Param shape.
 */
package com.brilaria.core.network.model.account.response

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class AccountTypeParamsResponse(
    @SerializedName("required")
    val required: Boolean,
    @SerializedName("children")
    val children: Children
) {
    @Serializable
    data class Children(
        @SerializedName("leverage")
        val leverage: Param,
        @SerializedName("currency")
        val currency: Param,
        @SerializedName("swap_type")
        val swapType: Param,
        @SerializedName("send_report")
        val sendReport: Param,
        @SerializedName("password")
        val password: Param
    )

    /**
     * When kotlinx.serialization decodes JSON lacking one of these keys, the default applies: an
     * empty value, not required, and no choices.
     */
    @Serializable
    data class Param(
        @SerializedName("value")
        val value: String = "",
        @SerializedName("required")
        val required: Boolean = false,
        @SerializedName("choices")
        val choices: Map<String, String> = emptyMap(),
    )
}
