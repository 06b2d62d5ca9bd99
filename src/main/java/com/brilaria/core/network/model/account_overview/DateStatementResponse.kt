/*
 * One day of the account statement: tradeDate as a Long plus a Rows block of per-operation
 * amounts.
 */
package com.brilaria.core.network.model.account_overview

import com.google.gson.annotations.SerializedName

/**
 * rows defaults to Rows(), so a day missing the key still reads every amount as 0.0.
 */
data class DateStatementResponse(
    @SerializedName("trade_date") val tradeDate: Long = 0L,
    @SerializedName("rows") val rows: Rows = Rows()
) {
    /**
     * Each key maps to one Double that defaults to 0.0. cor and corr are distinct keys, and the
     * property name int is allowed because int is not a Kotlin keyword.
     */
    data class Rows(
        @SerializedName("deposit") val deposit: Double = 0.0,
        @SerializedName("collateral_deposit") val collateralDeposit: Double = 0.0,
        @SerializedName("cor") val cor: Double = 0.0,
        @SerializedName("corr") val corr: Double = 0.0,
        @SerializedName("int") val int: Double = 0.0,
        @SerializedName("collateral_int") val collateralInt: Double = 0.0,
        @SerializedName("collateral_withdrawal") val collateralWithdrawal: Double = 0.0,
        @SerializedName("withdrawal") val withdrawal: Double = 0.0,
        @SerializedName("dividend") val dividend: Double = 0.0,
        @SerializedName("pl") val pl: Double = 0.0,
        @SerializedName("com") val com: Double = 0.0,
        @SerializedName("swap") val swap: Double = 0.0
    )
}
