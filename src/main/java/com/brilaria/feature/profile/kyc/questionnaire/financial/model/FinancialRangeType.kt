/*
 * Defines the financial brackets used by the questionnaire, each with its bounds as numeric
 * strings and a text key, and turns an optional bracket into a [from, to] list.
 */
package com.brilaria.feature.profile.kyc.questionnaire.financial.model

enum class FinancialRangeType(
    val from: String,
    val to: String,
    val textKey: String
) {
    LESS_THAN_10000(
        from = "0",
        to = "10000",
        textKey = "kyc_financial_info_less_than_10000"
    ),
    BETWEEN_10000_50000(
        from = "10000",
        to = "50000",
        textKey = "kyc_financial_info_between_10000_50000"
    ),
    BETWEEN_50000_100000(
        from = "50000",
        to = "100000",
        textKey = "kyc_financial_info_between_50000_100000"
    ),
    BETWEEN_100000_500000(
        from = "100000",
        to = "500000",
        textKey = "kyc_financial_info_between_100000_500000"
    ),
    BETWEEN_500000_1000000(
        from = "500000",
        to = "1000000",
        textKey = "kyc_financial_info_between_500000_1000000"
    ),
    BETWEEN_1000000_5000000(
        from = "1000000",
        to = "5000000",
        textKey = "kyc_financial_info_between_1000000_5000000"
    ),
    /**
     * The top bracket stores "0" as its upper bound, so toModel gives ["5000000", "0"] for it.
     */
    MORE_THAN_5000000(
        from = "5000000",
        to = "0",
        textKey = "kyc_financial_info_more_than_5000000"
    )
}

/**
 * A null bracket yields ["0", "0"]; any other bracket yields its from and then its to, e.g.
 * BETWEEN_10000_50000 gives ["10000", "50000"].
 */
fun FinancialRangeType?.toModel(): List<String> = this?.let { type ->
    listOf(
        type.from,
        type.to
    )
} ?: run {
    listOf(
        "0",
        "0"
    )
}
