/*
 * Decides, each time a session-dependent activity is checked, whether to end, renew or verify the
 * server sessions, based on how long ago the last marketplace and trader room requests were made.
 * checkSession turns both stored request times into ages, then a single when picks the first
 * matching action in order of severity, so at most one action runs per check. Ending a session
 * goes through finishSession, which logs out through the session service and restarts the app once
 * the logout stream signals.
 */
package com.ixlatec.app

import android.app.Activity
import com.ixlatec.app.utils.restartApplication
import com.brilaria.common.AppSessionManager
import com.brilaria.common.SessionDependable
import com.brilaria.core.domain.session.service.SessionService
import timber.log.Timber
import java.util.concurrent.TimeUnit

class AppSessionManagerImpl(
    private val sessionService: SessionService
): AppSessionManager {

    /**
     * Trader room thresholds: past 23 hours the session is renewed, past 24 hours it is ended.
     */
    private val APP_TRADERROOM_LOGOUT_TIMEOUT = TimeUnit.HOURS.toMillis(24)
    private val APP_TRADERROOM_RENEW_TIMEOUT = TimeUnit.HOURS.toMillis(23)

    private val API_CHECK_SESSION_TIMEOUT = TimeUnit.SECONDS.toMillis(300)
    private val APP_LOGOUT_BACKGROUND_TIMEOUT = TimeUnit.MINUTES.toMillis(10)

    override fun checkSession(activity: Activity) {
        if (activity is SessionDependable) {
            val mpRequestTime = sessionService.getLastMarketplaceRequestTime()
            val trRequestTime = sessionService.getLastTraderroomRequestTime()
            // An unknown request time stays -1 instead of becoming an age, and every is* predicate
            // rejects -1, so a side with no recorded request never triggers an action.
            val mpRequestTimeDiff = if (mpRequestTime == INVALID_REQUEST_TIME) INVALID_REQUEST_TIME else System.currentTimeMillis() - mpRequestTime
            val trRequestTimeDiff = if (trRequestTime == INVALID_REQUEST_TIME) INVALID_REQUEST_TIME else System.currentTimeMillis() - trRequestTime

            // Order matters: a 25-hour trader room age matches the timeout before the renew
            // branch, and a 12-minute marketplace age matches renew before the 5-minute check; a
            // 7-minute age reaches only the check.
            when {
                isTraderRoomTimeOut(trRequestTimeDiff) -> {
                    finishSession(activity)
                    Timber.i("AppStateManager TraderRoom time out")

                }
                isTraderRoomRenew(trRequestTimeDiff) -> {
                    sessionService.renewTraderRoomSession()
                    Timber.i("AppStateManager TraderRoom renew")

                }
                isMarketPlaceRenew(mpRequestTimeDiff) -> {
                    sessionService.renewMarketPlaceSession()
                    Timber.i("AppStateManager MarketPlace renew")

                }
                isMarketPlaceCheck(mpRequestTimeDiff) -> {
                    sessionService.checkMarketPlaceSession()
                    Timber.i("AppStateManager MarketPlace check session")

                }
                else -> {
                    Timber.i("AppStateManager TraderRoom and MarketPlace session is valid")
                }
            }
        }
    }

    override fun finishSession(activity: Activity) {
        sessionService.logout(false).subscribe {
            Timber.i("AppStateManager Finishing previous session")
            activity.restartApplication()

        }
    }

    private val INVALID_REQUEST_TIME = -1L

    private fun isTraderRoomTimeOut(timeDiff: Long) =
        timeDiff != INVALID_REQUEST_TIME && timeDiff > APP_TRADERROOM_LOGOUT_TIMEOUT

    private fun isTraderRoomRenew(timeDiff: Long) =
        timeDiff != INVALID_REQUEST_TIME && timeDiff > APP_TRADERROOM_RENEW_TIMEOUT

    private fun isMarketPlaceCheck(timeDiff: Long) =
        timeDiff != INVALID_REQUEST_TIME && timeDiff > API_CHECK_SESSION_TIMEOUT

    private fun isMarketPlaceRenew(timeDiff: Long) =
        timeDiff != INVALID_REQUEST_TIME && timeDiff > APP_LOGOUT_BACKGROUND_TIMEOUT

}
