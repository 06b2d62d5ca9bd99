/*
 * Robolectric tests that drive the signed-in main screen through a Screen helper, talking to one
 * BackendRule server that a class rule keeps up for the whole class. Most tests get their Screen
 * from home(), which also stores it in the screen field. After each test, leave() closes that
 * Screen and clears the demo account's orders. Other shared backend state, such as notices, is put
 * back by the test that changed it, in a finally block. Two tests check the maintenance mapper and
 * the rate-us counters directly, with no UI at all.
 */
package com.trading

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.webkit.WebView
import android.view.View
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import com.brilaria.core.network.model.maintenance.MaintenanceDateResponse
import com.brilaria.core.network.model.maintenance.MaintenanceResponse
import com.brilaria.core.network.model.maintenance.MaintenanceTranslationResponse
import com.brilaria.core.preferences_store.ForexPreferencesStoreImpl
import com.brilaria.core.util.dates.DatesHelper
import com.brilaria.data.maintenance.mapper.MaintenanceMapper
import com.brilaria.data.rate_us.repository.RateUsRepositoryImpl
import com.brilaria.feature.auth.authorization.AuthorizationActivity
import com.brilaria.feature.copy_trading.main.CopyTradingActivity
import com.brilaria.feature.launcher.LinkingLauncherActivity
import com.ixlatec.app.App
import com.ixlatec.app.BackendRule
import com.ixlatec.app.Screen
import com.ixlatec.trade.app.service.MessagingService
import com.trading.feature.self_trading.main.MainActivity
import java.io.File
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.backend.Notice

/** The main screen (MainActivity) and its Home tab: jobs A7-A12, C2, each from the signed-in start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class MainJobsTest {

    /**
     * A getter rather than a stored value, so each read asks the class-rule server again. Its
     * orders are cleared after every test, but its balance is not reset.
     */
    private val demo get() = server.demo
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * JUnit 4 makes a new instance for each test method, so this starts null in every test. It
     * stays null in the tests that never open a Screen.
     */
    private var screen: Screen? = null

    @After
    fun leave() {
        // The safe call covers tests that never created a Screen and tests that failed before
        // home() returned.
        screen?.close()
        // The backend outlives each test, so orders placed in one test (for example by
        // store.place) would otherwise still be there for the next.
        demo.orders.clear()
    }

    /**
     * Records the Screen before going online and signing in, so leave() can still close it if
     * sign-in or the wait fails. The wait ends once the Home tab's header text is present. Every
     * pattern is anchored, so only a whole text matches.
     */
    private fun home(): Screen = Screen().also { screen = it }.online(true).signIn().apply { runUntil(30) { has(Regex("^Calendar updates header$")) } }

    @Test
    fun demoDepositTopsUpTheBalance() {
        val screen = home()
        // The backend balance before the deposit, compared with the exact amount afterwards.
        val balance = demo.balance
        val shown = screen.equity()
        screen.click(Regex("^Deposit$")).runUntil(10) { has(Regex("^Enter amount$")) }
        screen.type(Regex("^Enter amount$"), "500")
        screen.click(Regex("^Deposit button title$")).runUntil(20) { demo.balance > balance }
        assertTrue("${demo.balance}", demo.balance == balance + 500)
        // the header follows the account state the socket sends (open orders move it by cents)
        screen.runUntil(10) { equity() > shown + 499 }
        // For example, a header of 10,000.00 lets the wait above end once it shows more than
        // 10,499.00. This check then needs a value within 1.0 of 10,500.00.
        assertEquals(shown + 500, screen.equity(), 1.0)
    }

    @Test
    fun noConnectionOverlayComesAndGoes() {
        val screen = home()
        screen.online(false).runUntil(10) { has(OFFLINE) }
        assertTrue(screen.text().toString(), screen.has(OFFLINE))
        screen.online(true).runUntil(10) { !has(OFFLINE) }
        assertFalse(screen.has(OFFLINE))
        // Going offline and back must not navigate away: MainActivity is still on top.
        assertTrue(screen.top is MainActivity)
    }

    @Test
    fun logOutFromProfileReturnsToWelcome() {
        val screen = home()
        screen.click(Regex("^Profile$")).runUntil(10) { has(Regex("^Accounts$")) }
        // Picks the last node that has both a vertical scroll range and a ScrollBy action, and
        // scrolls it 5000 px down so the Log out entry below comes into the tree. The !! throws if
        // that action has no lambda.
        screen.nodes().last { SemanticsProperties.VerticalScrollAxisRange in it.config && SemanticsActions.ScrollBy in it.config }
            .config[SemanticsActions.ScrollBy].action!!(0f, 5000f)
        screen.runUntil(5) { has(Regex("^Log out$")) }
        val sessions = backend.store.sessions.size
        screen.click(Regex("^Log out$")).runUntil(10) { has(Regex("^Logout yes$")) }
        screen.click(Regex("^Logout yes$")).runUntil(30) { top is AuthorizationActivity }
        assertTrue("${screen.top}", screen.top is AuthorizationActivity)
        assertTrue("${backend.store.sessions.size} of $sessions", backend.store.sessions.size == sessions - 1)
    }

    @Test
    fun maintenanceNoticeShowsItsActiveWindowsOnly() {
        val today = LocalDate.now()
        // Runs from yesterday to tomorrow, all day, so it is active at whatever time the test
        // runs. The past notice ended eight days ago.
        val now = Notice("Server upgrade", "Trading pauses briefly", "00:00", "23:59", dateFrom = "${today.minusDays(1)}", dateTo = "${today.plusDays(1)}")
        val past = Notice("Past upgrade", "Done", "00:00", "23:59", dateFrom = "${today.minusDays(9)}", dateTo = "${today.minusDays(8)}")
        // The store is shared by the whole class, so the finally block removes both notices and
        // later tests' home() does not show the sheet.
        backend.store.notices += listOf(now, past)
        try {
            val screen = home().apply { runUntil(20) { has(Regex("^Server upgrade$")) } }
            assertTrue(screen.text().toString(), screen.has(Regex("^Maintenance sheet title$")) && screen.has(Regex("^Trading pauses briefly$")))
            assertFalse(screen.has(Regex("^Past upgrade$")))
            // The short first wait lets the sheet settle before the tap.
            screen.runUntil(2).click(Regex("^Got it$")).runUntil(10) { !has(Regex("^Server upgrade$")) }
            assertFalse(screen.has(Regex("^Maintenance sheet title$")))
            // seen: not shown again today
            screen.close()
            // This wait is expected to run out. The test passes only because runUntil returns when
            // its condition stays false, and then the title is checked to be absent. home()
            // replaces the screen field, so leave() closes this second Screen.
            val again = home().runUntil(5) { has(Regex("^Maintenance sheet title$")) }
            assertFalse(again.has(Regex("^Maintenance sheet title$")))
        } finally {
            backend.store.notices.clear()
        }
    }

    @Test
    fun weeklyMaintenanceIsActiveOnItsDayAndHoursOnly() {
        // A plain mapper test with no Screen. The mapper's language lambda always answers "en".
        val dates = DatesHelper(true)
        val mapper = MaintenanceMapper({ "en" }, dates)
        // The weekday comes from the same DatesHelper the mapper uses, so both agree on what today
        // is.
        val today = org.threeten.bp.ZonedDateTime.parse(dates.currentInIso()).dayOfWeek
        fun notice(day: org.threeten.bp.DayOfWeek, from: String, to: String, locale: String = "en") = mapper.maintenanceToModel(
            MaintenanceResponse(MaintenanceDateResponse(dayOfWeek = day.name.lowercase(), startTime = from, endTime = to),
                listOf(MaintenanceTranslationResponse(locale, "Weekly upgrade", "Trading pauses"))))
        val now = notice(today, "00:00", "23:59")
        assertTrue(now.isActive)
        assertEquals("${today.name.lowercase()}, 00:00-23:59", now.date)
        // DayOfWeek.plus wraps, so on a Sunday this builds a Monday notice.
        assertFalse(notice(today.plus(1), "00:00", "23:59").isActive)
        // a window can't pass midnight
        assertFalse(notice(today, "23:59", "00:00").isActive)
        // no translation in the app's language: no title, empty text
        assertEquals(null to "", notice(today, "00:00", "23:59", "de").let { it.title to it.text })
    }

    @Test
    fun trustpilotSheetOpensTheReviewPage() {
        // a second launch and two orders opened since the counters started
        val rate = (app as App).rateUsRepository.get()
        // Seeded before home() starts the Screen, so the sheet can appear on the first Home load.
        // runBlocking is used because the repository's calls are suspend functions.
        runBlocking { rate.onAppLaunched(); repeat(2) { rate.onOrderOpened() } }
        val screen = home().apply { runUntil(20) { has(Regex("^Trustpilot review action$")) } }
        // the sheet finishes opening before the tap
        screen.runUntil(2).click(Regex("^Trustpilot review action$")).runUntil(10) { webView(top!!.window.decorView) != null }
        // Looks only in the top activity's decor view, the one the wait above watched.
        val page = screen.webView(screen.top!!.window.decorView)!!
        // Robolectric does not load pages: the shadow only records the last URL that was asked
        // for.
        assertEquals("https://www.trustpilot.com/review/www.trading-app.example", shadowOf(page).lastLoadedUrl)
    }

    @Test
    fun rateAppLaterClearsTheCounters() {
        val rate = (app as App).rateUsRepository.get()
        // The same counts as the counters test below once its second launch is in: one launch
        // here, five opened orders and three closed ones.
        runBlocking { rate.onAppLaunched(); repeat(5) { rate.onOrderOpened() }; repeat(3) { rate.onOrderClosed() } }
        val screen = home().apply { runUntil(20) { has(Regex("^Rate app sheet could be better$")) } }
        screen.runUntil(2).click(Regex("^Rate app sheet could be better$")).runUntil(10) { !has(Regex("^Rate app sheet title$")) }
        assertFalse(screen.has(Regex("^Rate app sheet title$")))
        // After "could be better", the repository no longer asks for the in-app review with these
        // counts, so the tap reached clearInAppReview or something with the same effect.
        assertFalse(runBlocking { rate.shouldShowInAppReview() })
    }

    @Test
    fun rateUsCountersDecideWhenTheSheetsShow() = runBlocking {
        val file = File(app.filesDir, "rate_us_rules.preferences_pb")
        // A repository of its own on a separate preferences file, not the App's instance, driven
        // directly with no UI.
        val rate = RateUsRepositoryImpl(ForexPreferencesStoreImpl(PreferenceDataStoreFactory.create { file }))
        rate.onAppLaunched()
        repeat(5) { rate.onOrderOpened() }
        repeat(3) { rate.onOrderClosed() }
        // one launch is not enough for either
        assertFalse(rate.shouldShowInAppReview())
        assertFalse(rate.shouldShowTrustpilotReview())
        rate.onAppLaunched()
        // After this second launch the counts are two launches, five opened and three closed, and
        // the in-app check passes.
        assertTrue(rate.shouldShowInAppReview())
        // Trustpilot is asked once a cycle: the positive answer marks it shown
        assertTrue(rate.shouldShowTrustpilotReview())
        assertFalse(rate.shouldShowTrustpilotReview())
        // "later" on the in-app review starts its counters over: 4 opened orders of 5 are too few
        rate.clearInAppReview()
        rate.onAppLaunched(); rate.onAppLaunched()
        repeat(3) { rate.onOrderClosed() }
        repeat(4) { rate.onOrderOpened() }
        assertFalse(rate.shouldShowInAppReview())
        rate.onOrderOpened()
        // The fifth opened order since the clear is the one that makes the check pass. Two
        // launches and three closes were already counted.
        assertTrue(rate.shouldShowInAppReview())
        // once the review was shown it is not asked again
        rate.setInAppReviewShown()
        assertFalse(rate.shouldShowInAppReview())
        // a cleared Trustpilot cycle asks again after two launches and two orders
        rate.clearTrustpilot()
        rate.onAppLaunched(); rate.onAppLaunched(); rate.onOrderOpened(); rate.onOrderOpened()
        assertTrue(rate.shouldShowTrustpilotReview())
    }

    @Test
    fun pushNotificationTapOpensTheApp() {
        // Without this permission, posting the notification can be refused on newer Android
        // versions, and single() below would find none.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.buildService(MessagingService::class.java).create().get()
        // Hands the service a receive intent with title and body extras directly, so no real push
        // delivery is involved.
        service.handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("title", "Withdrawal done").putExtra("body", "Your withdrawal is complete"))
        // single() fails on zero notifications as well as on more than one.
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // "android.title" and "android.text" are the values of Notification.EXTRA_TITLE and
        // EXTRA_TEXT.
        assertEquals("Withdrawal done", shown.extras.getCharSequence("android.title").toString())
        assertEquals("Your withdrawal is complete", shown.extras.getCharSequence("android.text").toString())
        // Not signed in through home(); the notification's intent alone has to start the app.
        val screen = Screen().also { this.screen = it }.installProviders()
        // Starting the intent saved in the PendingIntent's shadow stands for the user's tap.
        screen.start(shadowOf(shown.contentIntent).savedIntent)
        assertTrue("${screen.top}", screen.top is LinkingLauncherActivity)
    }

    @Test
    fun orderOpenedElsewhereShowsASnackbar() {
        val screen = home()
        // Placed straight in the backend store, not through the UI, so the app can only learn of
        // it from the server side.
        val order = backend.store.place(demo, "EURUSD", 1000.0, null, null, null, false)
        screen.runUntil(10) { has(Regex("^Opened Id: ${order.id}$")) }
        assertTrue(screen.text().toString(), screen.has(Regex("^Opened Id: ${order.id}$")))
    }

    @Test
    fun switchToCopyTradingAndBack() {
        val screen = home()
        // the self/copy switch is drawn, with no text: the right end of the header row
        screen.touch { nodes -> nodes.first { SemanticsActions.OnClick in it.config }.boundsInRoot.let { Offset(it.right - 120f, it.center.y) } }
            .runUntil(20) { top is CopyTradingActivity }
        assertTrue("${screen.top}", screen.top is CopyTradingActivity)
        screen.click(Regex("^Profile$")).runUntil(10) { has(Regex("^Accounts$")) }
        // on the copy side's profile the switch stands above the user card
        screen.touch { nodes -> nodes.firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == "Demo Trader" }
            ?.parent?.boundsInRoot?.let { Offset(it.right - 120f, it.top / 2) } }
            .runUntil(20) { top is MainActivity }
        assertTrue("${screen.top}", screen.top is MainActivity)
        // Waits for Home's header so the test ends with the self-trading Home loaded.
        screen.runUntil(20) { has(Regex("^Calendar updates header$")) }
    }

    /** The equity the home header shows. */
    private fun Screen.equity(): Double = text().firstNotNullOf { Regex("^USD ([\\d,]+\\.\\d\\d)$").find(it) }.groupValues[1].replace(",", "").toDouble()

    /**
     * Null when the given view tree holds no WebView, which lets the Trustpilot test use it as a
     * wait condition.
     */
    private fun Screen.webView(view: View): WebView? = views(view).filterIsInstance<WebView>().firstOrNull()

    companion object {
        // The overlay text the app shows while it is offline.
        val OFFLINE = Regex("^Trying to establish internet connection$")
        // JUnit needs a class rule as a public static field. @JvmField puts this companion
        // property on MainJobsTest as one, so every test in the class shares one backend.
        @JvmField @ClassRule val server = BackendRule()
        val backend get() = server.backend
    }
}
