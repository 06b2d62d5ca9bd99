/*
 * Maps trading methods by enum name between the domain model and the stored TradingMethod, with
 * both directions kept as extension functions in the companion.
 */
package com.brilaria.core.domain.preferences.model

enum class TradingMethodModel {
    SELF, COPY;

    companion object {
        fun TradingMethodModel.toEntity(): TradingMethod {
            // valueOf throws if TradingMethod has no constant with this exact name.
            return TradingMethod.valueOf(name)
        }

        // An undefined stored method falls back to SELF
        fun TradingMethod.toModel(): TradingMethodModel {
            return if (this == TradingMethod.UNDEFINED) {
                SELF
            } else {
                TradingMethodModel.valueOf(name)
            }
        }
    }
}
