// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.modules.common.data.remote.CommonRemoteDataSource. No server here:
// debug reports go to the log.
package com.zoho.livechat.android.modules.common.data.remote

import com.zoho.livechat.android.modules.common.data.remote.entities.DebugInfo
import com.zoho.livechat.android.utils.LiveChatUtil

class CommonRemoteDataSource {
    suspend fun logDebugInfo(screenName: String, debugInfo: DebugInfo) {
        LiveChatUtil.log("${debugInfo::class.simpleName}: ${debugInfo.message}")
    }
}
