// Stand-in for Zoho SalesIQ Mobilisten (not served here): the call module's com.zoho.zsiqcore.av.listeners.AlertDialogType, the alerts a call can ask for.
package com.zoho.zsiqcore.av.listeners

enum class AlertDialogType { CALL, DISPLAY_OVER_OTHER_APP, RECORDING_CONSENT, DIRECT_CALL_END_ALERT }
