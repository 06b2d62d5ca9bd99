package com.brilaria.core.network.model.common

/**
 * Failures of a ForexNetworkApi call: Exception keeps the HTTP code and message of a 4xx/5xx
 * response, Unknown stands for everything else.
 */
sealed class NetworkException(message: String? = null) : kotlin.Exception(message) {

    class Exception(val code: Int, message: String) : NetworkException(message)

    data object Unknown : NetworkException()
}
