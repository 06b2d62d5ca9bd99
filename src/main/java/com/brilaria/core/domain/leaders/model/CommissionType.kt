/*
 * Picks a commission type from raw mode and fraction strings.
 */
package com.brilaria.core.domain.leaders.model

enum class CommissionType {
    PERFORMANCE, PER_LOT;

    companion object {

        /**
         * Only mode "profit" with a non-null fraction gives PERFORMANCE; ("profit", null) gives
         * PER_LOT.
         */
        fun getType(mode: String?, fraction: String?) =
            if (mode != null && fraction != null && mode == "profit") PERFORMANCE else PER_LOT

    }
}
