/*
 * Opens the contact screen from the profile and checks three taps. The phone number starts a dial
 * intent carrying that number, the email with no app to take it leaves the screen in place, and
 * the country entry closes the screen.
 */
package com.brilaria.feature.profile.call_us

import android.content.Intent
import com.brilaria.feature.profile.profile_screen.ProfileTest
import com.brilaria.feature.profile.profile_screen.tapOut
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** I26 call us. */
@RunWith(RobolectricTestRunner::class)
class CallUsTest : ProfileTest() {

    @Test
    fun phoneNumberOpensTheDialler() {
        val phone = Regex("^\\+44 20 0000 0000$")
        val intent = open("Call", phone).tapOut(phone)
        // The ?. chains let a missing intent fail the equality checks rather than throw.
        assertEquals(Intent.ACTION_DIAL, intent?.action)
        assertEquals("+44 20 0000 0000", intent?.data?.schemeSpecificPart)
    }

    @Test
    fun theEmailWithNoMailAppInstalledKeepsTheScreen() {
        val phone = Regex("^\\+44 20 0000 0000$")
        val screen = open("Call", phone)
        // A device without a mail app: an intent no installed app takes is refused
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        screen.click(Regex("^support@127\\.0\\.0\\.1$"), follow = false)
        assertTrue(screen.text().toString(), screen.has(phone))
    }

    @Test
    fun tappingTheSuggestedEntryClosesIt() {
        val phone = Regex("^\\+44 20 0000 0000$")
        // Waits until the phone number is gone from the tree, which marks that the screen has
        // closed.
        val screen = open("Call", phone).click(Regex("^United Kingdom$")).runUntil(5) { !has(phone) }
        assertFalse(screen.text().toString(), screen.has(phone))
    }
}
