/*
 * Pushes the signed-in user's profile flags and the current app theme to Firebase Analytics as
 * user properties. install reads one snapshot of the session flow on the default dispatcher and
 * acts only for an active, non-renewal session. installedUserId remembers the last user whose
 * properties were set, so a repeat call for that user returns early. The analytics user ID is set
 * only while a flag in the statistics repository is still false.
 */
package com.brilaria.core.domain.firebase

import android.content.Context
import com.brilaria.common.di.DefaultDispatcher
import com.brilaria.core.domain.session.model.SessionStatus
import com.brilaria.core.domain.session.repository.SessionRepository
import com.brilaria.core.domain.statistics.repository.StatisticsRepository
import com.brilaria.core.domain.theme.ThemeManager
import com.brilaria.core.util.FirebaseAnalyticsWrapper
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import timber.log.Timber

class FirebaseUserProperties @Inject constructor(
    @ApplicationContext context: Context,
    private val sessionRepository: SessionRepository,
    private val statistics: StatisticsRepository,
    private val themeManager: ThemeManager,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher
) {
    private val firebaseAnalytics = FirebaseAnalyticsWrapper(context)

    /**
     * Id of the user whose properties were last set; 0 until the first install completes.
     */
    private var installedUserId: Int = 0

    suspend fun install() = withContext(context = defaultDispatcher) {
        // first() takes the current value and stops collecting, so later session changes do not
        // rerun this; null session info skips everything.
        val sessionInfo = sessionRepository.observeSessionFlow().first()
        val sessionStatus = sessionInfo?.sessionStatus
        val currentSession = sessionInfo?.session
        // Inactive and renewal sessions are skipped silently; the error log below covers only an
        // active session without a session object.
        if (sessionStatus is SessionStatus.Active && !sessionStatus.isRenewal) {
            if (currentSession != null) {
                val user = currentSession.user
                if (installedUserId == user.id) {
                    return@withContext
                }
                // Country is optional; when it is null, no country property is set.
                user.country?.let { firebaseAnalytics.setUserProperty("country_name", it.name) }
                firebaseAnalytics.setUserProperty("email_verified", user.emailVerified.toString())
                firebaseAnalytics.setUserProperty("id", user.id.toString())
                firebaseAnalytics.setUserProperty("is_verified", user.isVerified.toString())
                firebaseAnalytics.setUserProperty("lang", user.lang)
                firebaseAnalytics.setUserProperty(
                    "phone_number_verified", user.phoneNumberVerified.toString()
                )
                firebaseAnalytics.setUserProperty("app_theme", themeManager.currentThemeAsString())
                firebaseAnalytics.setUserProperty("has_deposits", user.hasDeposits.toString())
                firebaseAnalytics.setUserProperty("has_demo_account", user.hasDemoAccount.toString())
                firebaseAnalytics.setUserProperty(
                    "has_trading_account", user.hasTradingAccount.toString()
                )
                firebaseAnalytics.setUserProperty(
                    "has_leader_account", user.hasLeaderAccount.toString()
                )
                firebaseAnalytics.setUserProperty(
                    "has_follower_account", user.hasFollowerAccount.toString()
                )
                // Set only after every property call, so an exception above leaves it unchanged
                // and the next call retries.
                installedUserId = user.id
                // The stored flag limits setUserId to calls made while that flag is still false.
                if (!statistics.getIsFirstLoginLogged()) {
                    firebaseAnalytics.setUserId(user.id.toString())
                    statistics.setIsFirstLoginLogged(true)
                }
            } else {
                Timber.e("Failed to log firebase analytics. Session is null!")
            }
        }
    }
}
