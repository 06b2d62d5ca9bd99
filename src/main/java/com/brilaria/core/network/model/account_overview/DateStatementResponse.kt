package com.brilaria.core.network.model.account_overview

import com.google.gson.annotations.SerializedName

data class DateStatementResponse(
    @SerializedName("date") val date: Long = 0L,
    @SerializedName("deposit") val deposit: Double = 0.0,
    @SerializedName("withdrawal") val withdrawal: Double = 0.0,
    @SerializedName("profit") val profit: Double = 0.0,
    @SerializedName("balance") val balance: Double = 0.0
)
