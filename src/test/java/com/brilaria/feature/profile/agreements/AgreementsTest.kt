package com.brilaria.feature.profile.agreements

import com.brilaria.feature.profile.profile_screen.ProfileTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** I29 legal agreements. */
@RunWith(RobolectricTestRunner::class)
class AgreementsTest : ProfileTest() {

    @Test
    fun agreementOpensItsDocument() {
        val client = Regex("^Client title$")
        val screen = open("Agreements", client)
        screen.click(client).runUntil(10) { !has(Regex("^Legal agreements$")) && backend.legalServed.isNotEmpty() }
        assertFalse(screen.has(Regex("^Legal agreements$")))
        // the viewer fetched the client agreement of the user's jurisdiction
        assertEquals(listOf("legal/client_agreement.pdf"), backend.legalServed)
    }
}
