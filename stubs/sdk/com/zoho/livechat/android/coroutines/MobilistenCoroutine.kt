// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.coroutines.MobilistenCoroutine, the SDK's scope and locks.
package com.zoho.livechat.android.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.sync.Mutex

object MobilistenCoroutine {
    val applicationScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val applicationMainScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    object MutexLock {
        val conversationAndMessage = Mutex()
    }
}
