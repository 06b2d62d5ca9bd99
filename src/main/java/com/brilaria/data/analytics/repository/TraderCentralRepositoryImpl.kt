package com.brilaria.data.analytics.repository

import com.brilaria.core.domain.discovery.repository.TraderCentralRepository
import com.brilaria.core.domain.trade.TradeArticles
import com.brilaria.core.network.rest.RestService
import com.brilaria.data.utils.extension.toModel

import io.reactivex.Single

class TraderCentralRepositoryImpl(
    private val api: RestService
) : TraderCentralRepository {

    companion object {
        private const val TOKEN = "YOUR_TRADER_CENTRAL_TOKEN"
        private const val TERM = "Intraday,ST,MT"
        private const val LAST_TA = "0"
        private const val PRODUCT = "null"
        private const val PARTNER = "2025"
    }

    override fun getTraderCentralArticles(
        productType: String,
        locale: String,
        timeframes: String?,
        days: String
    ): Single<TradeArticles> {
        // Null timeframes fall back to TERM. Any locale other than "ru" is sent as "en". The
        // remaining fixed parameters come from the companion constants.
        return api.getTraderCentralArticles(
            TOKEN,
            timeframes ?: TERM,
            if (locale != "ru") "en" else "ru",
            days,
            LAST_TA,
            PRODUCT,
            productType,
            PARTNER,
        ).map { it.toModel() }
    }
}
