/*
 * Abstract contract for a messaging token: update, removal, suspending fetch, initialize and
 * close.
 */
package com.brilaria.core.domain.messaging

abstract class MessagingHelper {
    abstract fun updateToken(token: String)
    abstract fun onTokenRemoved()
    abstract suspend fun fetchFCMToken(): String?
    abstract fun initialize()
    abstract fun close()
}
