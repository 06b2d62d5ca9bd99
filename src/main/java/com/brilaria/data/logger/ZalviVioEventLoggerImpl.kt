/*
 * Sends analytics events to the SDK and records install attribution from its deep link callback.
 * init builds the SDK configuration, including the deep link listener, and initializes the SDK;
 * the event, conversion and user id methods then call the SDK's static methods directly. Every
 * event name, internal ones included, is turned into an SDK id by toZalvivioId. Conversion data
 * from a non-organic deep link is stored as JSON in deepLinkStorageHelper and replayed once by
 * logConversionRegistration.
 */
package com.brilaria.data.logger

import android.content.Context
import com.zalvivio.sdk.ZalviVioEvent
import com.zalvivio.sdk.ZalviVioSDK
import com.zalvivio.sdk.ZalviVioSDKConfig
import com.zalvivio.sdk.DeepLink
import com.zalvivio.sdk.DeepLinkListener
import com.brilaria.analytics.analytics.zalvivio.ZalviVioEventLogger
import com.brilaria.common.di.ZalviVioKey
import com.brilaria.core.domain.build_flavor.FlavorProvider
import com.brilaria.core.util.extension.toMap
import com.brilaria.deeplinking.DeepLinkStorageHelper
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.logging.Level
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * Singleton wrapper over ZalviVioSDK. It maps app event names to ZalviVio ids and keeps install
 * attribution in deepLinkStorageHelper.
 */
@Singleton
class ZalviVioEventLoggerImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    @ZalviVioKey private val key: String,
    private val deepLinkStorageHelper: DeepLinkStorageHelper,
    private val flavorProvider: FlavorProvider
) : ZalviVioEventLogger {

    override fun init() {
            // The environment depends only on the flavor: prod builds report production, all
            // others development.
            val env = if (flavorProvider.isProd) {
                "production"
            } else {
                "development"
            }
            val configuration = ZalviVioSDKConfig(context, key, env).apply {
                // SDK logging is fully verbose in debug builds and switched off otherwise.
                logLevel = if (flavorProvider.isDebug) Level.FINEST else Level.OFF
                // The listener belongs to the configuration object, so it has to be set here,
                // before initialize is called.
                deepLinkListener = object : DeepLinkListener {
                    /**
                     * ZalviVio deep link listener; a blank partner id means an organic install.
                     *
                     * @param result [DeepLink]
                     */
                    override fun onDeepLinking(result: DeepLink) {
                        val conversionData = result.data
                        val isOrganic = result.partnerId.isBlank()
                        if (!isOrganic) {
                            // For a non-organic install the open event is sent first with the raw
                            // attribution values, then the partner, campaign and agency ids are
                            // stored, then the whole data map is saved as a JSON string for the
                            // later registration event.
                            logConversionOpen(conversionData.mapValues { value -> value.value as Any })
                            onNonOrganic(result)
                            deepLinkStorageHelper.setConversionData(data = JSONObject(conversionData).toString())
                        } else {
                            // Organic installs clear any stored non-organic params.
                            onOrganic()
                        }
                    }
                }
            }
        ZalviVioSDK.initialize(configuration)
    }

    override fun logEvent(eventName: String, params: Map<String, Any?>) {
        val zalvivioId = eventName.toZalvivioId()
        // Unmapped names come back empty and the event is dropped. toZalvivioId has already logged
        // the error.
        if (zalvivioId.isEmpty()) return

        val event = ZalviVioEvent(zalvivioId).apply {
            // Null values are dropped because ev holds only non-null values; for example
            // {amount=10, coupon=null} becomes {amount=10}.
            ev = params.filterValues { it != null }.mapValues { it.value as Any }.toMutableMap()
        }
        ZalviVioSDK.trackEvent(event)
    }

    override fun login(identity: String) {
        ZalviVioSDK.setUserId(identity)
    }

    override fun logout() {
        ZalviVioSDK.setUserId("")
    }

    override fun getZalviVioId(): String {
        return ZalviVioSDK.getZalviVioId()
    }

    override fun logConversionOpen(conversionData: Map<String, Any>?) {
        // The internal name goes through the same mapping as app event names, so its entry in
        // toZalvivioId has to stay.
        val openEvent = ZalviVioEvent(ZalviVioCustomEvents.CONVERSION_OPEN.toZalvivioId())
        // A null map is sent as an empty parameter map.
        openEvent.ev = (conversionData ?: emptyMap()).toMutableMap()
        ZalviVioSDK.trackEvent(openEvent)
    }

    override fun logConversionRegistration() {
        // Runs only when a non-organic deep link stored conversion data; otherwise nothing is
        // sent.
        deepLinkStorageHelper.getConversionData()?.let {
            try {
                // The stored JSON string is parsed back into a map and sent through logEvent, so
                // null values are dropped and the name is mapped like any other.
                logEvent(ZalviVioCustomEvents.CONVERSION_REGISTRATION, JSONObject(it).toMap())
            } catch (err: JSONException) {
                Timber.tag("Conversion registration")
                    .e(err, "logConversionRegistration")
            } finally {
                // Stored data is removed whether sending succeeded or parsing failed, so each
                // stored payload produces at most one registration event.
                deepLinkStorageHelper.removeConversionData()
            }
        }
    }

    private fun onOrganic() {
        deepLinkStorageHelper.removeNonOrganicParams()
    }

    private fun onNonOrganic(deepLink: DeepLink) {
        // Only non-blank values are written; a blank campaign or agid value is skipped.
        deepLink.partnerId.takeIf { it.isNotBlank() }?.let {
            deepLinkStorageHelper.setNonOrganicPartnerId(it)
        }
        deepLink.campaign.takeIf { it.isNotBlank() }?.let {
            deepLinkStorageHelper.setNonOrganicCID(it)
        }
        deepLink.getStringValue("agid")
            .takeIf { it.isNotBlank() }?.let {
                deepLinkStorageHelper.setNonOrganicAgencyId(it)
            }
    }

    private fun String.toZalvivioId(): String {
        // A new tracked event needs its name and SDK id added here; any name not listed falls to
        // the else branch.
        return when (this) {
            "verification_documents_sent" -> {
                "985tO0jLQe"
            }
            "open_demo_trade" -> {
                "9P9Ch6IGbF"
            }
            "open_real_trade" -> {
                "aAuLz2jO4W"
            }
            "ap_complete_registration" -> {
                "VQOfL9CWaf"
            }
            "ap_login" -> {
                "DpkHd6mdt3"
            }
            "ap_deposit" -> {
                "nqldI58gti"
            }
            "ap_rate" -> {
                "W3iK7pzeyw"
            }
            "ap_trustpilot_bottomsheet_shown" -> {
                "etN66s08T2"
            }
            "ap_trustpilot_rate_us_pressed" -> {
                "nlaZngJxEs"
            }
            "ap_trustpilot_maybe_later_pressed" -> {
                "uuRu3LAmG0"
            }
            ZalviVioCustomEvents.CONVERSION_REGISTRATION -> {
                "SSHg2t1ejc"
            }
            ZalviVioCustomEvents.CONVERSION_OPEN -> {
                "lbow9RDoyT"
            }
            else -> {
                Timber.e("Tried to log not supported event in zalvivio: $this")
                ""
            }
        }
    }

    /**
     * Internal event names. They are resolved through toZalvivioId like every other event name.
     */
    private object ZalviVioCustomEvents {
        const val CONVERSION_OPEN = "CONVERSION_OPEN"
        const val CONVERSION_REGISTRATION = "CONVERSION_REGISTRATION"
    }
}
