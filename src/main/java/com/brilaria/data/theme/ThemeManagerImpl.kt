/*
 * Stores the chosen theme as an ordinal in preferences, applies it as the AppCompat default night
 * mode and publishes it on a shared flow. A configuration callback registered at construction
 * reapplies night mode when system dark mode changes while the stored theme is SYSTEM. Call
 * initTheme at startup to apply and publish the stored value, because setTheme does nothing for
 * the theme already stored.
 */
package com.brilaria.data.theme

import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import com.brilaria.common.storage.PreferencesStorage
import com.brilaria.core.domain.theme.Theme
import com.brilaria.core.domain.theme.ThemeManager
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class ThemeManagerImpl(
    private val context: Context,
    private val storage: PreferencesStorage
) : ThemeManager {

    /**
     * A replay of one gives each new collector the last theme at once. With DROP_OLDEST every
     * tryEmit succeeds, and an equal value is emitted again rather than skipped.
     */
    private val themeChannel = MutableSharedFlow<Theme>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    init {
        context.registerComponentCallbacks(object : ComponentCallbacks {
            override fun onConfigurationChanged(newConfig: Configuration) {
                if (getCurrentTheme() == Theme.SYSTEM) {
                    val currentSystemTheme = if (newConfig.uiMode.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) Theme.DARK else Theme.LIGHT
                    themeChannel.tryEmit(Theme.SYSTEM)
                    setNightMode(currentSystemTheme)
                }
            }

            override fun onLowMemory() {}
        })
    }

    override fun themeFlow(): Flow<Theme> = themeChannel

    private fun setNightMode(theme: Theme) {
        AppCompatDelegate.setDefaultNightMode(theme.appCompatTheme())
    }

    override fun initTheme() {
        val theme = getCurrentTheme()
        setNightMode(theme)
        themeChannel.tryEmit(theme)
    }

    override fun setTheme(theme: Theme) {
        // Equal requests leave the flow, storage and night mode untouched; otherwise the flow is
        // notified before the value is persisted.
        if (getCurrentTheme() != theme) {
            themeChannel.tryEmit(theme)
            storage.putInt(KEY_CURRENT_THEME, theme.ordinal)
            setNightMode(theme)
        }
    }

    /**
     * Falls back to SYSTEM's ordinal when nothing has been stored yet.
     */
    override fun getCurrentTheme(): Theme = Theme.fromOrDefault(storage.getInt(KEY_CURRENT_THEME, Theme.SYSTEM.ordinal))

    /**
     * For SYSTEM the answer is read from the live configuration; for example, night bits equal to
     * UI_MODE_NIGHT_YES give system-dark.
     */
    override fun currentThemeAsString(): String = when (getCurrentTheme()) {
        Theme.DARK -> "dark"
        Theme.LIGHT -> "light"
        else -> if (systemTheme() == Configuration.UI_MODE_NIGHT_YES) "system-dark" else "system-light"
    }

    override fun isDarkTheme(): Boolean = when (getCurrentTheme()) {
        Theme.DARK -> true
        Theme.LIGHT -> false
        else -> systemTheme() == Configuration.UI_MODE_NIGHT_YES
    }

    private fun systemTheme(): Int =
        context.resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK)

    companion object {
        private const val KEY_CURRENT_THEME = "theme.current"
    }
}
