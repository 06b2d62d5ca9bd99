/*
 * Serves API settings according to the build flavor. The trader room base URL comes from remote
 * config only in production and from a string resource in every other flavor. The certificate and
 * the privacy and terms URLs always come from remote config.
 */
package com.brilaria.data.config

import android.content.Context
import com.brilaria.core.domain.build_flavor.FlavorProvider
import com.brilaria.core.domain.config.service.ApiConfigProvider
import com.brilaria.data.R
import com.brilaria.remote_config.FireBaseRemoteConfig
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle

class ApiConfigProviderImpl(
    private val context: Context,
    private val remoteConfig: FireBaseRemoteConfig,
    private val flavorProvider: FlavorProvider
) : ApiConfigProvider {

    /**
     * In prod, rxSingle suspends until remote config yields the URL, so subscribers wait for it;
     * other flavors emit the URL at once.
     */
    override fun fetchTraderRoomApiBaseUrl(): Single<String> =
        when {
            // For the PROD environment the TraderRoomApiBaseUrl is fetching from the Firebase Remote Config
            flavorProvider.isProd -> rxSingle { remoteConfig.waitForTraderRoomApiBaseUrl() }
            // For the other ENVs the TraderRoomApiBaseUrl is fetching from the string resources
            else -> Single.just(context.resources.getString(R.string.traderroom_base_url))
        }

    /**
     * Only the stage flavor gets the stage certificate; prod and every other flavor get the
     * default one.
     */
    override fun getCertificate(): String =
        if (flavorProvider.isStage)
            remoteConfig.base64EncodedSSLCertStage
        else remoteConfig.base64EncodedSSLCert

    override fun getPrivacyPolicyUrls(): String = remoteConfig.privacyPolicyUrls

    override fun getTermsAndConditionsUrls(isBvi: Boolean): String =
        remoteConfig.getTermsAndConditionsUrls(isBvi)
}
