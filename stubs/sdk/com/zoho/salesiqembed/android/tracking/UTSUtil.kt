// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.salesiqembed.android.tracking.UTSUtil, the visitor-tracking helper.
// No tracking service here, so no bot is configured for any trigger.
package com.zoho.salesiqembed.android.tracking

object UTSUtil {
    class Bot(val id: String?)

    @JvmStatic
    fun getBot(triggerType: String, customActionName: String?): Bot? = null
}
