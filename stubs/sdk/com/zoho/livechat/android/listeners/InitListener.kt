// Stand-in for Zoho SalesIQ Mobilisten's com.zoho.livechat.android.listeners.InitListener (not served here).
package com.zoho.livechat.android.listeners

interface InitListener {
    fun onInitSuccess()
    fun onInitError(errorCode: Int, errorMessage: String?)
}
