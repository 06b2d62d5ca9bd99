/*
 * Walks the account verification jobs for user 1001, who is unverified but has finalised the
 * questionnaire and confirmed the KYC documents. status() signs in and reaches the verification
 * status through the profile card, and uploadSheet() goes on to the camera/gallery sheet.
 * sumSubProfile() turns the KYC SDK on through remote config defaults. The device side is faked
 * with Robolectric shadows: a camera app and permission, a content provider, input streams and
 * activity results. The signed-in screen is kept in a field so down() can close it.
 */
package com.brilaria.feature.profile.verification

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import com.brilaria.feature.profile.verification.address.AddressVerificationActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixlatec.app.BackendRule
import com.ixlatec.app.Screen
import java.io.ByteArrayInputStream
import java.io.File
import java.io.SequenceInputStream
import java.util.Collections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowContentResolver
import stub.backend.Document

/** Jobs I6-I11 for a user not yet verified: the verification status, the address form, the ID type, examples, uploads. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class AccountVerificationJobsTest {
    /**
     * A new instance per test method, so each test has its own backend.
     */
    @get:Rule val server = BackendRule()
    private val backend get() = server.backend
    /**
     * Assigned wherever a test signs in; down() closes it only if it was assigned.
     */
    private lateinit var screen: Screen
    /**
     * Looked up on each read, so assertions see the latest backend state.
     */
    private val user get() = backend.store.users.first { it.id == 1001 }

    /**
     * Runs before any sign-in, so the first load already sees this state.
     */
    @Before fun up() {
        // verified e-mail, questionnaire and KYC documents done: the banners ask for the account verification
        user.apply { verified = false; kycFinalized = true; kycDocumentsConfirmed = true }
    }

    /**
     * The isInitialized check avoids an exception in tests that fail before signing in.
     */
    @After fun down() { if (::screen.isInitialized) screen.close() }

    /** Profile -> the deposit-limit card's verify button -> the verification status. */
    private fun status(): Screen = Screen().signIn().also { screen = it }.runUntil { has(Regex("^Profile$")) }
        .click(Regex("^Profile$")).runUntil { has(Regex("^Verify indentity title$")) }
        .click(Regex("^Email button$")).runUntil { has(Regex("^Confirm proceed$")) }

    /**
     * Adds a proof straight to the backend, with a fresh id from nextId and a file named after its
     * type.
     */
    private fun document(type: String) = user.documents.add(Document(backend.store.nextId(), type, "$type.jpg"))

    @Test
    fun theHomeBannerOpensTheStatusWhichConfirmsTheUploadedProofs() {
        // Both proofs are present, so the status can be confirmed.
        document("utility_bill"); document("passport")
        // Reaches the status from the home banner rather than through the profile.
        screen = Screen().signIn().runUntil { has(Regex("^Verify indentity title$")) }
        screen.click(Regex("^Email button$")).runUntil { has(Regex("^Confirm proceed$")) }
        // && binds tighter than ||, so the " hint" exclusion applies only to texts starting with
        // "Upload ".
        assertEquals(listOf("Verify email", "Add address", "Upload address proof", "Upload personal id"),
            screen.text().filter { it.startsWith("Verify ") || it.startsWith("Add ") || it.startsWith("Upload ") && !it.endsWith(" hint") })
        // Confirming marks the documents as confirmed in the backend and shows the processing
        // screen.
        screen.click(Regex("^Confirm proceed$")).runUntil { has(Regex("^Documents processing title$")) }
        assertTrue(user.documentsConfirmed)
    }

    @Test
    fun theAddressFormSavesResidenceAndFatcaAnswers() {
        val s = status().click(Regex("^Add address$")).runUntil { has(Regex("^Us uk resident$")) }
        // The citizenship picker's Germany is stored as citizenship code "DE".
        s.tapField(Regex("^Verify citizenship$")).runUntil { has(Regex("^Germany$")) }.click(Regex("^Germany$")).settle(5, 1)
        // The 5000 to 10000 range is stored as between_5000_10000.
        s.tapField(Regex("^Investment$")).runUntil { has(Regex("^5000 10000$")) }.click(Regex("^5000 10000$")).settle(5, 1)
        // Indices 0 and 1 pick the first two No buttons in screen order; the first is stored as
        // resident false.
        s.type(Regex("^City$"), "Manchester").click(Regex("^No$"), 0).click(Regex("^No$"), 1)
        s.click(Regex("^Confirm$")).runUntil { has(Regex("^Confirm proceed$")) }
        assertEquals("Manchester", user.city)
        assertEquals("between_5000_10000", user.plannedInvestment)
        assertEquals("DE", (user.fatca!!["citizenship"] as Map<*, *>)["code"])
        assertEquals(false, user.fatca!!["resident"])
        // The status shows the street already stored together with the new city.
        assertTrue(s.text().toString(), s.has(Regex("^1 Example Street, Manchester")))
    }

    @Test
    fun theIdStepOffersTheCountrysDocumentTypes() {
        val s = status().click(Regex("^Upload personal id$")).runUntil { has(Regex("^Choose your ID document$")) }
        // Passport is offered first, then Id.
        assertEquals(listOf("Passport", "Id"), s.text().take(2))
        // no passport sent yet: its example comes first
        s.click(Regex("^Passport$")).runUntil { has(Regex("^Passport instruction 1$")) }
        // After the example, the passport page offers its attach button.
        assertTrue(s.text().toString(), s.has(Regex("^Document attach$")))
    }

    @Test
    fun aGalleryFileIsUploadedAsProofOfAddress() {
        val s = status().click(Regex("^Upload address proof$")).runUntil { has(Regex("^Bill instruction 1$")) }
        // The whole screen text, in order: title, instructions heading, "Bill instruction 1" to
        // "Bill instruction 4", then the button.
        assertEquals(listOf("Proof of address", "Example instructions title") + (1..4).map { "Bill instruction $it" } + "Address proof", s.text())
        s.click(Regex("^Address proof$")).runUntil { has(Regex("^Choose photo$")) }
        // 2,048 bytes, well under the size limit.
        s.pickPhoto(ByteArray(2048) { it.toByte() })
        // The picked file is listed under a generated utility_bill-…jpg name before the upload
        // button sends it.
        s.runUntil { has(Regex("^utility_bill-.*\\.jpg$")) }.click(Regex("^Upload address proof$")).runUntil { user.documents.isNotEmpty() }
        assertEquals(listOf("utility_bill"), user.documents.map { it.type })
        assertTrue(user.documents.single().file, user.documents.single().file.matches(Regex("utility_bill-.*\\.jpg")))
    }

    @Test
    fun identityIsCheckedThroughTheKycSdkWhenItIsOn() {
        val s = sumSubProfile()
        // the SDK gets a fresh token of the backend's and runs its flow (the stand-in's ends at once)
        s.click(Regex("^Email button$")).runUntil(10) { user.sumSubToken != null }.settle(5, 1)
        // The wait above already required the token; this assertion states it.
        assertNotNull(user.sumSubToken)
    }

    // ---- rules and error paths ----

    @Test
    fun aCameraPhotoIsListedForUpload() {
        val app = RuntimeEnvironment.getApplication()
        // a camera app on the device, and the camera permission granted
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.camera"; name = "Camera" } })
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val s = uploadSheet()
        // follow = false keeps the capture intent from being followed, so it only lands in
        // started.
        s.click(Regex("^Take photo$"), follow = false).runUntil(5, follow = false) { started.any { it.action == MediaStore.ACTION_IMAGE_CAPTURE } }
        // the camera writes its photo where the app asked, then answers
        val capture = s.started.last()
        // The last segment of the requested output URI is used as the file name in the app's
        // external Pictures directory.
        val photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!.lastPathSegment!!
        File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), photo).writeBytes(ByteArray(4096))
        // Delivers RESULT_OK with no data, since the photo is already at the output location.
        shadowOf(s.top).receiveResult(capture, Activity.RESULT_OK, null)
        // listed, and uploaded (read back through the FileProvider: surefire's argLine opens java.io to Robolectric)
        s.runUntil { has(Regex("^utility_bill-.*\\.jpg$")) }.click(Regex("^Upload address proof$")).runUntil { user.documents.isNotEmpty() }
        assertEquals(listOf("utility_bill"), user.documents.map { it.type })
    }

    @Test
    fun theKycSdkWithoutItsTokenReportsAnError() {
        val s = sumSubProfile()
        // Shut down after the profile loads, so only the token request fails.
        backend.shutdown()
        s.click(Regex("^Email button$")).runUntil(10) { has(Regex("^Smth went wrong$")) }
        assertTrue(s.text().toString(), s.has(Regex("^Smth went wrong$")))
    }

    @Test
    fun theDetailsAddressOpensTheFormAsItsOwnActivity() {
        // This path goes through the personal details rather than the verification status.
        screen = Screen().signIn().runUntil { has(Regex("^Profile$")) }
        screen.click(Regex("^Profile$")).runUntil { has(Regex("^Demo Trader$")) }.click(Regex("^Demo Trader$")).runUntil { has(Regex("^Confirm$")) }
        // The address form opens as AddressVerificationActivity, filled with the stored details.
        screen.click(Regex("^Confirm$")).runUntil { top is AddressVerificationActivity && has(Regex("^Us uk resident$")) }
        assertTrue(screen.text().toString(), screen.has(Regex("^1 Example Street$")) && screen.has(Regex("^01/01/1990$")))
    }

    @Test
    fun anEmptyCityLeavesTheAddressFormUnsent() {
        val s = status().click(Regex("^Add address$")).runUntil { has(Regex("^Us uk resident$")) }
        // Clearing City alone is enough to keep Confirm off.
        s.type(Regex("^City$"), "")
        assertFalse(s.enabled(Regex("^Confirm$")))
    }

    @Test
    fun withoutProofsTheStatusCantBeConfirmed() {
        val s = status()
        // This test adds no proofs, so Confirm stays off.
        assertFalse(s.enabled(Regex("^Confirm proceed$")))
    }

    @Test
    fun aFileOverTenMegabytesIsRefused() {
        val s = uploadSheet()
        // A 10,000,000-byte file is already over the limit.
        s.pickPhoto(ByteArray(10_000_000))
        s.runUntil(5) { has(Regex("^File too large$")) }
        // A refused file is not listed for upload.
        assertFalse(s.has(Regex("^utility_bill-")))
    }

    @Test
    fun aLargeFileFromAProviderThatGivesNoSizeIsRefused() {
        val s = uploadSheet()
        // a cloud provider lists the file without a size and streams it in parts
        val uri = Uri.parse("content://com.example.cloud/scan.jpg")
        // Registered under the URI's authority, so the app's query for this URI reaches this
        // provider.
        ShadowContentResolver.registerProviderInternal(uri.authority, object : ContentProvider() {
            override fun onCreate() = true
            // SIZE is null, so the size is unknown until the file is read.
            override fun query(uri: Uri, columns: Array<String>?, where: String?, args: Array<String>?, order: String?) =
                MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf("scan.jpg", null)) }
            override fun getType(uri: Uri) = "image/jpeg"
            override fun insert(uri: Uri, values: ContentValues?) = null
            override fun delete(uri: Uri, where: String?, args: Array<String>?) = 0
            override fun update(uri: Uri, values: ContentValues?, where: String?, args: Array<String>?) = 0
        })
        // Eleven parts of 1,000,000 bytes make 11,000,000 bytes in all, so the limit can only be
        // found while reading.
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStream(uri,
            SequenceInputStream(Collections.enumeration(List(11) { ByteArrayInputStream(ByteArray(1_000_000)) })))
        // Choose photo starts a GET_CONTENT picker, which is recorded and not followed.
        s.click(Regex("^Choose photo$"), follow = false).runUntil(5, follow = false) { started.lastOrNull()?.action == Intent.ACTION_GET_CONTENT }
        // The picker answers with the provider's URI.
        shadowOf(s.top).receiveResult(s.started.last(), Activity.RESULT_OK, Intent().setData(uri))
        s.runUntil(5) { has(Regex("^File too large$")) }
        assertFalse(s.has(Regex("^utility_bill-")))
    }

    /** The address proof's example -> its attach button -> the camera/gallery sheet. */
    private fun uploadSheet(): Screen = status().click(Regex("^Upload address proof$")).runUntil { has(Regex("^Address proof$")) }
        .click(Regex("^Address proof$")).runUntil { has(Regex("^Choose photo$")) }

    /** The profile with the identity check by the KYC SDK switched on (remote config) for every country. */
    private fun sumSubProfile(): Screen {
        screen = Screen().signIn().runUntil { has(Regex("^Profile$")) }
        // Remote config's defaults are set here before the profile is opened.
        val rc = FirebaseRemoteConfig.getInstance()
        // The current values are kept as strings, and the two entries added after them replace
        // their keys. The country list's single "world (all other)" entry makes the SDK available
        // everywhere.
        val set = rc.setDefaultsAsync(rc.all.mapValues { it.value.asString() } + mapOf<String, Any>("sumsub_kyc_verification_enabled_android" to "true",
            "sumsub_verification_by_countries" to """[{"country":"world (all other)","is_sumsub_available":true}]"""))
        // Waits for the defaults to be applied before opening the profile, so it reads the new
        // values.
        return screen.runUntil(10) { set.isComplete }.click(Regex("^Profile$")).runUntil { has(Regex("^Email button$")) }
    }
}
