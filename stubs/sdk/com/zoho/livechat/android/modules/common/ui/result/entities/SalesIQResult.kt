// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQResult,
// the result handed to the SDK's public callbacks, with the members the SDK fragments call.
package com.zoho.livechat.android.modules.common.ui.result.entities

class SalesIQResult<T> private constructor(
    private val value: T?,
    val error: SalesIQError?,
) {
    /** The value of a success; read it only when [isSuccess]. */
    @Suppress("UNCHECKED_CAST")
    val data: T get() = value as T

    val isSuccess: Boolean get() = error == null

    companion object {
        fun <T> success(data: T): SalesIQResult<T> = SalesIQResult(data, null)
        fun <T> failure(error: SalesIQError): SalesIQResult<T> = SalesIQResult(null, error)
    }
}
