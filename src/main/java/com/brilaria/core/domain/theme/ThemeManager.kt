/*
 * Reads, sets and observes the app's Theme, with string and dark-mode views of the current one.
 */
package com.brilaria.core.domain.theme

import kotlinx.coroutines.flow.Flow

interface ThemeManager {
    fun themeFlow(): Flow<Theme>

    fun initTheme()

    fun setTheme(theme: Theme)

    fun getCurrentTheme(): Theme

    fun currentThemeAsString(): String

    fun isDarkTheme(): Boolean

}
