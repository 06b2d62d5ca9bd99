package com.brilaria.feature.profile.faq

import com.brilaria.feature.profile.profile_screen.ProfileTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** I23 FAQ. */
@RunWith(RobolectricTestRunner::class)
class FaqTest : ProfileTest() {

    @Test
    fun questionExpandsToItsAnswer() {
        val screen = open("Faq", Regex("^Deposit title$"))
        screen.click(Regex("^Deposit title$")).runUntil(5) { has(Regex("^Deposit description")) }
        assertTrue(screen.text().toString(), screen.has(Regex("^Deposit description")))
    }
}
