package com.brilaria.feature.profile.settings

import com.brilaria.feature.profile.profile_screen.ProfileTest
import com.brilaria.feature.profile.profile_screen.back
import com.brilaria.feature.profile.profile_screen.isOn
import com.brilaria.feature.profile.profile_screen.toggle
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** I21 settings: theme, local time, chart cache, language. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest : ProfileTest() {

    private val theme = Regex("^Menu theme$")
    private val timezone = Regex("^Timezone$")

    @Test
    fun lightThemeAndLocalTimeAreKept() {
        val screen = open("Divider settings", theme)
        // light (the device's own here, so the activity needs no re-creating)
        screen.click(theme).runUntil(10) { has(Regex("^Theme option light$")) }
        screen.click(Regex("^Theme option light$")).runUntil(10) { !has(Regex("^Theme picker title$")) }
        val local = screen.isOn(timezone)
        screen.toggle(timezone)
        screen.back().click(Regex("^Divider settings$")).runUntil(20) { has(theme) }
        assertTrue(screen.text().toString(), screen.has(Regex("^Theme option light$")))
        assertTrue(screen.isOn(timezone) != local)
    }

    @Test
    fun chartCacheOptionIsKept() {
        val screen = open("Divider settings", theme)
        screen.click(Regex("^Cache$")).runUntil(10) { has(Regex("^Cache always$")) }
        screen.click(Regex("^Cache always$")).back().runUntil(10) { has(theme) }
        assertTrue(screen.text().toString(), screen.has(Regex("^Cache always$")))
    }

    @Test
    fun languageSheetOffersTheLanguages() {
        // (choosing one re-creates the activities with the new locale, which Robolectric can't do here)
        val screen = open("Divider settings", theme)
        screen.click(Regex("^Change language$")).runUntil(10) { has(Regex("^Español$")) }
        assertTrue(screen.text().toString(), screen.has(Regex("^English$")) && screen.has(Regex("^System default language$")))
    }
}
