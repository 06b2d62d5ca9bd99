// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.provider.MobilistenInitProvider: the Application the SDK was
// started with (set by the SalesIQ init stand-in).
package com.zoho.livechat.android.provider

import android.app.Application

object MobilistenInitProvider {
    @Volatile
    internal var application: Application? = null

    @JvmStatic
    fun application(): Application? = application
}
