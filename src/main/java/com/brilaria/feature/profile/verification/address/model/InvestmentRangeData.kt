package com.brilaria.feature.profile.verification.address.model

/**
 * One choice of the FATCA investment and source-of-funds lists: [key] is what the server sends and
 * takes, [text] what the user reads.
 */
data class InvestmentRangeData(
    val key: String,
    val text: String,
)
