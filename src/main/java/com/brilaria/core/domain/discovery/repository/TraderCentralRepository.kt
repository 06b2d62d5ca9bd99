/*
 * Contract for loading trade articles as an Rx Single, filtered by product type, locale, optional
 * timeframes and day count.
 */
package com.brilaria.core.domain.discovery.repository

import com.brilaria.core.domain.trade.TradeArticles
import io.reactivex.Single

interface TraderCentralRepository {

    fun getTraderCentralArticles(
        productType: String,
        locale: String,
        timeframes: String? = null,
        days: String = TRADER_CENTRAL_DEFAULT_DAYS
    ): Single<TradeArticles>

    companion object {

        // Default days value for the repository, reused by GetTradingCentralDataUseCase's own
        // default.
        const val TRADER_CENTRAL_DEFAULT_DAYS = "1"
    }
}
