/*
 * Opens Messages from the profile menu and taps the Welcome message. It checks that the backend
 * marked only that message as opened. Back on the profile hub, the unread badge then shows 1, down
 * from the 2 shown in ProfileScreenTest.
 */
package com.brilaria.feature.profile.messages

import com.brilaria.feature.profile.profile_screen.ProfileTest
import com.brilaria.feature.profile.profile_screen.back
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** I27 messages. */
@RunWith(RobolectricTestRunner::class)
class MessagesTest : ProfileTest() {

    @Test
    fun openingAMessageMarksItRead() {
        val welcome = Regex("^Welcome$")
        val screen = open("Messages", welcome)
        // Waits until the backend records any message as opened.
        screen.click(welcome).runUntil(10) { user.messages.any { it.opened } }
        assertTrue(user.messages.single { it.title == "Welcome" }.opened)
        assertFalse(user.messages.single { it.title == "Verification" }.opened)
        // Two presses: one leaves the message, one leaves the list.
        screen.back().back().runUntil(10) { has(Regex("^1$")) }
        assertTrue(screen.text().toString(), screen.has(Regex("^1$")))
    }
}
