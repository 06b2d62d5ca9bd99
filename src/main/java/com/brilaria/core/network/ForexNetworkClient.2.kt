/*
 * Sends leader, chart, traded-instrument, applicable-account and review requests through the
 * injected API factory, as suspend functions. Each request asks the factory for an API instance
 * with get() and runs inside one shared ApiRequestExecutor. That executor is built from the
 * injected dispatcher and error parser. Methods that return data use execute and hand back its
 * typed result. removeLikeFromReview uses executeVoid and returns nothing.
 */
package com.brilaria.core.network

import com.brilaria.core.network.model.ApplicableAccountResponse
import com.brilaria.core.network.model.LeaderEntity
import com.brilaria.core.network.model.chart.ChartResponseEntity
import com.brilaria.core.network.model.leader.TradedInstrumentEntity
import com.brilaria.core.network.model.review.LeaderReviewBody
import com.brilaria.core.network.model.review.ReviewEntity
import com.brilaria.core.network.model.review.ReviewsResponseEntity
import com.brilaria.core.network.retrofit.ForexNetworkApi
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class ForexNetworkClient @Inject constructor(
    private val forexNetworkApi: ForexNetworkApi.Factory,
    private val networkErrorParser: NetworkErrorParser,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * The executor is built in the initializer rather than injected, so it always uses the
     * dispatcher and parser this client was constructed with.
     */
    private val apiRequestExecutor = ApiRequestExecutor(
        ioDispatcher = ioDispatcher,
        networkErrorParser = networkErrorParser
    )

    suspend fun getLeaderApplicableAccounts(
        authorization: String,
        locale: String,
        accountId: Int
    ): ApplicableAccountResponse = apiRequestExecutor.execute {
        // get() is called inside the executor block, so an API instance is obtained each time a
        // request runs rather than held in a field.
        forexNetworkApi.get().getLeaderApplicableAccounts(authorization,
            locale,
            accountId
        )
    }

    suspend fun getCopyRuleApplicableAccounts(
        authorization: String,
        locale: String,
        ruleId: Int
    ): ApplicableAccountResponse = apiRequestExecutor.execute {
        forexNetworkApi.get().getCopyRuleApplicableAccounts(authorization, locale, ruleId)
    }

    suspend fun getLeader(
        authorization: String,
        locale: String,
        id: Int
    ): LeaderEntity = apiRequestExecutor.execute {
        forexNetworkApi.get().getLeader(authorization, locale, id)
    }

    suspend fun loadLeaderChartData(
        authorization: String,
        locale: String,
        accountId: Int,
        chartType: String,
        precision: String,
        startDate: String,
        endDate: String
    ): ChartResponseEntity = apiRequestExecutor.execute {
        forexNetworkApi.get().loadLeaderChartData(
            locale,
            accountId,
            chartType,
            precision,
            endDate,
            startDate
        )
    }

    suspend fun getTradedInstruments(
        authorization: String,
        locale: String,
        accountId: Int,
        parameters: Map<String, String>
    ): List<TradedInstrumentEntity> = apiRequestExecutor.execute {
        forexNetworkApi.get().tradedInstruments(
            locale,
            authorization,
            accountId,
            parameters
        )
    }

    /**
     * No bounds check on limit or offset is done here; both, along with the parameters map, are
     * forwarded as given.
     */
    suspend fun leaderReviews(
        locale: String,
        token: String,
        accountId: Int,
        limit: Int,
        offset: Int,
        parameters: Map<String, String>
    ): ReviewsResponseEntity = apiRequestExecutor.execute {
        forexNetworkApi.get().leaderReviews(
            locale,
            token,
            accountId,
            limit,
            offset,
            parameters
        )
    }

    suspend fun submitLeaderReview(
        locale: String,
        token: String,
        accountId: Int,
        rating: Int,
        content: String
    ): ReviewEntity = apiRequestExecutor.execute {
        // Rating and content are packed into one LeaderReviewBody, which is sent as the request
        // body; neither value is validated here.
        forexNetworkApi.get().submitLeaderReview(
            locale,
            token,
            accountId,
            LeaderReviewBody(rating, content)
        )
    }

    suspend fun removeLikeFromReview(
        token: String,
        locale: String,
        leaderId: Int,
        reviewId: Int
    ) {
        // executeVoid is used because this call has no result to return, so the function only
        // suspends until the executor finishes.
        apiRequestExecutor.executeVoid {
            forexNetworkApi.get().removeLikeFromReview(
                token,
                locale,
                leaderId,
                reviewId
            )
        }
    }

}
