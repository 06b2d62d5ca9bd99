// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.image.MobilistenImageUtil. No image is fetched here.
package com.zoho.livechat.android.image

import android.content.Context
import com.zoho.livechat.android.modules.common.result.SalesIQResult

object MobilistenImageUtil {
    @JvmStatic
    suspend fun getGlideImageAsBitmap(context: Context, url: String): SalesIQResult<Any> =
        SalesIQResult.failure(SalesIQResult.Error(message = "Images are not available"))
}
