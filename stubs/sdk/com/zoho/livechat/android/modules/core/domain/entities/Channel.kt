// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.modules.core.domain.entities.Channel, the channel settings types the
// SDK fragments name.
package com.zoho.livechat.android.modules.core.domain.entities

class Channel(val callConfigurations: CallConfigurations? = null) {
    class CallConfigurations(val appName: String?, val sdkWaitingTime: Int?)

    class Department(val id: String?, val name: String?)

    class CDN {
        enum class SoundType { Ringing, Connecting, Ended }
    }
}
