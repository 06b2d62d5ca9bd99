// Stand-in for Zoho SalesIQ Mobilisten's com.zoho.livechat.android.listeners.RegisterListener (not served here).
package com.zoho.livechat.android.listeners

interface RegisterListener {
    fun onSuccess()
    fun onFailure(code: Int, message: String?)
}
