// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.modules.common.data.remote.responses.SalesIQResponse,
// a server response: its body, or the error the server (or the transport) gave.
package com.zoho.livechat.android.modules.common.data.remote.responses

import com.zoho.livechat.android.modules.common.result.SalesIQResult

data class SalesIQResponse<T>(
    val body: T? = null,
    @get:JvmName("error") val error: Error? = null,
) {
    val data: T? get() = body

    fun isSuccess(): Boolean = error == null

    @get:JvmName("isSuccessful")
    val isSuccess: Boolean get() = error == null

    @JvmName("errorOf")
    fun getError(): Error? = error

    /** The same response with its body replaced by [transform] of the response; an error stays as it is. */
    fun <R> mapData(transform: (SalesIQResponse<T>) -> R): SalesIQResponse<R> =
        SalesIQResponse(body = if (isSuccess()) transform(this) else null, error = error)

    data class Error(
        val responseCode: Int? = null,
        val errorResponse: ErrorResponse? = null,
        val throwable: Throwable? = null,
    ) {
        @get:JvmName("code")
        val code: Int? get() = errorResponse?.error?.code

        @JvmName("codeOf")
        fun getCode(): Int? = code
        val message: String? get() = errorResponse?.error?.message ?: throwable?.message

        fun <T> toSalesIQResult(): SalesIQResult<T> = SalesIQResult.failure(
            SalesIQResult.Error(message = message, errorCode = code, throwable = throwable, statusCode = responseCode),
        )

        data class ErrorResponse(val error: Error?) {
            data class Error(val code: Int?, val message: String?)
        }
    }

    companion object {
        fun <T> failure(throwable: Throwable): SalesIQResponse<T> = SalesIQResponse(error = Error(throwable = throwable))
        fun <T> failure(error: Error): SalesIQResponse<T> = SalesIQResponse(error = error)
    }
}

/** The top-level form of [SalesIQResponse.mapData], as some of the SDK's files import it. */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
fun <T, R> SalesIQResponse<T>.mapData(transform: (SalesIQResponse<T>) -> R): SalesIQResponse<R> = this.mapData(transform)

fun <T> SalesIQResponse<T>.toSalesIQResult(): SalesIQResult<T> =
    if (isSuccess()) SalesIQResult.success(body) else error!!.toSalesIQResult()
