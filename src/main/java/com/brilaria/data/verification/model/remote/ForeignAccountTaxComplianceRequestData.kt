/*
 * Gson request payload for the FATCA answers. Each property is serialized under its own name and
 * may be null; citizenship is an Int, and the three investment answers are strings.
 */
package com.brilaria.data.verification.model.remote

import com.google.gson.annotations.SerializedName

data class ForeignAccountTaxComplianceRequestData(
    @SerializedName("citizenship")
    val citizenship: Int?,
    @SerializedName("resident")
    val resident: Boolean?,
    @SerializedName("politician")
    val politician: Boolean?,
    @SerializedName("totalInvestment")
    val totalInvestment: String?,
    @SerializedName("amountInvestment")
    val amountInvestment: String?,
    @SerializedName("sourceInvestment")
    val sourceInvestment: String?
)
