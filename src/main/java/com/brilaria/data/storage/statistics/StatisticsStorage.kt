/*
 * Exposes the app's stored statistics and one-time flags as typed Rx preferences. Each accessor
 * asks RxPreferencesStorage for a Preference with a fixed key and a default. Several keys are
 * scoped to the current user by appending the value that loggedUsername() holds at the moment of
 * the call. That username must therefore be written before per-user values are read or written, or
 * they land under the UNKNOWN suffix.
 */
package com.brilaria.data.storage.statistics

import com.f2prateek.rx.preferences2.Preference
import com.brilaria.data.storage.RxPreferencesStorage
import javax.inject.Inject

/**
 * Holds no state of its own: every accessor asks rxPreferencesStorage again on each call, so the
 * key it uses is always the one current at call time.
 */
class StatisticsStorage @Inject constructor(
    private val rxPreferencesStorage: RxPreferencesStorage,
) {
    /**
     * Shared by all users, not suffixed with a username; reads 0 until first written.
     */
    fun applicationLaunchCount(): Preference<Int> = rxPreferencesStorage.getInt(
        KEY_APP_LAUNCHES,
        0
    )

    /**
     * The key is built once per call, e.g. user alice gives login_count_alice. A Preference kept
     * by a caller stays tied to that user even after loggedUsername changes, so fetch it again
     * after a login switch.
     */
    fun loginCount(): Preference<Int> {
        return rxPreferencesStorage.getInt(
            KEY_LOGIN_COUNT + loggedUsername().get(),
            0
        )
    }

    /**
     * Source of the suffix for every per-user key in this class. Until it is set the suffix is
     * UNKNOWN, so values recorded before login all share one key such as login_count_UNKNOWN.
     */
    fun loggedUsername(): Preference<String> = rxPreferencesStorage.getString(
        KEY_LOGGED_USERNAME,
        DEF_VALUE_LOGGED_USERNAME_UNKNOWN
    )

    /**
     * Per-user in the same way as loginCount, e.g. success_trades_alice.
     */
    fun successTradesCount(): Preference<Int> = rxPreferencesStorage.getInt(
        KEY_SUCCESS_TRADES + loggedUsername().get(),
        0
    )

    /**
     * Global counter, not per user, like openedOrdersCount below.
     */
    fun closedOrdersCount(): Preference<Int> = rxPreferencesStorage.getInt(
        KEY_ORDERS_CLOSED,
        0
    )

    fun openedOrdersCount(): Preference<Int> = rxPreferencesStorage.getInt(
        KEY_ORDERS_OPENED,
        0
    )

    /**
     * An Int kept separately from the isRealAccountCreated flag; both are global, not per user.
     */
    fun realAccountCreatedLaunch(): Preference<Int> = rxPreferencesStorage.getInt(
        KEY_REAL_ACCOUNT_CREATED_LAUNCH,
        0
    )

    /**
     * Stored under the key text last_version. The saved value is found by that string, not by the
     * constant's name, so changing the text would stop existing data from being read.
     */
    fun currentLaunchedVersion(): Preference<Int> = rxPreferencesStorage.getInt(
        KEY_CURRENTLY_LAUNCHED_VERSION,
        0
    )

    fun previousLaunchedVersion(): Preference<Int> = rxPreferencesStorage.getInt(
        KEY_PREVIOUS_LAUNCHED_VERSION,
        0
    )

    fun crashesCount(): Preference<Int> = rxPreferencesStorage.getInt(
        KEY_CRASHES_COUNT,
        0
    )

    /**
     * Returns 0L when nothing has been stored yet.
     */
    fun latestCrashTime(): Preference<Long> = rxPreferencesStorage.getLong(
        KEY_CRASHES_LAST_DATE,
        0L
    )

    fun isPointShown(): Preference<Boolean> = rxPreferencesStorage.getBoolean(
        KEY_POINTS_SHOWN,
        false
    )

    fun isRegistered(): Preference<Boolean> = rxPreferencesStorage.getBoolean(
        KEY_REGISTERED,
        false
    )

    fun isFirstLoginLogged(): Preference<Boolean> = rxPreferencesStorage.getBoolean(
        KEY_FIRST_LOGIN_LOGGED,
        false
    )

    fun isFirstNotificationsConfigured(): Preference<Boolean> = rxPreferencesStorage.getBoolean(
        KEY_FIRST_NOTIFICATIONS_CONFIGURED,
        false
    )

    fun isRealAccountCreated(): Preference<Boolean> = rxPreferencesStorage.getBoolean(
        KEY_REAL_ACCOUNT_CREATED,
        false
    )

    fun isNodepositWasShown(): Preference<Boolean> = rxPreferencesStorage.getBoolean(
        KEY_NODEPOSIT_WAS_SHOWN,
        false
    )

    fun isReceivedBonus(): Preference<Boolean> = rxPreferencesStorage.getBoolean(
        KEY_RECEIVED_BONUS,
        false
    )

    fun isBonusLink(): Preference<Boolean> = rxPreferencesStorage.getBoolean(
        KEY_IS_BONUS_LINK,
        false
    )

    /**
     * Unlike the other accessors, no default is passed here, so the value when unset comes from
     * getBoolean's own default in RxPreferencesStorage.
     */
    fun hasRealDeposit(): Preference<Boolean> = rxPreferencesStorage.getBoolean(
        KEY_HAS_REAL_DEPOSIT
    )

    /**
     * Reads as an empty string when unset.
     */
    fun newUserPromptCondition(): Preference<String> = rxPreferencesStorage.getString(
        KEY_NEW_USER_PROMPT_CONDITION,
        ""
    )

    /**
     * A property rather than a function, but the key is still rebuilt on every read. The prefix
     * has no trailing underscore, so user alice maps to security_setup_shownalice.
     */
    val isSecuritySetupShown: Preference<Boolean> get() =
        rxPreferencesStorage.getBoolean(
            KEY_SECURITY_SETUP_SHOWN + loggedUsername().get(),
            false
        )

    /**
     * Same per-user pattern without a separator, e.g. accounts_banner_closedalice.
     */
    val isAccountsBannerClosed: Preference<Boolean> get() =
        rxPreferencesStorage.getBoolean(
            KEY_ACCOUNTS_BANNER_CLOSED + loggedUsername().get(),
            false
        )

    val isAccountsFavouritesInfoShown: Preference<Boolean> get() =
        rxPreferencesStorage.getBoolean(
            KEY_ACCOUNTS_FAVOURITES_INFO_SHOWN + loggedUsername().get(),
            false
        )

    fun orderConfirmationShownTimes(): Preference<Int> = rxPreferencesStorage.getInt(
        KEY_ORDER_CONFIRMATION_SHOWN_TIMES,
        0
    )

    companion object {
        // Public, unlike the keys below, so code outside this class can refer to it.
        const val STORAGE_NAME_STATISTICS = "statistics"

        private const val KEY_APP_LAUNCHES = "app_launches"

        // Prefixes ending in an underscore are joined with the username; see loginCount.
        private const val KEY_LOGIN_COUNT = "login_count_"

        private const val KEY_LOGGED_USERNAME = "logged_username"
        private const val DEF_VALUE_LOGGED_USERNAME_UNKNOWN = "UNKNOWN"

        private const val KEY_SUCCESS_TRADES = "success_trades_"

        private const val KEY_ORDERS_CLOSED = "closed_orders_count"
        private const val KEY_ORDERS_OPENED = "opened_orders_count"

        private const val KEY_REAL_ACCOUNT_CREATED_LAUNCH = "real_account_created_launch"
        private const val KEY_REAL_ACCOUNT_CREATED = "real_account_crated"

        private const val KEY_CURRENTLY_LAUNCHED_VERSION = "last_version"
        private const val KEY_PREVIOUS_LAUNCHED_VERSION = "previous_version"

        private const val KEY_CRASHES_COUNT = "crashes.count"
        private const val KEY_CRASHES_LAST_DATE = "crashes.last_date"

        private const val KEY_POINTS_SHOWN = "points_shown"

        private const val KEY_REGISTERED = "registered"
        private const val KEY_FIRST_LOGIN_LOGGED = "first_login_logged_update"
        private const val KEY_FIRST_NOTIFICATIONS_CONFIGURED = "first_notifications_configured"

        private const val KEY_NODEPOSIT_WAS_SHOWN = "nodeposit_was_shown"

        private const val KEY_RECEIVED_BONUS = "received_bonus"
        private const val KEY_IS_BONUS_LINK = "is_bonus_link"

        private const val KEY_HAS_REAL_DEPOSIT = "has_real_deposit"
        private const val KEY_NEW_USER_PROMPT_CONDITION = "new_user_prompt_codnition"

        private const val KEY_SECURITY_SETUP_SHOWN = "security_setup_shown"
        private const val KEY_ACCOUNTS_BANNER_CLOSED = "accounts_banner_closed"
        private const val KEY_ACCOUNTS_FAVOURITES_INFO_SHOWN = "accounts_favourites_info_shown"
        private const val KEY_ORDER_CONFIRMATION_SHOWN_TIMES = "order_confirmation_shown_times"
    }
}
