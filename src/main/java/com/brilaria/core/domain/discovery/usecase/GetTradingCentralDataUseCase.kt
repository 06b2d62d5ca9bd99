/*
 * Bridges the Rx-based TraderCentralRepository into coroutines. invoke passes its arguments
 * straight to the repository, suspends on the returned Single with await, and hands the outcome to
 * forResult to build a Result. The timeframes and days defaults match the repository's, so callers
 * can omit them.
 */
package com.brilaria.core.domain.discovery.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.FlowUseCase
import com.brilaria.core.domain.discovery.repository.TraderCentralRepository
import com.brilaria.core.domain.trade.TradeArticles
import com.brilaria.core.domain.utils.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await
import javax.inject.Inject

class GetTradingCentralDataUseCase @Inject constructor(
    private val tradingCentralRepository: TraderCentralRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : FlowUseCase<TradeArticles>(dispatcher) {

    suspend operator fun invoke(
        productType: String,
        locale: String,
        timeframes: String? = null,
        days: String = TraderCentralRepository.TRADER_CENTRAL_DEFAULT_DAYS
    ): Result<TradeArticles> {
        return forResult {
            tradingCentralRepository.getTraderCentralArticles(
                productType = productType,
                locale = locale,
                timeframes = timeframes,
                days = days
            ).await()
        }
    }
}
