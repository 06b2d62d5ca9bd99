package com.brilaria.designsystem.localization.model

import android.icu.text.PluralRules
import java.util.Locale

/**
 * The plural categories a count falls into; which ones a language uses depends on its rules.
 */
enum class Quantity {
    ONE,
    FEW,
    MANY,
    OTHER;

    companion object {
        /** The category of [count] under the plural rules of [locale]. */
        fun of(count: Int, locale: Locale = Locale.getDefault()): Quantity =
            when (PluralRules.forLocale(locale).select(count.toDouble())) {
                PluralRules.KEYWORD_ONE -> ONE
                PluralRules.KEYWORD_FEW -> FEW
                PluralRules.KEYWORD_MANY -> MANY
                else -> OTHER
            }
    }
}
