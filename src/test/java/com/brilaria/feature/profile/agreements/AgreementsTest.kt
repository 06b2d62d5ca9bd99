package com.brilaria.feature.profile.agreements

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.brilaria.feature.profile.profile_screen.ProfileTest
import com.ixlatec.app.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** I29 legal agreements. */
@RunWith(RobolectricTestRunner::class)
class AgreementsTest : ProfileTest() {

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun agreementOpensItsDocument() {
        val client = Regex("^Client title$")
        val screen = open("Agreements", client)
        screen.click(client).runUntil(10) { !has(Regex("^Legal agreements$")) && backend.legalServed.isNotEmpty() }
        assertFalse(screen.has(Regex("^Legal agreements$")))
        // the viewer fetched the client agreement of the user's jurisdiction and shows its page (its text's shades
        // on the white page)
        assertEquals(listOf("legal/client_agreement.pdf"), backend.legalServed)
        assertTrue(screen.runUntil(20) { pageShades() > 10 }.pageShades() > 10)
    }

    /** The colours drawn where the PDF viewer's list stands: a blank page has two or three. */
    private fun Screen.pageShades(): Int =
        shades(nodes().last { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }.boundsInWindow)
}
