// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.modules.common.result.SalesIQResult,
// the SDK's internal result type, with the members the SDK fragments in the tree call.
package com.zoho.livechat.android.modules.common.result

class SalesIQResult<out T> @PublishedApi internal constructor(
    @get:JvmName("data") val data: T?,
    val error: Error?,
) {
    val isSuccess: Boolean get() = error == null

    @JvmName("dataOf")
    fun getData(): T? = data

    @Suppress("UNCHECKED_CAST")
    inline fun <R> map(transform: (T) -> R): SalesIQResult<R> =
        if (isSuccess) success(transform(data as T)) else failure(error!!)

    class Error(
        val message: String? = null,
        val errorCode: Int? = null,
        val throwable: Throwable? = null,
        val statusCode: Int? = null,
    ) {
        val code: Int? get() = errorCode ?: statusCode
    }

    companion object {
        fun <T> success(data: T? = null): SalesIQResult<T> = SalesIQResult(data, null)
        fun failure(error: Error): SalesIQResult<Nothing> = SalesIQResult(null, error)
        fun failure(throwable: Throwable): SalesIQResult<Nothing> =
            failure(Error(message = throwable.message, throwable = throwable))
    }
}

/** A kotlin Result as a SalesIQResult: its value, or its exception as the error. */
fun <T> Result<T>.toSalesIQResult(): SalesIQResult<T> = fold(
    onSuccess = { SalesIQResult.success(it) },
    onFailure = { SalesIQResult.failure(SalesIQResult.Error(message = it.message, throwable = it)) },
)
