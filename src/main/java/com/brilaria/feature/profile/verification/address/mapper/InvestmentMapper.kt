/*
 * Turns option keys for funds sources and investment amount ranges into display items that pair
 * each key with localized text. A single when expression compares the key against the known
 * constants and looks up the matching localization entry. Unknown keys fall back to showing the
 * raw key. The list variant applies the same mapping to each element in order, so the output's
 * length and order match the input.
 */
package com.brilaria.feature.profile.verification.address.mapper

import com.brilaria.designsystem.localization.Localization
import com.brilaria.feature.profile.verification.address.model.InvestmentRangeData

/**
 * Has no instance state, and all mapping goes through the companion functions.
 */
class InvestmentMapper {

    companion object {
        /**
         * Funds source keys. Each is matched exactly and case-sensitively, so a key that differs
         * in case falls to the raw-key fallback.
         */
        private const val GIFTS_AND_INHERITANCE = "gifts_and_inheritance"
        private const val INVESTMENT_PROFIT = "investment_profit"
        private const val ROYALTIES = "royalties"
        private const val SALARY = "salary"
        private const val SAVINGS = "savings"
        private const val PROPERTY_ESTATE_SELL = "property_estate_sell"
        private const val GOVERNMENT_ASSISTANCE = "government_assistance"
        private const val LOAN = "loan"
        private const val OTHER = "other"
        /**
         * Investment amount range keys. Two overlapping sets exist, for example less_than_10000
         * beside between_5000_10000, and each key gets its own text, so the mapper never decides
         * which set a list uses.
         */
        private const val LESS_THAN_5000 = "less_than_5000"
        private const val LESS_THAN_10000 = "less_than_10000"
        private const val BETWEEN_5000_10000 = "between_5000_10000"
        private const val BETWEEN_10000_50000 = "between_10000_50000"
        private const val BETWEEN_50000_100000 = "between_50000_100000"
        private const val BETWEEN_100000_500000 = "between_100000_500000"
        private const val BETWEEN_500000_1000000 = "between_500000_1000000"
        private const val BETWEEN_1000000_5000000 = "between_1000000_5000000"
        private const val MORE_THAN_1000000 = "more_than_1000000"
        private const val MORE_THAN_5000000 = "more_than_5000000"

        /**
         * An empty input yields an empty list, and duplicate keys produce duplicate items because
         * nothing is filtered.
         */
        fun mapList(data: List<String>, localization: Localization): List<InvestmentRangeData> = data.map { map(it, localization) }

        /**
         * The item's key is always the input key unchanged, and only the text depends on the
         * match. For example, salary gives the verification_fatca_funds_source_salary_income
         * entry, while an unlisted key such as pension produces the text pension.
         */
        fun map(key: String, localization: Localization): InvestmentRangeData {
            return when (key) {
                GIFTS_AND_INHERITANCE -> InvestmentRangeData(
                    key = key,
                    text = localization.get("verification_fatca_funds_source_gifts_and_inheritance"),
                )
                INVESTMENT_PROFIT -> InvestmentRangeData(
                    key = key,
                    text = localization.get("verification_fatca_funds_source_investment"),
                )
                ROYALTIES -> InvestmentRangeData(
                    key = key,
                    text = localization.get("verification_fatca_funds_source_royalties"),
                )
                // Branch order does not matter here because every constant is distinct. The key
                // other is an ordinary match, not the fallback for unknown keys.
                OTHER -> InvestmentRangeData(
                    key = key,
                    text = localization.get("verification_fatca_funds_source_other"),
                )
                LOAN -> InvestmentRangeData(
                    key = key,
                    text = localization.get("verification_fatca_funds_source_loan"),
                )
                // Localization entry names need not mirror the key: government_assistance reads
                // the gov_assistance entry and property_estate_sell reads the estate_income entry.
                GOVERNMENT_ASSISTANCE -> InvestmentRangeData(
                    key = key,
                    text = localization.get("verification_fatca_funds_source_gov_assistance"),
                )
                PROPERTY_ESTATE_SELL -> InvestmentRangeData(
                    key = key,
                    text = localization.get("verification_fatca_funds_source_estate_income"),
                )
                SAVINGS -> InvestmentRangeData(
                    key = key,
                    text = localization.get("verification_fatca_funds_source_savings"),
                )
                SALARY -> InvestmentRangeData(
                    key = key,
                    text = localization.get("verification_fatca_funds_source_salary_income"),
                )
                // From here on the keys are amount ranges, and their text comes from
                // verification_fatca_investment entries named after the key.
                LESS_THAN_5000 -> InvestmentRangeData(
                    key = key,
                    text = localization.get("verification_fatca_investment_less_than_5000"),
                )
                LESS_THAN_10000 -> InvestmentRangeData(
                    key = key,
                    text = localization.get("verification_fatca_investment_less_than_10000"),
                )
                BETWEEN_5000_10000 -> InvestmentRangeData(
                    key = key,
                    text = localization.get("verification_fatca_investment_between_5000_10000"),
                )
                BETWEEN_10000_50000 -> InvestmentRangeData(
                    key = key,
                    text = localization.get("verification_fatca_investment_between_10000_50000"),
                )
                BETWEEN_50000_100000 -> InvestmentRangeData(
                    key = key,
                    text = localization.get("verification_fatca_investment_between_50000_100000"),
                )
                BETWEEN_100000_500000 -> InvestmentRangeData(
                    key = key,
                    text = localization.get("verification_fatca_investment_between_100000_500000"),
                )
                BETWEEN_500000_1000000 -> InvestmentRangeData(
                    key = key,
                    text = localization.get("verification_fatca_investment_between_500000_1000000"),
                )
                BETWEEN_1000000_5000000 -> InvestmentRangeData(
                    key = key,
                    text = localization.get("verification_fatca_investment_between_1000000_5000000"),
                )
                MORE_THAN_1000000 -> InvestmentRangeData(
                    key = key,
                    text = localization.get("verification_fatca_investment_more_than_1000000"),
                )
                // The else branch below catches any unlisted key and uses the key itself as text,
                // so no localization lookup happens for it.
                MORE_THAN_5000000 -> InvestmentRangeData(
                    key = key,
                    text = localization.get("verification_fatca_investment_more_than_5000000"),
                )
                else -> InvestmentRangeData(
                    key = key,
                    text = key,
                )
            }
        }
    }
}
