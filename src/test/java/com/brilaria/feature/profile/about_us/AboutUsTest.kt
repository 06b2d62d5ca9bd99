/*
 * Checks that the profile's about screen, reached through the open helper inherited from
 * ProfileTest, shows the backend store's account count as its total-accounts figure.
 */
package com.brilaria.feature.profile.about_us

import com.brilaria.feature.profile.profile_screen.ProfileTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** I28 about the company. */
@RunWith(RobolectricTestRunner::class)
class AboutUsTest : ProfileTest() {

    @Test
    fun statisticsComeFromTheServer() {
        val text = open("About trade4you", Regex("^Total accounts title$")).text()
        // each figure stands before its title
        assertEquals(text.toString(), backend.store.accounts.size.toString(), text[text.indexOf("Total accounts title") - 1])
    }
}
