/*
 * Converts investment periods to and from two separate Int encodings, the ordinal (0, 1, 2) and
 * the month count (1, 3, 6), plus days and display text. The two encodings overlap, so a value
 * must be read with the matching function.
 */
package com.brilaria.core.domain.leaders.model

enum class InvestmentPeriod {
    ONE_MONTH, THREE_MONTHS, SIX_MONTHS;

    companion object {

        /**
         * Reads the Int as an ordinal: 1 gives THREE_MONTHS, not ONE_MONTH, and 3, 6 or a negative
         * value throw ArrayIndexOutOfBoundsException.
         */
        fun Int.getInvestmentPeriodEnum(): InvestmentPeriod = InvestmentPeriod.values()[this]

        /**
         * Depends on declaration order, so reordering the constants changes every value returned
         * here.
         */
        fun InvestmentPeriod.toPeriodAsInt(): Int = this.ordinal

        /**
         * Counts a flat 30 days per month, so THREE_MONTHS is 90 whatever the calendar.
         */
        fun InvestmentPeriod.toPeriodInDays(): Int {
            return when (this) {
                InvestmentPeriod.ONE_MONTH -> 30
                InvestmentPeriod.THREE_MONTHS -> 90
                InvestmentPeriod.SIX_MONTHS -> 180
            }
        }

        fun InvestmentPeriod.toLengthInMonths(): Int {
            return when (this) {
                InvestmentPeriod.ONE_MONTH -> 1
                InvestmentPeriod.THREE_MONTHS -> 3
                InvestmentPeriod.SIX_MONTHS -> 6
            }
        }

        /**
         * Reads the Int as a month count; 0, 2 or any other value gives null instead of throwing.
         */
        fun Int.toInvestmentPeriodEnum(): InvestmentPeriod? {
            return when (this) {
                1 -> InvestmentPeriod.ONE_MONTH
                3 -> InvestmentPeriod.THREE_MONTHS
                6 -> InvestmentPeriod.SIX_MONTHS
                else -> null
            }
        }

        fun InvestmentPeriod.toPerMonthText(): String {
            return when (this) {
                InvestmentPeriod.ONE_MONTH -> "1 month"
                InvestmentPeriod.THREE_MONTHS -> "3 months"
                InvestmentPeriod.SIX_MONTHS -> "6 months"
            }
        }

        /**
         * Uses the same month-count mapping as toInvestmentPeriodEnum, so an ordinal such as 2
         * gives null.
         */
        fun Int.toPerMonthText(): String? {
            return when (this) {
                1 -> "1 month"
                3 -> "3 months"
                6 -> "6 months"
                else -> null
            }
        }

    }
}
