/*
 * Starts single activities with intents built by their own newIntent helpers or from the crash
 * library's config, then checks what they show. Each test builds a new Screen with
 * installProviders, and each waits for its text with a ten-second limit. The update-screen labels
 * live in the companion as shared regexes; the web-page test uses the local webView() helper,
 * which looks through the activity's views for the first WebView.
 */
package com.ixlatec.app

import android.content.Intent
import android.view.View
import android.webkit.WebView
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import com.brilaria.common.crash_activity.CustomCrashActivity
import com.brilaria.feature.app_update.model.AppUpdateType
import com.brilaria.feature.app_update.ui.AppUpdateActivity
import com.brilaria.feature.launcher.LinkingLauncherActivity
import com.brilaria.feature.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app-wide screens the start opens: the update screen, the web page and the crash screen. */
@RunWith(RobolectricTestRunner::class)
class AppScreensTest {

    private val app get() = RuntimeEnvironment.getApplication() as App

    @Test
    fun forcedUpdateOffersOnlyUpdateAndReportsAFailedDownload() {
        val screen = Screen().installProviders()
        screen.start(AppUpdateActivity.newIntent(app, AppUpdateType.FORCE))
        screen.runUntil(10) { has(UPDATE) }
        // A forced update must offer no way to put it off.
        assertFalse(screen.text().toString(), screen.has(LATER))
        // This build downloads nothing: the download fails and the error screen offers another try
        screen.click(UPDATE).runUntil(10) { has(TRY_AGAIN) }
        assertTrue(screen.text().toString(), screen.has(TRY_AGAIN))
    }

    @Test
    fun optionalUpdateCanBePutOff() {
        val screen = Screen().installProviders()
        val activity = screen.start(AppUpdateActivity.newIntent(app, AppUpdateType.OPTIONAL))
        screen.runUntil(10) { has(LATER) }.click(LATER)
        // Tapping Later finishes the update activity, so the app goes on without updating.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun webViewActivityShowsTitleAndLoadsPage() {
        val url = "http://127.0.0.1:8765/traderroom/deposit?account=1"
        val screen = Screen().installProviders()
        val activity = screen.start(WebViewActivity.newIntent(app, "Deposit page", url))
        // Waits first for the title and a web view, then, separately, for that web view to have
        // loaded a URL.
        screen.runUntil(10) { has(Regex("^Deposit page$")) && webView(activity.window.decorView) != null }
        val web = screen.webView(activity.window.decorView)!!
        screen.runUntil(10) { shadowOf(web).lastLoadedUrl != null }
        // The web view must load exactly the URL that was passed in the intent.
        assertEquals(url, shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun crashScreenIsTheAppsOwnAndOffersRestart() {
        // What the app set up for a crash: its own crash screen, restarting at the launcher
        val config = CustomActivityOnCrash.getConfig()
        // Both checks read the config held by the crash library, before any screen is started.
        assertEquals(CustomCrashActivity::class.java, config.errorActivityClass)
        assertEquals(LinkingLauncherActivity.getActivityClass(), config.restartActivityClass)
        val screen = Screen().installProviders()
        // Starts the crash screen directly, with the same config attached under that extra key.
        screen.start(Intent(app, config.errorActivityClass).putExtra("cat.ereza.customactivityoncrash.EXTRA_CONFIG", config))
        screen.runUntil(10) { has(Regex("^Restart app")) }
        assertTrue(screen.text().toString(), screen.has(Regex("^Restart app")))
    }

    /**
     * Returns the first WebView among the views that Screen.views lists for that view.
     */
    private fun Screen.webView(view: View): WebView? = views(view).filterIsInstance<WebView>().firstOrNull()

    companion object {
        // Matched whole, so a longer label with this text does not count.
        val UPDATE = Regex("^Rename update$")
        val LATER = Regex("^Update later")
        val TRY_AGAIN = Regex("^Try again$")
        @JvmField @ClassRule val server = BackendRule()
    }
}
