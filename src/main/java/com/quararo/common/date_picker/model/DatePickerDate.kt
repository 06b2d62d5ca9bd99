package com.quararo.common.date_picker.model

import com.quararo.common.date_picker.utils.convertDateComponentsToLong
import java.time.LocalDate

data class DatePickerDate(
    val startDate: Long,
    val endDate: Long?,
) {
    /**
     * Stays consistent with the generated equals, since equal ranges give equal sums. A null end
     * adds 0, and a range with start and end swapped gets the same hash.
     */
    override fun hashCode(): Int {
        return startDate.hashCode() + (endDate?.hashCode() ?: 0)
    }

    companion object {
        /**
         * Returns a range that starts and ends at the start of today,
         * both as epoch milliseconds in the system time zone.
         */
        fun now(): DatePickerDate {
            val now = convertDateComponentsToLong(LocalDate.now())
            return DatePickerDate(
                startDate = now,
                endDate = now,
            )
        }

        /**
         * Returns a range that starts and ends at the start of tomorrow,
         * both as epoch milliseconds in the system time zone.
         */
        fun tomorrow(): DatePickerDate {
            // Adding a day to the date rather than 86,400,000 ms keeps the result at midnight
            // across a daylight-saving change.
            val now = convertDateComponentsToLong(LocalDate.now().plusDays(1))
            return DatePickerDate(
                startDate = now,
                endDate = now,
            )
        }
    }
}
