/*
 * Flips switches on the notification settings screen and checks the backend user's subscription
 * records. The switches are found and flipped through ProfileTest's switchOf and toggle, which
 * take the nearest switch around a label.
 */
package com.brilaria.feature.profile.notifications

import com.brilaria.feature.profile.profile_screen.ProfileTest
import com.brilaria.feature.profile.profile_screen.back
import com.brilaria.feature.profile.profile_screen.isOn
import com.brilaria.feature.profile.profile_screen.toggle
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** I17 notification settings. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsTest : ProfileTest() {

    @Test
    fun depositPushSwitchIsStored() {
        val deposit = Regex("^Deposit$")
        val screen = open("Notifications", deposit)
        // Waits until the backend holds any push subscription at all.
        screen.toggle(deposit).runUntil(10) { user.pushSubscriptions.isNotEmpty() }
        // Matched case-insensitively on any stored value.
        assertTrue(user.pushSubscriptions.toString(), user.pushSubscriptions.values.any { "DEPOSIT" in it.uppercase() })
        // Leaving and reopening reloads the settings, so the switch being on reflects what was
        // stored, not only what was tapped.
        screen.back().click(Regex("^Notifications$")).runUntil(20) { has(deposit) && isOn(deposit) }
        assertTrue(screen.isOn(deposit))
    }

    @Test
    fun newsEmailSwitchIsStored() {
        val news = Regex("^News$")
        val screen = open("Notifications", news)
        val was = screen.isOn(news)
        screen.toggle(news).runUntil(10) { user.subscriptions.isNotEmpty() }
        // Whether the email list is non-empty must differ from the starting state. For example, if
        // the switch started on (was = true), the list must now be empty: false != true passes.
        assertTrue(user.subscriptions.toString(), user.subscriptions["email"].orEmpty().isNotEmpty() != was)
    }
}
