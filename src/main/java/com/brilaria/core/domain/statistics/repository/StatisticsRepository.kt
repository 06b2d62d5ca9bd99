/*
 * Stores app usage counters and one-time flags. The counters cover launches, logins, trades,
 * orders and crashes, plus the current and previous launched versions. The flags record whether
 * screens, banners and bonuses were shown and whether a real account was created. Some values are
 * plain properties and others get/set pairs, while record* calls report events such as a launch, a
 * trade or a crash. It also serves the figures of the about-us screen and exposes the accounts
 * banner's closed flag as a Flow.
 */
package com.brilaria.core.domain.statistics.repository

import com.brilaria.core.domain.profile.about_us.model.AboutUsChartData
import com.brilaria.core.domain.profile.about_us.model.AboutUsStatistics
import kotlinx.coroutines.flow.Flow

interface StatisticsRepository {
    suspend fun getForexStatisticsData(): AboutUsStatistics

    /**
     * Unlike getForexStatisticsData, this call does not suspend.
     */
    fun getUserCountChartData(): AboutUsChartData

    var applicationLaunchCount: Int

    var loginCount: Int

    var loggedUsername: String

    var successTradesCount: Int

    var closedOrdersCount: Int

    var openedOrdersCount: Int

    var realAccountCreatedLaunch: Int

    var currentLaunchedVersion: Int

    var previousLaunchedVersion: Int

    var latestCrashTime: Long

    fun getIsPointShown(): Boolean

    fun setIsPointShown(value: Boolean)

    fun getIsRegistered(): Boolean

    fun setIsRegistered(value: Boolean)

    fun getIsFirstLoginLogged(): Boolean

    fun setIsFirstLoginLogged(value: Boolean)

    fun getIsFirstNotificationsConfigured(): Boolean

    fun setIsFirstNotificationsConfigured(value: Boolean)

    fun getIsRealAccountCreated(): Boolean

    fun setIsRealAccountCreated(value: Boolean)

    fun getIsNodepositWasShown(): Boolean

    fun setIsNodepositWasShown(value: Boolean)

    fun getIsReceivedBonus(): Boolean

    fun setIsReceivedBonus(value: Boolean)

    fun getIsBonusLink(): Boolean

    fun setIsBonusLink(value: Boolean)

    var hasRealDeposit: Boolean

    var newUserPromptCondition: String

    fun getIsSecuritySetupShown(): Boolean

    fun setIsSecuritySetupShown(value: Boolean)

    fun getIsAccountsBannerClosed(): Boolean

    fun setIsAccountsBannerClosed(value: Boolean)

    fun getIsAccountsFavouritesInfoShown(): Boolean

    fun setIsAccountsFavouritesInfoShown(value: Boolean)

    var orderConfirmationShownTimes: Int

    var crashesCount: Int

    fun recordApplicationLaunch()

    fun recordTradeSuccess()

    fun recordOrderClose()

    fun recordOrderOpened()

    fun recordCrash()

    fun recordRealAccountCreated()

    fun recordRegistration()

    fun recordLoginCount(username: String)

    fun securitySetupShown(isShown: Boolean)

    fun closeAccountsBanner(close: Boolean)

    fun setAccountsFavouritesInfoShown(shown: Boolean)

    fun isAccountsBannerClosedFlow(): Flow<Boolean>

}
