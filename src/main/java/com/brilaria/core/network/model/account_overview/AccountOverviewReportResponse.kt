/*
 * Account statement report returned by MarketplaceApi.getAccountStatementReport: opening and
 * closing balance, per-day rows and ccy, read by Gson only.
 */
package com.brilaria.core.network.model.account_overview

import com.google.gson.annotations.SerializedName

data class AccountOverviewReportResponse(
    @SerializedName("begin_balance") val beginBalance: Double = 0.0,
    @SerializedName("end_balance") val endBalance: Double = 0.0,
    @SerializedName("date_statement") val dateStatement: List<DateStatementResponse> = emptyList(),
    @SerializedName("ccy") val ccy: String = ""
)
