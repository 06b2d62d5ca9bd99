package com.brilaria.feature.profile.profile_screen

import com.trading.feature.self_trading.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** I1 the profile hub, I30 report a bug / suggest an improvement. */
@RunWith(RobolectricTestRunner::class)
class ProfileScreenTest : ProfileTest() {

    @Test
    fun hubShowsTheUserAndUnreadMessages() {
        user.firstName = "Dana"
        val screen = openProfile().runUntil { has(Regex("^2$")) }
        val text = screen.text()
        assertTrue(text.toString(), screen.has(Regex("^Dana Trader$")) && screen.has(Regex("^demo@example")))
        // the unread count stands right after the Messages item
        assertEquals(text.toString(), "2", text[text.indexOf("Messages") + 1])
    }

    /** Instabug is built once per JVM, for the first test's app, and shows its screens (plain views) over that app: JUnit runs this first. */
    @Test
    fun bugReportAndSuggestionOpenInstabug() {
        val s = openProfile().click(Regex("^Bug report$")).runUntil(30) { "Report a bug" in text() }
        assertTrue(s.text().toString(), "Report a bug" in s.text())
        s.back()
        s.runUntil(20) { top is MainActivity }.click(Regex("^Suggest improvements$")).runUntil(30) { "Suggest an improvement" in text() }
        assertTrue(s.text().toString(), "Suggest an improvement" in s.text())
    }
}
