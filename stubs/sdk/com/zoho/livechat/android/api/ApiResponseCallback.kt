// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.api.ApiResponseCallback, how the SDK's older API calls report back.
package com.zoho.livechat.android.api

interface ApiResponseCallback<T> {
    fun onSuccess(result: T?)
    fun onError(chatId: String?, errorCode: Int, errorMessage: String?)
    fun onComplete()
}
