// Stand-in for Zoho SalesIQ Mobilisten (not served here): the call module's com.zoho.zsiqcore.av.model.enumTypes.CallState.
package com.zoho.zsiqcore.av.model.enumTypes

enum class CallState { CONNECTING, CONNECTED, RECONNECTING, ENDED }
