package com.brilaria.feature.profile.profile_screen

import com.instabug.bug.BugReporting
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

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

    @Test
    @Config(shadows = [ShownReports::class], instrumentedPackages = ["com.instabug.bug"])
    fun bugReportAndSuggestionOpenInstabug() {
        ShownReports.types.clear()
        openProfile().click(Regex("^Bug report$")).click(Regex("^Suggest improvements$"))
        assertEquals(listOf(0, 1), ShownReports.types)
    }

    /**
     * Instabug's BugReporting.show, recorded: the SDK is built once per run, for the first test's app, and shows its
     * report screen only over that app's activities.
     */
    @Implements(BugReporting::class)
    class ShownReports {
        companion object {
            val types = ArrayList<Int>()

            @JvmStatic @Implementation
            fun show(type: Int) {
                types += type
            }
        }
    }
}
