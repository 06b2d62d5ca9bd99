/*
 * Wraps Firebase Remote Config for the app. setUp sets a 60-minute minimum fetch interval and XML
 * defaults, then fetches and activates values. When the defaults task completes, configReady turns
 * true, which releases the suspend readers and the real-time update listener started in init. When
 * a fetch finishes, fetched turns true. Plain getters read whatever values are active at call time
 * and do not wait for anything. When a real-time update changes push-notification flags, the class
 * activates the new values and emits one PushNotificationItem per changed flag on updatedKeysFlow.
 */
package com.brilaria.remote_config

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.brilaria.common.di.IoDispatcher
import com.brilaria.remote_config.model.di.RemoteConfigJson
import com.brilaria.remote_config.model.model.PushNotificationItem
import com.brilaria.remote_config.model.model.RegistrationAvailability
import com.brilaria.remote_config.model.model.SumSubEnabledByCountry

import io.reactivex.Completable

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.tasks.await
import kotlinx.serialization.json.Json

import timber.log.Timber

/**
 * appScope is not kept as a field; it only launches the listener coroutine and each
 * update-handling coroutine.
 */
class FireBaseRemoteConfig(
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    appScope: CoroutineScope,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    @RemoteConfigJson private val json: Json,
) {

    /**
     * Set when a network fetch starts and cleared by the completion action of any
     * fetchRemoteConfig call. While it is true, further calls only activate cached values.
     */
    private var isFetching: Boolean = false
    /**
     * Epoch milliseconds copied from a throttled-fetch exception. At 0, any current time is later,
     * so the endpoint counts as not throttled.
     */
    private var throttleEndTimeMillis: Long = 0L
    /**
     * Turns true after the first fetchRemoteConfig completes, even if the fetch failed, because
     * errors are only logged. It is never reset.
     */
    private val fetched = MutableStateFlow(false)
    /**
     * Set from addOnCompleteListener, so it turns true when the defaults task finishes, whether or
     * not that task succeeded.
     */
    private val configReady = MutableStateFlow(false)

    init {
        // Real-time updates: re-emit push notification flags whose values changed
        appScope.launch(dispatcher) {
            // This suspends until setUp's defaults task completes, so no update listener exists
            // before defaults are in place.
            getConfigWhenReady().addOnConfigUpdateListener(
                object : ConfigUpdateListener {
                    override fun onUpdate(configUpdate: ConfigUpdate) {
                        appScope.launch(dispatcher) {
                            // Activating first makes the getBoolean calls below read the newly
                            // fetched values rather than the previously active ones.
                            firebaseRemoteConfig.activate().await()
                            // For example, updated keys {"deposit_push_enabled",
                            // "live_chat_enabled"} leave only "deposit_push_enabled", so updates
                            // to other keys emit nothing.
                            val updatedKeys = configUpdate.updatedKeys.intersect(PUSH_NOTIFICATION_KEYS)
                            if (updatedKeys.isEmpty()) {
                                return@launch
                            }

                            // Each changed flag is emitted separately, in the set's iteration
                            // order.
                            updatedKeys.forEach { emitKey(it.getPushNotificationItem()) }
                        }
                    }

                    override fun onError(error: FirebaseRemoteConfigException) {
                        Timber.d("Firebase update listener error: $error")
                    }
                }
            )
        }
    }

    /**
     * Created with no replay and no buffer. emit suspends until every current subscriber receives
     * the item, and an item emitted with no subscribers is dropped.
     */
    private val _updatedKeysFlow = MutableSharedFlow<PushNotificationItem>()
    val updatedKeysFlow: SharedFlow<PushNotificationItem> = _updatedKeysFlow.asSharedFlow()

    /**
     * The settings and defaults tasks are started but not awaited. Only the fetch suspends this
     * function until it completes.
     */
    suspend fun setUp() {
        firebaseRemoteConfig.setConfigSettingsAsync(
            remoteConfigSettings {
                minimumFetchIntervalInSeconds = CACHE_TIME_EXPIRATION
            }
        )

        firebaseRemoteConfig
            .setDefaultsAsync(R.xml.remote_config_defaults)
            .addOnCompleteListener { configReady.value = true }

        fetch().await()
    }

    /**
     * Passes the empty default key, which only appears in the failure log message.
     */
    fun fetch() = fetchRemoteConfig()

    /**
     * key is used solely in the error log. It does not limit what is fetched.
     */
    private fun fetchRemoteConfig(key: String = ""): Completable {
        // The body runs on each subscription, so every subscriber triggers its own fetch or
        // activate.
        return Completable.create { emitter ->
            if (!isFetching && !isFirebaseEndpointThrottled()) {
                isFetching = true
                firebaseRemoteConfig.fetchAndActivate()
                    .addOnCompleteListener { task ->
                        task.exception?.let {
                            // Recording the throttle end makes later calls skip the network and
                            // only activate until that time passes.
                            if (it is FirebaseRemoteConfigFetchThrottledException) {
                                throttleEndTimeMillis = it.throttleEndTimeMillis
                            }
                            Timber.e(it, "Failed to fetch $key from firebase remote config")
                        }
                        // Completes even when the fetch failed, so callers never receive onError.
                        // Failures show up only in the log.
                        if (!emitter.isDisposed) emitter.onComplete()
                    }
            } else {
                // Fetch already running or throttled: only activate the cached values
                firebaseRemoteConfig.activate()
                    .addOnCompleteListener { if (!emitter.isDisposed) emitter.onComplete() }
            }
        }.andThen(Completable.fromAction {
            // Runs after either branch completes, so an activate-only call also clears the flag.
            isFetching = false
            fetched.value = true
        })
    }

    /**
     * Suspends until configReady is true, or returns at once if it already is. The let discards
     * the Boolean and hands back the wrapped instance.
     */
    private suspend fun getConfigWhenReady() = configReady.filter { it }.first()
        .let { firebaseRemoteConfig }

    private fun isFirebaseEndpointThrottled(): Boolean {
        // Example: with an end of 10_000 and a current time of 9_000, 1_000 > 0, so it is
        // throttled. At exactly 10_000 the difference is 0, so it is not.
        return (throttleEndTimeMillis - System.currentTimeMillis() > 0)
    }

    val isLiveChatEnabled get() = firebaseRemoteConfig.getBoolean(Key.LIVE_CHAT_ENABLED)

    val isSendFeedbackEnabled get() = firebaseRemoteConfig.getBoolean(Key.INSTABUG_SEND_FEEDBACK_ENABLED)

    val isReportBugEnabled get() = firebaseRemoteConfig.getBoolean(Key.INSTABUG_REPORT_BUG_ENABLED)

    val pdfClientAgreement: String get() = firebaseRemoteConfig.getString(Key.PDF_CLIENT_AGREEMENT)

    val pdfComplaintsPolicy: String get() = firebaseRemoteConfig.getString(Key.PDF_COMPLAINTS_POLICY)

    val pdfKYCPolicy: String get() = firebaseRemoteConfig.getString(Key.PDF_KYC_AML_POLICY)
    val pdfPartnership: String get() = firebaseRemoteConfig.getString(Key.PDF_PARTNERSHIP_AGREEMENT)

    val pdfNoticeOfRisk: String get() = firebaseRemoteConfig.getString(Key.PDF_NOTICE_OF_RISK)

    val pdfRegulations: String get() = firebaseRemoteConfig.getString(Key.PDF_REGULATIONS)

    val pdfRefundPolicy: String get() = firebaseRemoteConfig.getString(Key.PDF_REFUND_POLICY)

    val pdfSwapFreeAgreement: String get() = firebaseRemoteConfig.getString(Key.PDF_SWAP_FREE_ACCOUNTS_AGREEMENT)

    val pdfEULA: String get() = firebaseRemoteConfig.getString(Key.PDF_EULA)

    val jurisdictionsCompanyInfo: String get() = firebaseRemoteConfig.getString(Key.JURISDICTIONS_COMPANY_INFO)

    val openedAccountsChartData: String get() = firebaseRemoteConfig.getString(Key.OPENED_ACCOUNTS_CHART_DATA)

    /**
     * Unlike the plain getters, this waits for the defaults task first, so it never reads before
     * defaults were applied.
     */
    suspend fun waitForTraderRoomApiBaseUrl(): String =
        getConfigWhenReady().getString(Key.TR_API_BASE_URL)

    /**
     * Can only ever return true. It suspends until the first fetch completes.
     */
    suspend fun waitForSetupFinished(): Boolean = fetched.filter { it }.first()

    suspend fun getCallUsConfig(): String = getConfigWhenReady().getString(Key.CALL_US_CONFIG)

    val featuredIdeasClientName: String get() = firebaseRemoteConfig.getString(Key.FEATURED_IDEAS_CLIENT_NAME)

    val privacyPolicyUrls: String get() = firebaseRemoteConfig.getString(Key.PRIVACY_POLICY_URLS)

    /**
     * true reads "terms_and_conditions_urls"; false reads the "_svg" variant.
     */
    fun getTermsAndConditionsUrls(isBvi: Boolean): String = firebaseRemoteConfig
        .getString(
            if (isBvi) Key.TERMS_AND_CONDITIONS_URLS_BVI
            else Key.TERMS_AND_CONDITIONS_URLS_SVG
        )

    val countriesWithTinNumberRequired: String
        get() = firebaseRemoteConfig.getString(Key.COUNTRIES_TIN_NUMBER_REQUIRED)

    val recommendedVersion: String get() = firebaseRemoteConfig.getString(Key.APP_RECOMMENDED_VERSION)

    val minimumVersion: String get() = firebaseRemoteConfig.getString(Key.APP_MINIMUM_VERSION)

    val base64EncodedSSLCert: String get() = firebaseRemoteConfig.getString(Key.BASE_64_ENCODED_SSL_CERT)

    val base64EncodedSSLCertStage: String get() = firebaseRemoteConfig
        .getString(Key.BASE_64_ENCODED_SSL_CERT_STAGE)

    fun getIsSumSubKycVerificationEnabled() = firebaseRemoteConfig
        .getBoolean(Key.SUMSUB_KYC_VERIFICATION_ENABLED)

    fun getIsDepositNotificationsEnabled() = firebaseRemoteConfig
        .getBoolean(Key.DEPOSIT_PUSH_ENABLED)

    fun getIsWithdrawNotificationsEnabled() = firebaseRemoteConfig
        .getBoolean(Key.WITHDRAW_PUSH_ENABLED)

    fun getIsStopLossTakeProfitNotificationsEnabled() = firebaseRemoteConfig
        .getBoolean(Key.STOP_LOSS_TAKE_PROFIT)

    fun getIsPendingOrderOpenedNotificationsEnabled() = firebaseRemoteConfig
        .getBoolean(Key.PENDING_ORDER_OPENED)

    fun getIsEquityStopLossNotificationsEnabled() = firebaseRemoteConfig
        .getBoolean(Key.EQUITY_STOP_LOSS)

    fun getIsStopOutNotificationsEnabled() = firebaseRemoteConfig
        .getBoolean(Key.STOP_OUT)

    fun getIsVerificationNotificationsEnabled() = firebaseRemoteConfig
        .getBoolean(Key.VERIFICATION_PUSH_ENABLED)

    val popularAccountCreationType: String get() = firebaseRemoteConfig
        .getString(Key.POPULAR_ACCOUNT_CREATION_TYPE)

    /**
     * Public, so other callers can push items into the same flow that real-time updates use.
     */
    suspend fun emitKey(pushItem: PushNotificationItem) = _updatedKeysFlow.emit(pushItem)

    /**
     * Example: "stop_out_push_enabled" becomes PushNotificationItem("stop_out_push", <current
     * active boolean for that key>).
     */
    private fun String.getPushNotificationItem(): PushNotificationItem = PushNotificationItem(
        this.toNotificationItem(),
        firebaseRemoteConfig.getBoolean(this)
    )

    val depositLimitPercentage: Double
        get() {
            // The stored value is a whole percent. For example, 25 becomes 0.25.
            val percentageInt = firebaseRemoteConfig.getLong(Key.DEPOSIT_LIMIT_PERCENTAGE)
            return percentageInt * 0.01
        }

    val forceUpdateUrl: String get() = firebaseRemoteConfig.getString(Key.FORCE_UPDATE_URL)

    val localizationVersion: Int
        get() {
            // Long.toInt keeps only the low 32 bits, so values outside the Int range wrap.
            return firebaseRemoteConfig.getLong(Key.LOCALIZATION_VERSION).toInt()
        }

    val registrationAvailability: List<RegistrationAvailability>
        get() = firebaseRemoteConfig.getString(Key.REGISTRATION_AVAILABLE_BY_COUNTRY).let {
            // Parses the JSON on every read. Malformed content makes decodeFromString throw to the
            // caller.
            json.decodeFromString(it)
        }

    val sumSubVerificationEnabledByCountries: List<SumSubEnabledByCountry>
        get() = firebaseRemoteConfig.getString(Key.SUMSUB_VERIFICATION_BY_COUNTRIES).let {
            json.decodeFromString(it)
        }

    companion object {

        const val OTHER_COUNTRIES_KEY = "world (all other)"

        /**
         * 60 minutes, which is 3600 seconds, passed to minimumFetchIntervalInSeconds.
         */
        private val CACHE_TIME_EXPIRATION = TimeUnit.MINUTES.toSeconds(60)

        /**
         * The only keys whose real-time updates reach updatedKeysFlow. Each entry must also be a
         * boolean parameter, since its value is read with getBoolean.
         */
        internal val PUSH_NOTIFICATION_KEYS = setOf(
            Key.DEPOSIT_PUSH_ENABLED,
            Key.WITHDRAW_PUSH_ENABLED,
            Key.STOP_LOSS_TAKE_PROFIT,
            Key.PENDING_ORDER_OPENED,
            Key.EQUITY_STOP_LOSS,
            Key.STOP_OUT,
            Key.VERIFICATION_PUSH_ENABLED,
        )

        /**
         * Strips "_enabled" only when it is at the very end.
         * "sumsub_kyc_verification_enabled_android" would come back unchanged.
         */
        fun String.toNotificationItem(): String = removeSuffix("_enabled")
    }

    /**
     * Server-side parameter names. Changing a value here changes which remote parameter the
     * matching getter reads.
     */
    private object Key {
        const val LIVE_CHAT_ENABLED = "live_chat_enabled"
        const val INSTABUG_SEND_FEEDBACK_ENABLED = "instabug_send_feedback_enabled"
        const val INSTABUG_REPORT_BUG_ENABLED = "instabug_report_bug_enabled"

        const val PDF_CLIENT_AGREEMENT = "pdf_client_agreement_links"
        const val PDF_COMPLAINTS_POLICY = "pdf_complaints_policy_links"
        const val PDF_KYC_AML_POLICY = "pdf_kyc_aml_policy_links"
        const val PDF_PARTNERSHIP_AGREEMENT = "pdf_partnership_agreement_links"
        const val PDF_NOTICE_OF_RISK = "pdf_notice_of_risk_links"
        const val PDF_REGULATIONS = "pdf_regulations_links"
        const val PDF_REFUND_POLICY = "pdf_refund_policy_links"
        const val PDF_SWAP_FREE_ACCOUNTS_AGREEMENT = "pdf_swap_free_accounts_agreement_links"
        const val PDF_EULA = "pdf_eula_links"
        const val JURISDICTIONS_COMPANY_INFO = "jurisdictions_company_info"
        const val OPENED_ACCOUNTS_CHART_DATA = "opened_accounts_chart_data"

        const val TR_API_BASE_URL = "tr_api_base_url"
        const val CALL_US_CONFIG = "call_us_config"
        const val FEATURED_IDEAS_CLIENT_NAME = "featured_ideas_client_name"
        const val PRIVACY_POLICY_URLS = "privacy_policy_urls"
        const val TERMS_AND_CONDITIONS_URLS_BVI = "terms_and_conditions_urls"
        const val TERMS_AND_CONDITIONS_URLS_SVG = "terms_and_conditions_urls_svg"
        const val COUNTRIES_TIN_NUMBER_REQUIRED = "countries_tin_number_required"
        const val APP_RECOMMENDED_VERSION = "android_recommended_version_name"
        const val APP_MINIMUM_VERSION = "android_minimum_version_name"

        const val BASE_64_ENCODED_SSL_CERT = "base_64_encoded_ssl_cert"
        const val BASE_64_ENCODED_SSL_CERT_STAGE = "base_64_encoded_ssl_cert_stage"
        const val SUMSUB_KYC_VERIFICATION_ENABLED = "sumsub_kyc_verification_enabled_android"

        const val DEPOSIT_PUSH_ENABLED = "deposit_push_enabled"
        const val WITHDRAW_PUSH_ENABLED = "withdraw_push_enabled"
        const val STOP_LOSS_TAKE_PROFIT = "stop_loss_take_profit_push_enabled"
        const val PENDING_ORDER_OPENED = "pending_order_opened_push_enabled"
        const val EQUITY_STOP_LOSS = "equity_stop_loss_push_enabled"
        const val STOP_OUT = "stop_out_push_enabled"
        const val VERIFICATION_PUSH_ENABLED = "verification_push_enabled"
        const val POPULAR_ACCOUNT_CREATION_TYPE = "popular_account_creation_type"
        const val DEPOSIT_LIMIT_PERCENTAGE = "deposit_limit_percentage"

        const val FORCE_UPDATE_URL = "force_update_url"
        const val LOCALIZATION_VERSION = "android_localization_version"
        const val REGISTRATION_AVAILABLE_BY_COUNTRY = "registration_availability_by_country"
        const val SUMSUB_VERIFICATION_BY_COUNTRIES = "sumsub_verification_by_countries"
    }
}
