/*
 * Sets the backend user's city and address before sign-in. It then opens the personal details
 * through the menu item showing the user's name and checks that the screen shows the stored
 * values.
 */
package com.brilaria.feature.profile.profile_details

import com.brilaria.feature.profile.profile_screen.ProfileTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** I2 personal details, as the backend holds them. */
@RunWith(RobolectricTestRunner::class)
class ProfileDetailsTest : ProfileTest() {

    @Test
    fun detailsShowTheStoredAddress() {
        // Set before sign-in, so the details screen loads these values.
        user.city = "Leeds"; user.address = "2 Sample Road"
        val screen = open("Demo Trader", Regex("^2 Sample Road"))
        // The country is not set here; it comes from the seeded user.
        assertTrue(screen.text().toString(), screen.has(Regex("Leeds")) && screen.has(Regex("United Kingdom")))
    }
}
