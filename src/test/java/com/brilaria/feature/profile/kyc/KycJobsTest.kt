/*
 * Tests the KYC flow against a per-test backend, reading the answers back from user 1001's record.
 * kycStatus signs in and opens the KYC status from the home banner's button. employedInBerlin
 * builds on it to start the questionnaire and fill its first step, and the tests walk the
 * remaining steps from there. The tap and on helpers cover switches with no text and step
 * slide-ins that drop early taps. upload drives the attach, gallery and upload steps for one
 * document type.
 */
package com.brilaria.feature.profile.kyc

import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.brilaria.feature.profile.profile_screen.back
import com.brilaria.feature.profile.verification.pickPhoto
import com.brilaria.feature.profile.verification.tapField
import com.ixlatec.app.BackendRule
import com.ixlatec.app.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Jobs I12-I14 from the signed-in home screen: the KYC banner's button opens the KYC status and its questionnaire. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class KycJobsTest {
    /**
     * JUnit builds a new test instance per test method, so each test gets its own rule and
     * backend.
     */
    @get:Rule val server = BackendRule()
    /**
     * A getter, so every read goes through the rule's current backend.
     */
    private val backend get() = server.backend
    /**
     * Looked up on every read, so assertions see the backend's latest state of user 1001; first
     * throws if no such user exists.
     */
    private val user get() = backend.store.users.first { it.id == 1001 }


    /** Taps the first node [which] picks (a switch has no text to tap by). */
    private fun Screen.tap(which: (SemanticsNode) -> Boolean): Screen = apply { nodes().first(which).config[SemanticsActions.OnClick].action!!(); runUntil(1) }

    /** Waits for the step showing [text] to settle in: a tap during its slide-in is dropped (safeNavigate). */
    private fun Screen.on(text: String): Screen = runUntil { has(Regex("^$text$")) }.settle(5, 1)

    /**
     * Waits for the banner's button, then for the status screen's "Additional documents" entry,
     * then settles so the first tap is not dropped by a transition.
     */
    private fun kycStatus(): Screen = Screen().signIn().runUntil { has(Regex("^Email button$")) }
        .click(Regex("^Email button$")).runUntil { has(Regex("^Additional documents$")) }.settle(10, 2)

    /** The questionnaire started and its first step filled in for an employed engineer in Berlin. */
    private fun employedInBerlin(): Screen = kycStatus().click(Regex("^Start$")).on("Option employed").click(Regex("^Option employed$")).on("Company name").apply {
        // These exact values are asserted later in the saved profession map and in the reopened
        // form.
        type(Regex("^Occupation$"), "Engineer").type(Regex("^Company name$"), "Acme").type(Regex("^Company address$"), "1 Main St")
            .type(Regex("^Postal code$"), "10115").type(Regex("^City$"), "Berlin")
        // Country is a picker rather than a text field: tapField opens its list and Germany is
        // chosen, saved as company_country "Germany".
        tapField(Regex("^Country$")).on("Germany").click(Regex("^Germany$")).settle(5, 1)
    }

    @Test
    fun kycStatusOffersTheQuestionnaireAndTheDocuments() {
        val s = kycStatus()
        // Only the first six texts in screen order are compared: the questionnaire block, then the
        // documents block.
        assertEquals(listOf("Title", "Required description", "Start",
            "Additional documents", "Additional documents default description", "Add documents"), s.text().take(6))
    }

    @Test
    fun aFinalisedQuestionnaireIsUnderReviewAndOffersItsPdf() {
        // Seeded directly in the backend before sign-in, so the status loads as already finalised.
        user.kyc["professional_status"] = mapOf("type" to "employed"); user.kycFinalized = true
        val s = kycStatus()
        assertTrue(s.text().toString(), s.has(Regex("^Under review$")) && s.has(Regex("^Under review description$")))
        assertTrue(s.text().toString(), s.has(Regex("^Download$")))
        assertFalse(s.has(Regex("^Start$")))
    }

    @Test
    fun theTenStepQuestionnaireSavesEveryAnswerAndTheSignature() {
        val s = employedInBerlin()
        // "10000 50000" is saved as gross_income ["10000", "50000"]; each on() waits for the next
        // step's first label and settles before tapping.
        s.click(Regex("^Continue$")).on("Financial information gross annual income").click(Regex("^10000 50000$"))
        // "Less than 10000" on the planned investment step is saved as ["0", "10000"].
        s.on("Tap one option").click(Regex("^50000 100000$")).on("Financial information planned investment").click(Regex("^Less than 10000$"))
        s.on("Salary").click(Regex("^Salary$")).click(Regex("^Continue$"))
        s.on("Investment goals option speculation").click(Regex("^Investment goals option speculation$")).click(Regex("^Continue$"))
        // The index picks among buttons with the same label, in screen order. Yes 0, No 1 and Yes
        // 2 become use_trading_instruments true, assess_risks false and has_experience true.
        // "Option less than 10" becomes min_trades 0.0 and max_trades 10.0.
        s.on("Professional qualification").click(Regex("^Yes$"), 0).click(Regex("^No$"), 1).click(Regex("^Yes$"), 2)
            .click(Regex("^Option less than 10$")).click(Regex("^Continue$"))
        s.on("Beneficial owner sole").click(Regex("^Beneficial owner sole$")).on("Enter fullname")
        // The confirmation checkbox has no text, so it is tapped by its toggleable state; it is
        // saved as sign.confirm true.
        s.tap { SemanticsProperties.ToggleableState in it.config }.type(Regex("^Enter fullname$"), "Demo User")
        // the confirmation dialog's Finalise signs, finalises and leaves for the KYC status
        s.click(Regex("^Finalise$")).click(Regex("^Finalise$")).runUntil { user.kycFinalized && has(Regex("^Under review$")) }
        assertTrue(s.text().toString(), s.has(Regex("^Under review$")))
        val kyc = user.kyc
        // Exactly these five sections, with nothing extra stored.
        assertEquals(setOf("profession", "financial_info", "trading_experience", "beneficial_owner", "sign"), kyc.keys)
        // industry stays null because no step in this path fills it.
        assertEquals(mapOf("professional_status" to true, "occupation" to "Engineer", "industry" to null, "company_name" to "Acme",
            "company_address" to "1 Main St", "company_postal_code" to "10115", "company_city" to "Berlin", "company_country" to "Germany",
            "professional_status_type" to "employed"), kyc["profession"])
        assertEquals(mapOf("gross_income" to listOf("10000", "50000"), "net_worth" to listOf("50000", "100000"), "planned_investment" to listOf("0", "10000"),
            "origin_of_funds" to listOf("salary"), "origin_of_funds_text" to null, "investment_goal" to listOf("speculation")), kyc["financial_info"])
        assertEquals(mapOf("use_trading_instruments" to true, "assess_risks" to false, "has_experience" to true, "min_trades" to 0.0, "max_trades" to 10.0),
            kyc["trading_experience"])
        assertEquals("sole", kyc["beneficial_owner"])
        assertEquals(mapOf("confirm" to true, "full_name" to "Demo User"), kyc["sign"])
    }

    @Test
    fun aRetiredUserSkipsTheEmployerAndNeedsAnOriginOfFunds() {
        // Choosing retired goes straight to the financial step, with no employer fields.
        val s = kycStatus().click(Regex("^Start$")).on("Option retired").click(Regex("^Option retired$"))
        s.on("Financial information gross annual income")
        // The profession section is stored as soon as the first step is left, with
        // professional_status false for a retired user.
        assertEquals(false, (user.kyc["profession"] as Map<*, *>)["professional_status"])
        // The same label appears on successive steps; after each on(), the click lands on the step
        // now showing.
        s.click(Regex("^Less than 10000$")).on("Tap one option").click(Regex("^Less than 10000$"))
        s.on("Financial information planned investment").click(Regex("^Less than 10000$")).on("Salary")
        // nothing chosen: Continue refused; a text of its own is an origin (saved as "other")
        assertFalse(s.enabled(Regex("^Continue$")))
        s.type(null, "Inheritance").click(Regex("^Continue$")).on("Investment goals option hedging")
        // financial_info reaches the backend only after the investment goals step is continued.
        s.click(Regex("^Investment goals option hedging$")).click(Regex("^Continue$")).runUntil { user.kyc["financial_info"] != null }
        val info = user.kyc["financial_info"] as Map<*, *>
        assertEquals(listOf("other"), info["origin_of_funds"])
        assertEquals("Inheritance", info["origin_of_funds_text"])
    }

    @Test
    fun aHalfFinishedQuestionnaireReopensWithTheStoredAnswers() {
        val s = employedInBerlin()
        s.click(Regex("^Continue$")).on("Financial information gross annual income").click(Regex("^10000 50000$")).on("Tap one option")
        // Presses back at most four times, stopping as soon as the KYC status ("Additional
        // documents") shows; each press is followed by a settle.
        repeat(4) { if (!s.has(Regex("^Additional documents$"))) (s.top as ComponentActivity).onBackPressedDispatcher.onBackPressed().also { s.settle(5, 1) } }
        // in progress now: it reopens with its answers restored from the backend
        s.click(Regex("^Continue$")).settle(10, 2)
        // The profession step reopens from the stored answers, so the employed option leads back
        // to the filled employer fields.
        s.click(Regex("^Option employed$")).on("Company name")
        // containsAll ignores order and any other texts on the screen.
        assertTrue(s.text().toString(), s.text().containsAll(listOf("Engineer", "Acme", "1 Main St", "10115", "Berlin", "Germany")))
    }

    @Test
    fun additionalDocumentsListTheTypesOwedAndNeedAFileToConfirm() {
        val s = kycStatus().click(Regex("^Add documents$")).runUntil { has(Regex("^Confirm proceed$")) }
        // The two types still owed, in the order the list shows them.
        assertEquals(listOf("Proof of income", "Bank statement"), s.text().take(2))
        s.click(Regex("^Confirm proceed$")).settle(5, 1)
        // Confirming before any file is uploaded leaves the flag unset.
        assertFalse(user.kycDocumentsConfirmed)
        // a file uploaded for each type, back on the list each time: Confirm turns on and confirms
        listOf("Proof of income", "Bank statement").forEachIndexed { i, type -> upload(s, type); s.runUntil { user.kycDocuments.size == i + 1 }.back().settle(5, 1) }
        assertTrue(s.runUntil(20) { enabled(Regex("^Confirm proceed$")) }.enabled(Regex("^Confirm proceed$")))
        s.click(Regex("^Confirm proceed$")).runUntil { user.kycDocumentsConfirmed }
        assertTrue(user.kycDocumentsConfirmed)
    }

    /** Opens [type] on the documents list, picks a file from the gallery and uploads it. */
    private fun upload(s: Screen, type: String) {
        // From the type's page, attach opens the camera/gallery sheet.
        s.click(Regex("^$type$")).runUntil { has(Regex("^Document attach$")) }.click(Regex("^Document attach$")).runUntil { has(Regex("^Choose photo$")) }
        // The gallery pick supplies 2,048 bytes, well under the size limit tested in
        // AccountVerificationJobsTest.
        s.pickPhoto(ByteArray(2048))
        // Upload turns on only once the picked file is listed.
        s.runUntil { enabled(Regex("^Document upload$")) }.click(Regex("^Document upload$"))
    }
}
