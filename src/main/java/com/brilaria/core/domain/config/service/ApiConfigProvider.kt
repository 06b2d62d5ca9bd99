/*
 * Gives the TraderRoom API base URL as a Single, plus the certificate and the policy URLs; the
 * terms URL depends on BVI.
 */
package com.brilaria.core.domain.config.service

import io.reactivex.Single

interface ApiConfigProvider {
    fun fetchTraderRoomApiBaseUrl(): Single<String>

    fun getCertificate(): String

    fun getPrivacyPolicyUrls(): String

    fun getTermsAndConditionsUrls(isBvi: Boolean): String

}
