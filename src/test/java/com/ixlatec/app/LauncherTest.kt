/*
 * Starts the launcher activity named in the manifest, with the real App and either a stored user
 * (passcode, password) or providers installed, then checks which activity ends on top and what the
 * auth repository reports. Screen records the intents the launcher starts in started. Where follow
 * = false is passed, the tests read those intents instead of waiting on the screens they open. The
 * update tests swap the launcher's update manager for one that hands every member but updateStatus
 * to the real manager. The WebView test swaps in a shadow whose constructor throws.
 */
package com.ixlatec.app

import android.content.Context
import android.webkit.WebView
import com.brilaria.core.domain.in_app_update.manager.InAppUpdateManager
import com.brilaria.core.domain.in_app_update.model.UpdateState
import com.brilaria.feature.app_update.model.AppUpdateType
import com.brilaria.feature.app_update.ui.AppUpdateActivity
import com.brilaria.feature.auth.authorization.AuthorizationActivity
import com.brilaria.feature.launcher.LinkingLauncherActivity
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView

/** The launcher's branches, each from the manifest's launcher activity with the real App. */
@RunWith(RobolectricTestRunner::class)
class LauncherTest {

    private val app get() = RuntimeEnvironment.getApplication() as App

    @Test
    fun storedCredentialsWithoutPasscodeLogOut() {
        // With stored credentials but no passcode, the launcher logs the user out and opens the
        // log-in screen.
        val screen = Screen().storeUser(passcode = null).launch().runUntil { top is AuthorizationActivity }
        assertTrue(screen.top is AuthorizationActivity)
        assertFalse(app.authRepository.get().isUserAuthorized())
    }

    @Test
    fun wrongPasscodeShowsAttemptsLeftAndTheLastLogsOut() {
        val screen = Screen().storeUser(passcode = "1234")
        // Three failures are recorded before the launch: the first wrong 1111 raises the count to
        // 4 and shows the error with 1 attempt, and the second wrong entry logs out.
        app.authRepository.get().setIncorrectAttempts(3)
        // Waits for the keypad's 1 key, which shows that the passcode screen is ready.
        screen.launch().runUntil { has(Regex("^1$")) }
        "1111".forEach { screen.click(Regex("^$it$")) }
        screen.runUntil(5) { has(Regex("^Timer pin error 1$")) }
        assertTrue(screen.text().toString(), screen.has(Regex("^Timer pin error 1$")))
        assertEquals(4, app.authRepository.get().getIncorrectAttempts())
        // No attempt left: logged out to the log-in screen
        "1111".forEach { screen.click(Regex("^$it$")) }
        screen.runUntil { top is AuthorizationActivity }
        assertTrue(screen.top is AuthorizationActivity)
        assertFalse(app.authRepository.get().isUserAuthorized())
    }

    @Test
    fun rejectedReloginGoesToLogin() {
        // The password stored on the device is no longer the account's
        val screen = Screen().storeUser(passcode = "1234", password = "Changed99!").launch().runUntil { has(Regex("^1$")) }
        "1234".forEach { screen.click(Regex("^$it$")) }
        screen.runUntil { top is AuthorizationActivity }
        assertTrue(screen.top is AuthorizationActivity)
    }

    @Test
    fun forgotPasscodeLogsOut() {
        val screen = Screen().storeUser(passcode = "1234").launch().runUntil { has(Regex("^Forgot$")) }
        // Forgot asks first, and only the confirming answer logs out.
        screen.click(Regex("^Forgot$")).runUntil(5) { has(LOGOUT_YES) }
        screen.click(LOGOUT_YES).runUntil { top is AuthorizationActivity }
        assertTrue(screen.top is AuthorizationActivity)
        assertFalse(app.authRepository.get().isUserAuthorized())
    }

    @Test
    fun storedPasscodeOpensPasscodeScreen() {
        // Matches either title key in any case, and follow = false keeps the check on the
        // launcher.
        val screen = Screen().storeUser(passcode = "1234").launch().runUntil(follow = false) { text().any { PASSCODE.containsMatchIn(it) } }
        assertTrue(screen.text().toString(), screen.text().any { PASSCODE.containsMatchIn(it) })
        assertTrue(screen.top is LinkingLauncherActivity)
        // No other activity may be started: the passcode screen stays inside the launcher.
        assertTrue(screen.started.isEmpty())
    }

    @Test
    fun forcedUpdateOpensUpdateScreen() {
        val screen = Screen().installProviders()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The callback gets the new launcher activity and replaces its update manager with one
        // whose status already holds the forced update.
        val launcher = screen.start(intent) { activity ->
            // The update check answers "forced update" (a sideload build with an update URL and a newer minimum)
            val real = (activity as LinkingLauncherActivity).inAppUpdateManager
            activity.inAppUpdateManager = object : InAppUpdateManager by real {
                override val updateStatus = MutableStateFlow<UpdateState?>(UpdateState.MANUAL_FORCE_UPDATE)
            }
        }
        // Waits up to ten seconds for the launcher to start its first activity, without following
        // it.
        screen.runUntil(seconds = 10, follow = false) { started.isNotEmpty() }
        val next = screen.started.first()
        assertEquals(AppUpdateActivity::class.java.name, next.component?.className)
        assertEquals(AppUpdateType.FORCE, next.getSerializableExtra("update-type"))
        // The launcher must close itself, so the forced update cannot be left by going back.
        assertTrue(launcher.isFinishing)
    }

    @Test
    fun optionalUpdateOpensOverLogin() {
        val screen = Screen().installProviders()
        screen.start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!) { activity ->
            val real = (activity as LinkingLauncherActivity).inAppUpdateManager
            activity.inAppUpdateManager = object : InAppUpdateManager by real {
                override val updateStatus = MutableStateFlow<UpdateState?>(UpdateState.MANUAL_OPTIONAL_UPDATE)
            }
        }
        // An optional update starts log-in first and then the update screen on top of it, in that
        // order.
        screen.runUntil(follow = false) { started.size >= 2 }
        assertEquals(listOf(AuthorizationActivity::class.java.name, AppUpdateActivity::class.java.name), screen.started.map { it.component?.className })
        assertEquals(AppUpdateType.OPTIONAL, screen.started[1].getSerializableExtra("update-type"))
    }

    @Test
    @Config(shadows = [MissingWebView::class])
    fun missingWebViewShowsSettingsDialog() {
        // No user or providers are set up here, and the check gets twenty seconds.
        val screen = Screen().launch().runUntil(seconds = 20, follow = false) { text().any { WEBVIEW.containsMatchIn(it) } }
        assertTrue(screen.text().toString(), screen.text().any { WEBVIEW.containsMatchIn(it) })
        // The dialog stands alone: no activity may be started while it shows.
        assertTrue(screen.started.isEmpty())
    }

    /** A device whose system WebView is disabled or missing: building one throws. */
    @Implements(WebView::class)
    class MissingWebView : ShadowWebView() {
        /**
         * Robolectric runs __constructor__ in place of the real WebView(Context) constructor, so
         * any WebView built while this shadow is active throws.
         */
        @Implementation
        protected fun __constructor__(context: Context) {
            throw IllegalStateException("WebView is disabled")
        }
    }

    companion object {
        /**
         * Case-insensitive and not anchored, so either title key matches wherever it appears in a
         * text.
         */
        val PASSCODE = Regex("passcode.authorize.title|authorize.title", RegexOption.IGNORE_CASE)
        val LOGOUT_YES = Regex("^Logout yes$")
        val WEBVIEW = Regex("webview.disabled.title", RegexOption.IGNORE_CASE)
        @JvmField @ClassRule val server = BackendRule()
    }
}
