// Stand-in for Zoho SalesIQ Mobilisten (not served here): the call module's com.zoho.zsiqcore.av.listeners.ZSIQAVStartCallListener,
// told how starting a call went.
package com.zoho.zsiqcore.av.listeners

import com.zoho.zsiqcore.av.model.ZSIQAVRtcpData

interface ZSIQAVStartCallListener {
    fun onSuccess(rtcpData: ZSIQAVRtcpData)
    fun onFailure(message: String)
    fun onFailure(message: String, reason: String)
    fun updateCallWaitingState(titleResId: Int, position: String, showPosition: Boolean)
}
