/*
 * Lets a request opt into caching by carrying a marker header. The marker is stripped before the
 * request goes out, and the response to that request is rewritten so it may be cached.
 */
package com.brilaria.core.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response

class CacheRequestInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val originalRequest = chain.request()
        // Only the presence of the marker matters; its value is never read.
        val ignoreCache = originalRequest.header(HEADER_IGNORE_CACHE_CONTROL) != null
        val request = if (ignoreCache) {
            originalRequest
                    .newBuilder()
                    .removeHeader(HEADER_IGNORE_CACHE_CONTROL)
                    .build()
        } else {
            originalRequest
        }

        val originalResponse = chain.proceed(request)
        return if (ignoreCache) {
            originalResponse
                    .newBuilder()
                    .removeHeader("pragma")
                    .header("Cache-Control", "max-age=" + (60 * 60))
                    .build()
        } else {
            originalResponse
        }
    }

    private companion object {
        private const val HEADER_IGNORE_CACHE_CONTROL = "F4Y-Cache-Control-Ignore"
    }
}
