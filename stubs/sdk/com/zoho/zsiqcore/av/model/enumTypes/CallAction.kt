// Stand-in for Zoho SalesIQ Mobilisten (not served here): the call module's com.zoho.zsiqcore.av.model.enumTypes.CallAction.
package com.zoho.zsiqcore.av.model.enumTypes

enum class CallAction { INVITE, ACCEPT, REJECT, CANCEL, MISS, END }
