/*
 * Retries a request that gets a 401 after refreshing the marketplace session id. Only requests
 * that already carry a non-empty sid header are retried. Up to three times, it waits five seconds,
 * fetches a fresh token from SessionRepository and resends the request with the new sid.
 */
package com.brilaria.core.network.interceptors

import com.brilaria.core.domain.session.model.TokenInfo
import com.brilaria.core.domain.session.repository.SessionRepository

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.rx2.await

import okhttp3.Interceptor
import okhttp3.Response

class MarketplaceSidInterceptor @Inject constructor(
    private val sessionRepository: SessionRepository
): Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val initialOldSid = request.header("sid")
        val response = chain.proceed(request)
        if (initialOldSid == null || initialOldSid.isEmpty() || response.code != 401) {
            return response
        }
        // Each 401 is closed only before the next retry request reuses the chain.
        var lastResponse = response
        var retryCount = 3
        while (retryCount > 0) {
            --retryCount
            // runBlocking blocks the calling thread, so each attempt adds at least five seconds.
            // Three failed attempts take about fifteen seconds.
            val newSid = runBlocking {
                delay(5_000)
                try {
                    // Any failure of the token fetch becomes null, which ends the retries.
                    sessionRepository.marketPlaceToken().await<TokenInfo.MarketPlace>().sid
                } catch (ignored: Throwable) {
                    null
                }
            }
            // Breaking here returns the most recent 401 response without closing it.
            if (newSid == null) { break }
            lastResponse.close()
            val newResponse = chain.proceed(
                request.newBuilder()
                .header("sid", newSid)
                .build()
            )
            // A response that is still 401 becomes lastResponse, which is either closed before the
            // next attempt or returned.
            if (newResponse.code != 401) {
                return newResponse
            } else {
                lastResponse = newResponse
            }
        }
        // When no retry succeeds, the caller receives the last 401 response.
        return lastResponse
    }
}
