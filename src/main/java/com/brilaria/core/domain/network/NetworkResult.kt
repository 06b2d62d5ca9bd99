/*
 * Holds optional success and error results; nothing enforces that only one is set.
 */
package com.brilaria.core.domain.network

data class NetworkResult<S, E>(
    val successResult: S? = null,
    val errorResult: E? = null
)
