// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.constants.UrlUtil, the SDK's service address (none here).
package com.zoho.livechat.android.constants

object UrlUtil {
    @JvmStatic
    fun getServiceUrl(): String? = ""
}
