/*
 * Serves account and usage statistics by combining three sources: it fetches forex statistics from
 * the network client, parses chart data from a remote-config JSON string, and keeps counters and
 * flags in StatisticsStorage. Each property and getter/setter pair reads or writes its storage
 * entry on every access, and the class holds no copies of these values. The record* methods build
 * on those accessors by reading one or more entries and writing derived values back. The banner
 * flag is also exposed as a Flow, so observers see changes written through the setters.
 */
package com.brilaria.data.statistics.repository

import android.content.Context
import com.brilaria.core.domain.profile.about_us.model.AboutUsChartData
import com.brilaria.core.domain.profile.about_us.model.AboutUsStatistics
import com.brilaria.core.domain.statistics.repository.StatisticsRepository
import com.brilaria.core.network.ForexNetworkClient
import com.brilaria.core.util.Versions
import com.brilaria.data.storage.statistics.StatisticsStorage
import com.brilaria.data.storage.toFlowable
import com.brilaria.data.utils.extension.toModel
import com.brilaria.remote_config.FireBaseRemoteConfig
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow
import org.json.JSONObject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Hilt provides one shared instance, and every instance reads and writes the same storage entries.
 */
@Singleton
class StatisticsRepositoryImpl @Inject constructor(
    private val forexClient: ForexNetworkClient,
    private val fireBaseRemoteConfig: FireBaseRemoteConfig,
    private val statisticsStorage: StatisticsStorage,
    @ApplicationContext private val context: Context,
) : StatisticsRepository {

    /**
     * Suspends for the network call and maps the response to the domain model with the toModel
     * extension, and any exception from the client reaches the caller.
     */
    override suspend fun getForexStatisticsData(): AboutUsStatistics =
        forexClient.getForexStatisticsData().toModel()

    /**
     * Turns a flat JSON object of label-to-number-string pairs into two parallel lists. For
     * example, {"2021":"1200","2022":"1500"} gives values [1200.0, 1500.0] and keys
     * ["2021","2022"].
     */
    override fun getUserCountChartData(): AboutUsChartData {
        // The JSONObject constructor throws JSONException when the remote-config string is not a
        // valid JSON object.
        val dataJSON = JSONObject(fireBaseRemoteConfig.openedAccountsChartData)
        val valueSet = arrayListOf<Double>()
        val keySet = arrayListOf<String>()
        // Both lists are appended in the same pass, so index i in valueSet always belongs to index
        // i in keySet.
        dataJSON.keys().forEach { key ->
            val value = dataJSON[key] as String
            valueSet.add(value.toDouble())
            keySet.add(key)
        }
        return AboutUsChartData(valueSet, keySet)
    }

    /**
     * Counters like this one are used with += by the record* methods, and each such update is a
     * storage get followed by a separate storage set.
     */
    override var applicationLaunchCount: Int
        get() = statisticsStorage.applicationLaunchCount().get()
        set(value) {
            statisticsStorage.applicationLaunchCount().set(value)
        }

    override var loginCount: Int
        get() = statisticsStorage.loginCount().get()
        set(value) {
            statisticsStorage.loginCount().set(value)
        }

    override var loggedUsername: String
        get() = statisticsStorage.loggedUsername().get()
        set(value) {
            statisticsStorage.loggedUsername().set(value)
        }

    override var successTradesCount: Int
        get() = statisticsStorage.successTradesCount().get()
        set(value) {
            statisticsStorage.successTradesCount().set(value)
        }

    override var closedOrdersCount: Int
        get() = statisticsStorage.closedOrdersCount().get()
        set(value) {
            statisticsStorage.closedOrdersCount().set(value)
        }

    override var openedOrdersCount: Int
        get() = statisticsStorage.openedOrdersCount().get()
        set(value) {
            statisticsStorage.openedOrdersCount().set(value)
        }

    override var realAccountCreatedLaunch: Int
        get() = statisticsStorage.realAccountCreatedLaunch().get()
        set(value) {
            statisticsStorage.realAccountCreatedLaunch().set(value)
        }

    override var currentLaunchedVersion: Int
        get() = statisticsStorage.currentLaunchedVersion().get()
        set(value) {
            statisticsStorage.currentLaunchedVersion().set(value)
        }

    override var previousLaunchedVersion: Int
        get() = statisticsStorage.previousLaunchedVersion().get()
        set(value) {
            statisticsStorage.previousLaunchedVersion().set(value)
        }

    /**
     * Written by recordCrash as milliseconds since the Unix epoch.
     */
    override var latestCrashTime: Long
        get() = statisticsStorage.latestCrashTime().get()
        set(value) {
            statisticsStorage.latestCrashTime().set(value)
        }

    override fun getIsPointShown(): Boolean = statisticsStorage.isPointShown().get()

    override fun setIsPointShown(value: Boolean) {
        statisticsStorage.isPointShown().set(value)
    }

    override fun getIsRegistered(): Boolean = statisticsStorage.isRegistered().get()

    override fun setIsRegistered(value: Boolean) {
        statisticsStorage.isRegistered().set(value)
    }

    override fun getIsFirstLoginLogged(): Boolean = statisticsStorage.isFirstLoginLogged().get()

    override fun setIsFirstLoginLogged(value: Boolean) {
        statisticsStorage.isFirstLoginLogged().set(value)
    }

    override fun getIsFirstNotificationsConfigured(): Boolean =
        statisticsStorage.isFirstNotificationsConfigured().get()

    override fun setIsFirstNotificationsConfigured(value: Boolean) {
        statisticsStorage.isFirstNotificationsConfigured().set(value)
    }

    override fun getIsRealAccountCreated(): Boolean = statisticsStorage.isRealAccountCreated().get()

    override fun setIsRealAccountCreated(value: Boolean) {
        statisticsStorage.isRealAccountCreated().set(value)
    }

    override fun getIsNodepositWasShown(): Boolean = statisticsStorage.isNodepositWasShown().get()

    override fun setIsNodepositWasShown(value: Boolean) {
        statisticsStorage.isNodepositWasShown().set(value)
    }

    override fun getIsReceivedBonus(): Boolean = statisticsStorage.isReceivedBonus().get()

    override fun setIsReceivedBonus(value: Boolean) {
        statisticsStorage.isReceivedBonus().set(value)
    }

    override fun getIsBonusLink(): Boolean = statisticsStorage.isBonusLink().get()

    override fun setIsBonusLink(value: Boolean) {
        statisticsStorage.isBonusLink().set(value)
    }

    override var hasRealDeposit: Boolean
        get() = statisticsStorage.hasRealDeposit().get()
        set(value) {
            statisticsStorage.hasRealDeposit().set(value)
        }

    override var newUserPromptCondition: String
        get() = statisticsStorage.newUserPromptCondition().get()
        set(value) {
            statisticsStorage.newUserPromptCondition().set(value)
        }

    override fun getIsSecuritySetupShown(): Boolean = statisticsStorage.isSecuritySetupShown.get()

    override fun setIsSecuritySetupShown(value: Boolean) {
        statisticsStorage.isSecuritySetupShown.set(value)
    }

    override fun getIsAccountsBannerClosed(): Boolean = statisticsStorage.isAccountsBannerClosed.get()

    override fun setIsAccountsBannerClosed(value: Boolean) {
        statisticsStorage.isAccountsBannerClosed.set(value)
    }

    override fun getIsAccountsFavouritesInfoShown(): Boolean =
        statisticsStorage.isAccountsFavouritesInfoShown.get()

    override fun setIsAccountsFavouritesInfoShown(value: Boolean) {
        statisticsStorage.isAccountsFavouritesInfoShown.set(value)
    }

    override var orderConfirmationShownTimes: Int
        get() = statisticsStorage.orderConfirmationShownTimes().get()
        set(value) {
            statisticsStorage.orderConfirmationShownTimes().set(value)
        }

    override var crashesCount: Int
        get() = statisticsStorage.crashesCount().get()
        set(value) {
            statisticsStorage.crashesCount().set(value)
        }

    /**
     * Order matters here: the current version is copied into previousLaunchedVersion before it is
     * overwritten. If current is 41 and the release version is 42, the result is previous 41 and
     * current 42. If the two writes were swapped, both would end up as 42.
     */
    override fun recordApplicationLaunch() {
        applicationLaunchCount += 1
        previousLaunchedVersion = currentLaunchedVersion
        currentLaunchedVersion = Versions.getReleaseVersion(context)
    }

    override fun recordTradeSuccess() {
        successTradesCount += 1
    }

    override fun recordOrderClose() {
        closedOrdersCount += 1
    }

    override fun recordOrderOpened() {
        openedOrdersCount += 1
    }

    /**
     * Bumps the crash count and stamps the wall-clock time of this crash.
     */
    override fun recordCrash() {
        crashesCount += 1
        latestCrashTime = System.currentTimeMillis()
    }

    /**
     * Stores the launch count at the moment the real account is created. For example, if this is
     * called during the fifth launch, realAccountCreatedLaunch becomes 5, which assumes
     * recordApplicationLaunch has already run for that launch.
     */
    override fun recordRealAccountCreated() {
        realAccountCreatedLaunch = applicationLaunchCount
    }

    /**
     * Only ever sets the flag to true, and nothing in this class clears it.
     */
    override fun recordRegistration() {
        setIsRegistered(true)
    }

    /**
     * Replaces the stored username and increments one shared login count, whoever the user is.
     */
    override fun recordLoginCount(username: String) {
        loggedUsername = username
        loginCount++
    }

    /**
     * This and the next two methods pass their argument to the matching setter, so writes from
     * either path land in the same storage entry.
     */
    override fun securitySetupShown(isShown: Boolean) {
        setIsSecuritySetupShown(isShown)
    }

    override fun closeAccountsBanner(close: Boolean) {
        setIsAccountsBannerClosed(close)
    }

    override fun setAccountsFavouritesInfoShown(shown: Boolean) {
        setIsAccountsFavouritesInfoShown(shown)
    }

    /**
     * Bridges the storage entry's reactive publisher into a coroutine Flow with
     * kotlinx.coroutines.reactive.asFlow, so collectors receive whatever the storage publishes,
     * including values written through setIsAccountsBannerClosed or closeAccountsBanner.
     */
    override fun isAccountsBannerClosedFlow(): Flow<Boolean> =
        statisticsStorage.isAccountsBannerClosed.toFlowable().asFlow()
}
