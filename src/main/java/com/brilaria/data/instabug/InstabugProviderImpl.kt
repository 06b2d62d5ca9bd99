/*
 * Connects the app to the Instabug SDK. setUp builds and configures the SDK, then subscribes to
 * the session stream and identifies the user whenever an active session with a user arrives. The
 * other methods pass locale, colour theme, logout, report screens and push tokens straight to
 * Instabug's static facades. consumeIfInstabugMessage sorts incoming push payloads: Instabug ones
 * are shown and swallowed, and all others go back to the caller.
 */
package com.brilaria.data.instabug

import android.app.Application
import android.content.res.Configuration
import com.instabug.bug.BugReporting
import com.instabug.chat.Replies
import com.instabug.library.Instabug
import com.instabug.library.InstabugColorTheme
import com.instabug.library.invocation.InstabugInvocationEvent
import com.instabug.library.ui.onboarding.WelcomeMessage
import com.brilaria.core.domain.instabug.provider.InstabugProvider
import com.brilaria.core.domain.session.model.SessionStatus
import com.brilaria.core.domain.session.repository.SessionRepository
import com.brilaria.core.domain.theme.Theme
import java.util.Locale

class InstabugProviderImpl(
    private val application: Application,
    private val apiToken: String,
    private val sessionRepository: SessionRepository
) : InstabugProvider {


    override fun setUp() {
        Instabug.Builder(application, apiToken)
            .setInvocationEvents(InstabugInvocationEvent.NONE)
            .build()

        Instabug.setWelcomeMessageState(WelcomeMessage.State.DISABLED)
        // English stays the locale until setLocale replaces it.
        Instabug.setLocale(Locale.ENGLISH)

        Instabug.setSdkDebugLogsLevel(2)
        BugReporting.setAutoScreenRecordingEnabled(false)
        BugReporting.setAttachmentTypesEnabled(false, true, true, true)
        BugReporting.setOptions(2)

        sessionRepository.observeSession()
            .subscribe {
                // Only an Active status with a non-null user identifies anyone. Other emissions
                // leave the previous identity in place, and logout is what clears it.
                if (it.sessionStatus is SessionStatus.Active) {
                    it.session?.user?.let { user ->
                        Instabug.setUserAttribute("user_id", user.id.toString())
                        // The name falls back to the id, and the email is the id followed by the
                        // FOREX_MAIL suffix. For example, user id 42 with no name is reported as
                        // name "42" and an email of "42" plus that suffix.
                        Instabug.identifyUser(
                            user.name ?: user.id.toString(),
                            "${user.id}${FOREX_MAIL}",
                            user.id.toString()
                        )
                    }
                }
            }
    }

    override fun setLocale(locale: Locale) {
        Instabug.setLocale(locale)
    }

    override fun setTheme(theme: Theme) {
        when (theme) {
            Theme.LIGHT -> Instabug.setColorTheme(InstabugColorTheme.InstabugColorThemeLight)
            Theme.DARK -> Instabug.setColorTheme(InstabugColorTheme.InstabugColorThemeDark)
            Theme.SYSTEM -> {
                // Masking uiMode with UI_MODE_NIGHT_MASK keeps only the night-mode bits, so the
                // other bits in uiMode cannot change the comparison below.
                val currentNightMode = application.resources.configuration.uiMode and
                        Configuration.UI_MODE_NIGHT_MASK

                when (currentNightMode) {
                    // An undefined night mode is treated the same as light.
                    Configuration.UI_MODE_NIGHT_NO,
                    Configuration.UI_MODE_NIGHT_UNDEFINED -> {
                        Instabug.setColorTheme(InstabugColorTheme.InstabugColorThemeLight)
                    }
                    Configuration.UI_MODE_NIGHT_YES -> {
                        Instabug.setColorTheme(InstabugColorTheme.InstabugColorThemeDark)
                    }
                    else -> {
                         //no-op
                    }
                }
            }
        }
    }


    override fun logout() {
        Instabug.logoutUser()
    }

    override fun newBugReport() {
        BugReporting.show(0)
    }

    override fun newFeedback() {
        BugReporting.show(1)
    }

    override fun setPushToken(token: String) {
        Replies.setPushNotificationRegistrationToken(token)
    }

    /**
     * Returns null when the payload was an Instabug notification and has already been shown;
     * otherwise it returns the same map unchanged for the caller to handle.
     */
    override fun consumeIfInstabugMessage(
        data: Map<String, String>
    ): Map<String, String>? {

        return when {
            Replies.isInstabugNotification(data) -> {
                Replies.showNotification(data)
                null
            }

            else -> data
        }
    }

    companion object {
        private const val FOREX_MAIL = "@support-mail.example"
    }

}
