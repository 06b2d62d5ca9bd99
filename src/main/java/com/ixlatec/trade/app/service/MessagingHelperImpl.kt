/*
 * Keeps the current FCM token and passes every new one to the Zoho live chat SDK for push
 * delivery, while initialize and close switch Firebase auto-init on and off.
 */
package com.ixlatec.trade.app.service

import com.google.firebase.messaging.FirebaseMessaging
import com.brilaria.core.domain.messaging.MessagingHelper
import com.zoho.livechat.android.ZohoLiveChat

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.tasks.await

import timber.log.Timber

class MessagingHelperImpl(
    private val firebaseMessaging: FirebaseMessaging,
) : MessagingHelper() {

    /**
     * The latest token, or null after removal; onTokenChanged reads it back when handing it to
     * Zoho.
     */
    private val _fcmToken = MutableStateFlow<String?>(null)

    override fun updateToken(token: String) {
        _fcmToken.value = token
        onTokenChanged()
    }

    override fun onTokenRemoved() {
        // The stored value is cleared right away, while the Firebase deletion runs as its own
        // task.
        firebaseMessaging.deleteToken()
        _fcmToken.value = null
    }

    override suspend fun fetchFCMToken(): String? {
        return try {
            FirebaseMessaging.getInstance().token.await().apply {
                updateToken(this)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.w(e, "Failed to fetch FCM registration token")
            null
        }
    }

    /**
     * Lets Firebase generate a token and deliver messages again.
     */
    override fun initialize() {
        firebaseMessaging.isAutoInitEnabled = true
    }

    /**
     * Stops Firebase from generating a token on its own.
     */
    override fun close() {
        firebaseMessaging.isAutoInitEnabled = false
    }

    private fun onTokenChanged() {
        // Notify Zoho SDK about the token change
        ZohoLiveChat.Notification.enablePush(_fcmToken.value, false)
    }
}
