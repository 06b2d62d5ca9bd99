// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.utils.MobilistenUtil: the app's label.
package com.zoho.livechat.android.utils

import com.zoho.livechat.android.provider.MobilistenInitProvider

object MobilistenUtil {
    @JvmStatic
    fun getPackageName(): String? = MobilistenInitProvider.application()?.packageName

    @JvmStatic
    fun getAppLabel(): String = MobilistenInitProvider.application()?.let {
        it.applicationInfo.loadLabel(it.packageManager).toString()
    }.orEmpty()
}
