/*
 * Wraps each endpoint of the API obtained from ForexNetworkApi.Factory in a suspend function that
 * runs through ApiRequestExecutor. Calls that return data go through execute and return its typed
 * result, while calls with no result go through executeVoid. The factory's get() runs inside each
 * lambda, so the API is fetched only when the executor runs that block.
 */
package com.brilaria.core.network

import com.brilaria.core.network.model.country.CountryEntity
import com.brilaria.core.network.model.leader_other_accounts.LeaderOtherAccountsResponse
import com.brilaria.core.network.model.messages.MessageResponse
import com.brilaria.core.network.model.messages.UnreadMessageCountResponse
import com.brilaria.core.network.model.notifications.push.LinkFcmTokenBody
import com.brilaria.core.network.model.notifications.push.PushCurrentUserBody
import com.brilaria.core.network.model.statistics.AboutUsStatisticsEntity
import com.brilaria.core.network.retrofit.ForexNetworkApi
import javax.inject.Inject

/**
 * Suspend calls that send requests for reviews, countries, other accounts, statistics,
 * messages and push tokens through the shared request executor.
 */
class ForexNetworkClient @Inject constructor(
        private val forexNetworkApi: ForexNetworkApi.Factory,
        private val apiRequestExecutor: ApiRequestExecutor
) {
    /**
     * Goes through executeVoid because no response body is used; the leader and review ids are
     * forwarded unchanged.
     */
    suspend fun likeReview(token: String, locale: String, leaderId: Int, reviewId: Int) {
        return apiRequestExecutor.executeVoid {
            forexNetworkApi.get().likeReview(token, locale, leaderId, reviewId)
        }
    }

    /**
     * Needs only the locale and no user token, unlike most calls here.
     */
    suspend fun getCountries(locale: String): List<CountryEntity> {
        return apiRequestExecutor.execute {
            forexNetworkApi.get().getCountries(locale)
        }
    }

    /**
     * Pages through accounts with limit and offset, and forwards subset exactly as given.
     */
    suspend fun getOtherAccounts(
            token: String,
            locale: String,
            leaderId: Int,
            limit: Int,
            offset: Int,
            subset: String
    ): LeaderOtherAccountsResponse {
        return apiRequestExecutor.execute {
            forexNetworkApi.get().getOtherAccounts(
                    token,
                    locale,
                    leaderId,
                    offset,
                    limit,
                    subset
            )
        }
    }

    /**
     * Takes no token or locale, so the request carries no user or language argument from this
     * layer.
     */
    suspend fun getForexStatisticsData(): AboutUsStatisticsEntity {
        return apiRequestExecutor.execute {
            forexNetworkApi.get().getForexStatistics()
        }
    }

    /**
     * Passes the page number and the filterByOpened flag straight through, so paging and filtering
     * are left to the API.
     */
    suspend fun getUserMessages(
            token: String,
            locale: String,
            page: Int,
            filterByOpened: Boolean
    ): MessageResponse {
        return apiRequestExecutor.execute {
            forexNetworkApi.get().getUserMessages(locale, token, page, filterByOpened)
        }
    }

    /**
     * Forwards recipientId unchanged and returns nothing, since it runs through executeVoid.
     */
    suspend fun openMessage(token: String, locale: String, recipientId: String) {
        return apiRequestExecutor.executeVoid {
            forexNetworkApi.get().openMessage(locale, token, recipientId)
        }
    }

    suspend fun getUnreadMessageCount(token: String, locale: String): UnreadMessageCountResponse {
        return apiRequestExecutor.execute {
            forexNetworkApi.get().getUnreadMessageCount(locale, token)
        }
    }

    /**
     * Sends the token and body without a locale.
     */
    suspend fun linkFcmRegistrationToken(
            token: String,
            body: LinkFcmTokenBody
    ) {
        return apiRequestExecutor.executeVoid {
            forexNetworkApi.get()
                    .linkFcmRegistrationToken(token, body)
        }
    }

    /**
     * Like the FCM link call, this takes only a token and a body, and it returns nothing.
     */
    suspend fun updateCurrentUser(token: String, body: PushCurrentUserBody) {
        return apiRequestExecutor.executeVoid {
            forexNetworkApi.get()
                    .updateCurrentUser(token, body)
        }
    }
}
