/*
 * Lists the origin-of-funds options, each pairing an id string with the text key for its label.
 */
package com.brilaria.feature.profile.kyc.questionnaire.financial.model

enum class OriginOfFundsType(
    val id: String,
    val textKey: String
) {
    SALARY(
        id = "salary",
        textKey = "kyc_origin_of_funds_option_salary"
    ),
    DIVIDENDS(
        id = "dividends",
        textKey = "kyc_origin_of_funds_option_dividends"
    ),
    INVESTMENT(
        id = "investment",
        textKey = "kyc_origin_of_funds_option_investment"
    ),
    /**
     * The id is "real_estate_sale" and does not follow the constant name, so renaming the constant
     * leaves the id unchanged.
     */
    REAL_RETAIL_SALE(
        id = "real_estate_sale",
        textKey = "kyc_origin_of_funds_option_real_retail_sale"
    ),
    OTHER(
        id = "other",
        textKey = "kyc_origin_of_funds_option_other_label"
    )
}
