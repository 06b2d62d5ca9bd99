// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.modules.brand.ui.helpers.BrandHelper. No brand status is synced
// here, so calls read as offline.
package com.zoho.livechat.android.modules.brand.ui.helpers

import com.zoho.livechat.android.modules.common.domain.entities.AppStatus

object BrandHelper {
    @JvmStatic
    fun getCallAppStatus(departmentId: String?): AppStatus = AppStatus.CallOffline
}
