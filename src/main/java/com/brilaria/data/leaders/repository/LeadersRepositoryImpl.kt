/*
 * Manages leader data: it keeps the chosen leader filter in a state flow and sends filter-reset
 * events through a shared flow. It also forwards leader, review, follow, chart, instrument and
 * account requests to the network layer. Every request sends a bearer token taken from the session
 * and the current locale string. Each response is then turned into domain models with toModel. The
 * leader list and similar-leader calls go through the Retrofit API factory, and the other calls
 * use the network client directly.
 */
package com.brilaria.data.leaders.repository

import com.brilaria.common.di.Currency
import com.brilaria.common.di.CurrencySymbol
import com.brilaria.common.di.LocaleQualifier
import com.brilaria.core.domain.instruments.helper.InstrumentIconHelper
import com.brilaria.core.domain.investment.repository.InvestmentRepository
import com.brilaria.core.domain.leaders.model.ApplicableAccount
import com.brilaria.core.domain.leaders.model.Leader
import com.brilaria.core.domain.leaders.model.TradedInstrument
import com.brilaria.core.domain.leaders.model.filter.FilterMethodEntity
import com.brilaria.core.domain.leaders.model.other_account.LeaderOtherAccount
import com.brilaria.core.domain.leaders.repository.LeadersRepository
import com.brilaria.core.domain.pagination.PaginatorResult
import com.brilaria.core.domain.pagination.model.Meta
import com.brilaria.core.domain.pagination.model.ReviewMeta
import com.brilaria.core.domain.reviews.model.ReviewModel
import com.brilaria.core.domain.session.repository.SessionRepository
import com.brilaria.core.network.ForexNetworkClient
import com.brilaria.core.network.retrofit.ForexNetworkApi
import com.brilaria.core.network.toBearer
import com.brilaria.data.utils.extension.toModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.await

/**
 * The locale is a function, so each request reads it at call time. The currency code and symbol
 * are fixed when the repository is built.
 */
class LeadersRepositoryImpl(
    private val forexNetworkApi: ForexNetworkApi.Factory,
    private val forexClient: ForexNetworkClient,
    private val sessionRepository: SessionRepository,
    private val investmentRepository: InvestmentRepository,
    private val iconHelper: InstrumentIconHelper,
    @LocaleQualifier private val locale: () -> String,
    @Currency private val currency: String,
    @CurrencySymbol private val currencySymbol: String,
) : LeadersRepository {

    /**
     * Starts as TopPerforming until setLeaderFilters is called. Because it is a StateFlow, setting
     * a filter equal to the current one does not notify collectors.
     */
    private var filter: MutableStateFlow<FilterMethodEntity> = MutableStateFlow(FilterMethodEntity.TopPerforming)
    /**
     * It has no replay and no buffer, so a reset emitted while nothing is collecting is lost, and
     * collectors that subscribe later never see earlier resets.
     */
    private val filtersReset: MutableSharedFlow<Unit> = MutableSharedFlow()

    override suspend fun setLeaderFilters(filter: FilterMethodEntity) {
        this.filter.value = filter
    }

    override suspend fun onFiltersReset() {
        // With this flow's default setup, emit suspends until every active collector has received
        // the event.
        filtersReset.emit(Unit)
    }

    /**
     * All callers get the same shared instance.
     */
    override fun listenForFilterReset(): MutableSharedFlow<Unit> {
        return filtersReset
    }

    override suspend fun getLeaderFilters(): Map<String, String> {
        // A StateFlow always has a value, so first() returns the current filter's query map at
        // once without waiting.
        return filter.first().queryMap
    }

    override fun getLeaderFilterType(): StateFlow<FilterMethodEntity> {
        return filter
    }

    /**
     * The caller's params are sent as extra query parameters. The mapped leaders also get the
     * user's investment input and the currency symbol.
     */
    override suspend fun getLeadersList(
        query: String?,
        currentOffset: Int,
        limit: Int,
        params: Map<String, String>
    ): PaginatorResult<Leader, Meta> {
        // locale() is evaluated separately for the request and for the mapping, so a locale change
        // between the two can mix languages.
        return forexNetworkApi.get().getLeaders(locale(), getToken(), query, currentOffset, limit, params)
            .toModel(
                locale(),
                investmentRepository.getInvestmentInput(),
                currencySymbol
            )
    }

    override suspend fun getSimilarLeadersList(
        id: Int,
        currentOffset: Int,
        investment: Int
    ): PaginatorResult<Leader, Meta> {
        // The page size is fixed at 20. This list is mapped with only the locale, with no
        // investment input or currency.
        return forexNetworkApi.get().getSimilarLeaders(getToken(), locale(), id, currentOffset, 20, investment)
            .toModel(locale())
    }

    override suspend fun geLeaderReviews(
        accountId: Int,
        currentOffset: Int,
        params: Map<String, String>
    ): PaginatorResult<ReviewModel, ReviewMeta> {
        // Reviews are fetched 20 per page, with the limit passed before the offset.
        return forexClient.leaderReviews(locale(), getToken(), accountId, 20, currentOffset, params)
            .toModel()
    }

    override suspend fun submitLeaderReview(
        accountId: Int,
        rating: Int,
        content: String
    ): ReviewModel {
        return forexClient.submitLeaderReview(locale(), getToken(), accountId, rating, content)
            .toModel()
    }

    override suspend fun getLeader(id: Int): Leader {
        // A single leader is mapped with both the currency code and the symbol, as well as the
        // current investment input.
        return forexClient.getLeader(getToken(), locale(), id)
            .toModel(
                currency,
                locale(),
                investmentRepository.getInvestmentInput(),
                currencySymbol
            )
    }

    override suspend fun followLeader(accountId: Int) {
        forexClient.followLeader(getToken(), locale(), accountId)
    }

    override suspend fun unFollowLeader(accountId: Int) {
        forexClient.unFollowLeader(getToken(), locale(), accountId)
    }

    override suspend fun getLeaderApplicableAccounts(accountId: Int): List<ApplicableAccount> {
        return forexClient.getLeaderApplicableAccounts(getToken(), locale(), accountId).toModel()
    }

    override suspend fun getCopyRuleApplicableAccounts(ruleId: Int): List<ApplicableAccount> {
        return forexClient.getCopyRuleApplicableAccounts(getToken(), locale(), ruleId).toModel()
    }

    override suspend fun loadLeaderChartData(
        accountId: Int,
        chartType: String,
        precision: String,
        startDate: String,
        endDate: String
    ): List<List<Double>> {
        // Only the series from the chart response is returned, as a list of numeric rows for the
        // requested type, precision and date range.
        return forexClient.loadLeaderChartData(getToken(), locale(), accountId, chartType, precision, startDate, endDate)
            .series
    }

    override suspend fun getTradedInstruments(
        accountId: Int,
        parameters: Map<String, String>
    ): List<TradedInstrument> {
        // Each traded instrument is mapped on its own, using the icon helper.
        return forexClient.getTradedInstruments(getToken(), locale(), accountId, parameters)
            .map { it.toModel(iconHelper) }
    }

    override suspend fun likeReview(
        leaderId: Int,
        reviewId: Int
    ) {
        forexClient.likeReview(getToken(), locale(), leaderId, reviewId)
    }

    override suspend fun removeLikeFromReview(
        leaderId: Int,
        reviewId: Int
    ) {
        forexClient.removeLikeFromReview(getToken(), locale(), leaderId, reviewId)
    }

    override suspend fun getOtherAccounts(
        leaderId: Int,
        subset: String,
        offset: Int
    ): PaginatorResult<LeaderOtherAccount, Meta> {
        // Other accounts are fetched 20 per page, with the subset filter passed after the offset.
        return forexClient.getOtherAccounts(getToken(), locale(), leaderId, 20, offset, subset)
            .toModel()
    }

    // Trader room token formatted as a bearer authorization value
    private suspend fun getToken(): String {
        // Suspends until the session's Rx source emits a trader room token, and rethrows its error
        // if it fails. This runs again for every request, so there is no cached token.
        return sessionRepository.getTraderRoomToken().await().token.toBearer()
    }
}
