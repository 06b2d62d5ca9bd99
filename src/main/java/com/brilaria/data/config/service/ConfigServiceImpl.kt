/*
 * Implements ConfigService by passing its four arguments to RestService.getTraderroomUrl in the
 * same order; the Single and any error it emits reach the caller unchanged.
 */
package com.brilaria.data.config.service

import com.brilaria.core.domain.config.service.ConfigService
import com.brilaria.core.network.rest.RestService
import io.reactivex.Single

class ConfigServiceImpl(
    private val api: RestService
) : ConfigService {

    override fun getTraderroomJurisdictionUrl(
        locale: String,
        accountId: String,
        type: String,
        token: String
    ): Single<String> = api.getTraderroomUrl(locale, accountId, type, token)
}
