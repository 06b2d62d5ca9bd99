package com.brilaria.feature.profile.kyc

import com.ixlatec.app.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stub.backend.Backend

/** Jobs I12-I14 from the signed-in home screen: the KYC banner's button opens the KYC status. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class KycJobsTest {
    private lateinit var backend: Backend
    private val user get() = backend.store.users.first { it.id == 1001 }

    @Before fun up() { backend = Backend().start(8765) }
    @After fun down() { backend.shutdown() }

    private fun kycStatus(): Screen = Screen().signIn().runUntil { has(Regex("^Email button$")) }
        .click(Regex("^Email button$")).runUntil { has(Regex("^Questionnaire title$")) }.settle(10, 2)

    @Test
    fun kycStatusOffersTheQuestionnaireAndTheDocuments() {
        val s = kycStatus()
        assertEquals(listOf("Questionnaire title", "Questionnaire required description", "Start",
            "Additional documents", "Additional documents default description", "Add documents"), s.text().take(6))
    }

    @Test
    fun aFinalisedQuestionnaireIsUnderReviewAndOffersItsPdf() {
        user.kyc["professional_status"] = mapOf("type" to "employed"); user.kycFinalized = true
        val s = kycStatus()
        assertTrue(s.text().toString(), s.has(Regex("^Under review$")))
        assertTrue(s.text().toString(), s.has(Regex("^Download$")))
        assertFalse(s.has(Regex("^Start$")))
    }

    @Test
    fun theFirstQuestionnaireStepSavesTheProfessionalStatus() {
        val s = kycStatus().click(Regex("^Start$")).runUntil { has(Regex("^Option employed$")) }
        s.click(Regex("^Option employed$")).runUntil { has(Regex("^Continue$")) }
        s.click(Regex("^Continue$")).runUntil { has(Regex("^Financial information gross annual income$")) && user.kyc["profession"] != null }
        assertEquals(true, (user.kyc["profession"] as Map<*, *>)["professional_status"])
        assertTrue(s.text().toString(), s.has(Regex("^Financial information gross annual income$")))
    }

    @Test
    fun additionalDocumentsListTheTypesOwedAndNeedAFileToConfirm() {
        val s = kycStatus().click(Regex("^Add documents$")).runUntil { has(Regex("^Confirm proceed$")) }
        assertEquals(listOf("Proof of income", "Bank statement"), s.text().take(2))
        s.click(Regex("^Confirm proceed$")).settle(5, 1)
        assertFalse(user.kycDocumentsConfirmed)
    }
}
