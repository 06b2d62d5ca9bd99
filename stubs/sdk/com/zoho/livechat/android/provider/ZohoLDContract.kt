// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.provider.ZohoLDContract, the SDK's content provider contract.
package com.zoho.livechat.android.provider

import android.net.Uri

object ZohoLDContract {
    object ChatConversation {
        @JvmField
        val contenturi: Uri = Uri.parse("content://com.zoho.livechat.android.provider/SIQ_CONVERSATIONS")
    }
}
