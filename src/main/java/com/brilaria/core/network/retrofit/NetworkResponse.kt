/*
 * Serializable wrapper whose single data field holds a response payload of type T.
 */
package com.brilaria.core.network.retrofit

import kotlinx.serialization.Serializable

@Serializable
public data class NetworkResponse<out T>(
    val data: T,
)
