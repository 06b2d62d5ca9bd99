/*
 * Maps integer risk values to four levels.
 */
package com.brilaria.core.domain.leaders.model

enum class RiskLevel(val value: Int) {
    LOW(0), MEDIUM(1), HIGH(2), VERY_HIGH(3);

    companion object {
        /**
         * Any value other than 1, 2 or 3, such as 7 or -1, falls back to LOW.
         */
        fun fromValue(value: Int): RiskLevel =
            if (value == MEDIUM.value) MEDIUM
            else if (value == HIGH.value) HIGH
            else if (value == VERY_HIGH.value) VERY_HIGH
            else LOW
    }
}
