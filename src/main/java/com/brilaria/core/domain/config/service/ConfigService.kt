/*
 * Fetches a TraderRoom jurisdiction URL for a locale, account, type and token.
 */
package com.brilaria.core.domain.config.service

import io.reactivex.Single

interface ConfigService {
    fun getTraderroomJurisdictionUrl(locale: String, accountId: String, type: String, token: String): Single<String>
}
