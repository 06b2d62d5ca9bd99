package com.brilaria.feature.profile.settings

import android.app.LocaleManager
import android.content.res.Configuration
import com.brilaria.core.domain.theme.Theme
import com.brilaria.feature.profile.profile_screen.ProfileTest
import com.brilaria.feature.profile.profile_screen.back
import com.brilaria.feature.profile.profile_screen.isOn
import com.brilaria.feature.profile.profile_screen.toggle
import com.ixlatec.app.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer

/** I21 settings: theme, local time, chart cache, language. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest : ProfileTest() {

    private val theme = Regex("^Menu theme$")
    private val dark = Regex("^Theme option dark$")
    private val timezone = Regex("^Timezone$")
    private val app get() = RuntimeEnvironment.getApplication() as App

    @Test
    fun darkThemeReCreatesTheScreenInNightModeAndLocalTimeIsKept() {
        val screen = open("Divider settings", theme)
        val local = screen.isOn(timezone)
        screen.toggle(timezone)
        val before = screen.top
        screen.click(theme).runUntil(10) { has(dark) }
        // AppCompat re-creates the activity in night mode. Robolectric's ActivityController.recreate then waits for the
        // new window's first frame without moving the looper's clock, which Screen's paused frames never give: let
        // frames come unpaused for that step
        ShadowChoreographer.setPaused(false)
        try { screen.click(dark) } finally { ShadowChoreographer.setPaused(true) }
        screen.runUntil(20) { top !== before && has(theme) }
        assertEquals(Theme.DARK, app.themeManager.get().getCurrentTheme())
        assertEquals(Configuration.UI_MODE_NIGHT_YES, screen.top!!.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        assertTrue(screen.text().toString(), screen.has(dark) && screen.isOn(timezone) != local)
    }

    @Test
    fun chartCacheOptionIsKept() {
        val screen = open("Divider settings", theme)
        screen.click(Regex("^Cache$")).runUntil(10) { has(Regex("^Cache always$")) }
        screen.click(Regex("^Cache always$")).back().runUntil(10) { has(theme) }
        assertTrue(screen.text().toString(), screen.has(Regex("^Cache always$")))
    }

    @Test
    fun spanishRelocalisesTheApp() {
        val screen = open("Divider settings", theme)
        screen.click(Regex("^Change language$")).runUntil(10) { has(Regex("^Español$")) }
        // the screen's texts come from the backend's localisation for "es"
        screen.click(Regex("^Español$")).runUntil(20) { has(Regex("^Change language \\(es\\)$")) }
        assertTrue(screen.text().toString(), screen.has(Regex("^Español$")) && screen.has(Regex("^Menu theme \\(es\\)$")))
        assertEquals("es", user.pushLocale)
        // the app's locale, handed to the system (Robolectric's LocaleManager keeps it; it re-creates no activity with it)
        assertEquals("es", app.getSystemService(LocaleManager::class.java)!!.applicationLocales.toLanguageTags())
    }
}
