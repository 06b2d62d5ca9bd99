// Stand-in for Zoho SalesIQ Mobilisten's com.zoho.livechat.android.listeners.UnRegisterListener (not served here).
package com.zoho.livechat.android.listeners

interface UnRegisterListener {
    fun onSuccess()
    fun onFailure(code: Int, message: String?)
}
