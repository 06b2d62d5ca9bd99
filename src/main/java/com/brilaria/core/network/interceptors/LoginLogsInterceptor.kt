/*
 * Keeps a text record of the latest login exchange. It holds the URL and headers of any request
 * whose URL contains the login path, followed by the response code, final URL and headers, with
 * sensitive header values masked.
 */
package com.brilaria.core.network.interceptors

import java.io.IOException

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import javax.inject.Inject

class LoginLogsInterceptor @Inject constructor() : Interceptor {

    /**
     * Each login request overwrites this value, and its response is appended once it arrives. If
     * proceed throws, only the request part remains. The value stays empty until the first login
     * request.
     */
    var lastLoginLog: String = ""
        private set

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val isLoginRequest = request.url.toString().contains(LOGIN_REQUEST_PATH)
        if (isLoginRequest) {
            lastLoginLog = request.url.toString() + " \n " + request.headers.toLogString()
        }
        val response: Response = chain.proceed(request)
        if (isLoginRequest) {
            lastLoginLog += ("\n <-- " + response.code
                    + " " + response.request.url + " \n " + response.headers.toLogString())
        }

        return response
    }

    /**
     * Writes one "name: value" line per header in order, so a repeated header appears once for
     * each of its values.
     */
    private fun Headers.toLogString(): String = buildString {
        for (i in 0 until size) {
            val name = name(i)
            val value = value(i)
            append(name)
            append(": ")
            // Values of headers matched by isSensitiveHeader are replaced with a fixed mask, while
            // their names are kept.
            append(if (name.isSensitiveHeader()) "██" else value)
            append("\n")
        }
    }

    /**
     * Matching ignores case, so "authorization" and "SET-COOKIE" are masked too.
     */
    private fun String.isSensitiveHeader(): Boolean = equals("Authorization", ignoreCase = true)
            || equals("Cookie", ignoreCase = true) || equals(
        "Proxy-Authorization",
        ignoreCase = true
    )
            || equals("Set-Cookie", ignoreCase = true) || equals(
        "X-Signature",
        ignoreCase = true
    )

    companion object {
        private const val LOGIN_REQUEST_PATH = "/authenticate"
    }
}
