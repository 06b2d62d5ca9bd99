/*
 * Maps an error body through Moshi: a numeric status code plus three required strings, errorCode,
 * codeMsg and message.
 */
package com.zalvivio.sdk.dynamic_link

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorResponse(
    @Json(name = "statusCode")
    val statusCode: Int,
    @Json(name = "errorCode")
    val errorCode: String,
    @Json(name = "codeMsg")
    val codeMsg: String,
    @Json(name = "message")
    val message: String
)
