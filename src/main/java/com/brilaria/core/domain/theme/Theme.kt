/*
 * Lists the theme choices and maps each one to an AppCompatDelegate night mode.
 */
package com.brilaria.core.domain.theme

import androidx.appcompat.app.AppCompatDelegate
import com.brilaria.core.util.EnumCompanion

enum class Theme {
    DARK, LIGHT, SYSTEM;

    /**
     * Entries are keyed by ordinal, so the Ints 0, 1 and 2 map to DARK, LIGHT and SYSTEM.
     * Reordering the constants would change that mapping.
     */
    companion object : EnumCompanion<Int, Theme>(values().associateBy { it.ordinal }) {
        override fun default(): Theme = SYSTEM
    }

    fun appCompatTheme(): Int =
        when(this) {
            DARK -> AppCompatDelegate.MODE_NIGHT_YES
            LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
            else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }
}
