/*
 * Finds the latest Trading Central news item for one instrument. The instrument type is resolved
 * to a ProductType first. Stocks, commodities and forex fetch seven days of articles through
 * GetTradingCentralDataUseCase, map them with DiscoveryNewsMapper and keep the first item that
 * matches the instrument name. Every branch wraps a NewsResult in DelayedSuccess, so fetch
 * failures come back in NewsResult.error instead of being thrown. Any other product type returns
 * an empty list with no fetch.
 */
package com.brilaria.core.domain.discovery.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.common.di.LocaleQualifier
import com.brilaria.core.domain.FlowUseCase
import com.brilaria.core.domain.discovery.model.DiscoveryNewsListItem
import com.brilaria.core.domain.discovery.model.DiscoveryNewsMapper
import com.brilaria.core.domain.discovery.model.LatestNewsError
import com.brilaria.core.domain.discovery.model.ProductType
import com.brilaria.core.domain.discovery.model.getProductType
import com.brilaria.core.domain.utils.result.DelayedSuccess
import com.brilaria.core.domain.utils.result.Result
import com.brilaria.core.util.extension.removeSlash
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class GetLatestNewsForInstrumentUseCase @Inject constructor(
    private val getTradingCentralDataUseCase: GetTradingCentralDataUseCase,
    private val discoveryNewsMapper: DiscoveryNewsMapper,
    @LocaleQualifier private val locale: () -> String,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : FlowUseCase<DelayedSuccess<GetLatestNewsForInstrumentUseCase.NewsResult>>(dispatcher) {

    /**
     * The result is always a DelayedSuccess, and its type field echoes the resolved ProductType.
     */
    suspend operator fun invoke(instrumentName: String, instrumentType: String) = executeSuspend {
        val type = getProductType(instrumentType)

        when(type) {
            ProductType.STOCK,
            ProductType.COMMODITIES -> {
                // Removes every '#' and '$', so for example "#ABC$" becomes "ABC" for the
                // comparisons below.
                val splitName = instrumentName.replace("""[#$]""".toRegex(), "")
                // Trading Central news of the last 7 days
                val result = getTradingCentralDataUseCase.invoke(
                    productType = type.typeValue,
                    locale = locale(),
                    days = "7"
                )
                when(result) {
                    is Result.Success -> {
                        val newsList = discoveryNewsMapper.mapDataToTradingCentral(result.value, type, true)

                        // Only the first match is kept, so the list has at most one item.
                        val matchingNews = newsList.firstOrNull { news ->
                            when(type) {
                                ProductType.STOCK -> {
                                    // Only the first four characters of the removeSlash result are
                                    // compared. For example, "ABCDE" reduces to "ABCD", which
                                    // equals a splitName of "ABCD"; any splitName longer than four
                                    // characters can never match.
                                    news.code.removeSlash().take(4) == splitName
                                }
                                else -> {
                                    // Commodities match when the news name contains the cleaned
                                    // instrument name, ignoring case.
                                    news.name.contains(splitName, ignoreCase = true)
                                }
                            }
                        }
                        DelayedSuccess.of(NewsResult(listOfNotNull(matchingNews), null, type))
                    }
                    is Result.Error -> DelayedSuccess.of(NewsResult(emptyList(), result.throwable, type))

                }
            }
            // Trading Central news of the last 7 days
            ProductType.FOREX -> {
                val result = getTradingCentralDataUseCase.invoke(
                    productType = type.typeValue,
                    locale = locale(),
                    days = "7"
                )
                if (result is Result.Success) {
                    val newsList = discoveryNewsMapper.mapDataToTradingCentral(result.value, type, true)

                    // The check runs the other way from the stock and commodity branch: the raw
                    // instrument name must contain the slash-stripped news title.
                    val matchingNews = newsList.firstOrNull { news ->
                        instrumentName.contains(news.title.removeSlash())
                    }
                    DelayedSuccess.of(NewsResult(listOfNotNull(matchingNews), null, type))
                } else {
                    // Unlike the stock and commodity branch, an error is wrapped in
                    // LatestNewsError.TradingCentral. Any non-Error outcome leaves the error null.
                    DelayedSuccess.of(NewsResult(emptyList(), if (result is Result.Error) LatestNewsError.TradingCentral(result.throwable) else null, type))
                }

            }
            else -> {
                // Unsupported product types make no network call.
                DelayedSuccess.of(NewsResult(emptyList(), null, type))
            }
        }
    }

    /**
     * The list is empty or holds one item, and error is null when the fetch succeeded.
     */
    data class NewsResult(
        val list: List<DiscoveryNewsListItem>,
        val error: Throwable?,
        val type: ProductType,
    )
}
