// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.messaging.wms.common.WmsUtil. No messaging server here, so the
// connection never comes up.
package com.zoho.livechat.android.messaging.wms.common

object WmsUtil {
    @JvmStatic
    suspend fun awaitForWmsConnectionStatus(): Boolean = false
}
