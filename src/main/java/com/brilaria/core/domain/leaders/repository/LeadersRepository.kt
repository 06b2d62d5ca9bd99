/*
 * Contract for leader data: filter state, paged lists of leaders, similar leaders and reviews,
 * single leaders, following, applicable accounts, chart data, traded instruments, review likes and
 * other accounts. Filters are set as a FilterMethodEntity and read back either as that type or as
 * a plain parameter map. Paged calls return a PaginatorResult with its meta.
 */
package com.brilaria.core.domain.leaders.repository

import com.brilaria.core.domain.leaders.model.ApplicableAccount
import com.brilaria.core.domain.leaders.model.Leader
import com.brilaria.core.domain.leaders.model.TradedInstrument
import com.brilaria.core.domain.leaders.model.filter.FilterMethodEntity
import com.brilaria.core.domain.leaders.model.other_account.LeaderOtherAccount
import com.brilaria.core.domain.pagination.PaginatorResult
import com.brilaria.core.domain.pagination.model.Meta
import com.brilaria.core.domain.pagination.model.ReviewMeta
import com.brilaria.core.domain.reviews.model.ReviewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow

interface LeadersRepository {
    suspend fun setLeaderFilters(filter: FilterMethodEntity)

    suspend fun onFiltersReset()

    /**
     * Returns a MutableSharedFlow, so holders can emit on it as well as collect.
     */
    fun listenForFilterReset(): MutableSharedFlow<Unit>

    /**
     * The map has the same String to String shape as FilterMethodEntity.queryMap.
     */
    suspend fun getLeaderFilters(): Map<String, String>

    /**
     * A StateFlow, so it always holds a current filter that late collectors read at once.
     */
    fun getLeaderFilterType(): StateFlow<FilterMethodEntity>

    /**
     * query is nullable; params carries filter parameters as a String map.
     */
    suspend fun getLeadersList(query: String?, currentOffset: Int, limit: Int, params: Map<String, String>): PaginatorResult<Leader, Meta>

    suspend fun getSimilarLeadersList(id: Int, currentOffset: Int, investment: Int): PaginatorResult<Leader, Meta>

    /**
     * Review paging uses ReviewMeta instead of Meta.
     */
    suspend fun geLeaderReviews(accountId: Int, currentOffset: Int, params: Map<String, String>): PaginatorResult<ReviewModel, ReviewMeta>

    suspend fun submitLeaderReview(accountId: Int, rating: Int, content: String): ReviewModel

    suspend fun getLeader(id: Int): Leader

    suspend fun followLeader(accountId: Int)

    suspend fun unFollowLeader(accountId: Int)

    suspend fun getLeaderApplicableAccounts(accountId: Int): List<ApplicableAccount>

    suspend fun getCopyRuleApplicableAccounts(ruleId: Int): List<ApplicableAccount>

    /**
     * Dates and chart options are passed as strings; each point comes back as a list of doubles.
     */
    suspend fun loadLeaderChartData(accountId: Int, chartType: String, precision: String, startDate: String, endDate: String): List<List<Double>>

    suspend fun getTradedInstruments(accountId: Int, parameters: Map<String, String>): List<TradedInstrument>

    suspend fun likeReview(leaderId: Int, reviewId: Int)

    suspend fun removeLikeFromReview(leaderId: Int, reviewId: Int)

    /**
     * GetOtherAccountsUseCase calls this with the subset before the offset.
     */
    suspend fun getOtherAccounts(leaderId: Int, subset: String, offset: Int): PaginatorResult<LeaderOtherAccount, Meta>

}
