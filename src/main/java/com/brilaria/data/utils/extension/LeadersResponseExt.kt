/*
 * Turns a paged leaders response into a PaginatorResult by mapping each entity through
 * LeaderEntity.toModel with the same locale, investment and currency symbol.
 */
package com.brilaria.data.utils.extension

import com.brilaria.core.domain.investment.model.InvestmentData
import com.brilaria.core.domain.leaders.model.Leader
import com.brilaria.core.domain.pagination.PaginatorResult
import com.brilaria.core.domain.pagination.model.Meta
import com.brilaria.core.network.model.LeadersResponse

internal fun LeadersResponse.toModel(
    locale: String,
    investment: InvestmentData? = null,
    currencySymbol: String = ""
): PaginatorResult<Leader, Meta> {
    val content = data.map {
        // No currency is passed, so toModel uses its default. Because getCommissionInCurrency
        // matches only EUR, RUB and USD, every leader's commission text comes out empty.
        it.toModel(locale = locale, investment = investment, currencySymbol = currencySymbol)
    }
    val meta = Meta(count)
    return PaginatorResult(content, meta)
}
