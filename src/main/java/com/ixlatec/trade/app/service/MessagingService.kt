/*
 * A Firebase messaging service that forwards new tokens to MessagingHelper and turns each incoming
 * message into either a Zoho chat notification or a default RemoteNotification.
 */
package com.ixlatec.trade.app.service

import android.content.Intent

import com.ixlatec.app.remote_notification.RemoteNotification
import com.ixlatec.app.remote_notification.RemoteNotificationHelper
import com.google.firebase.messaging.FirebaseMessagingService
import com.brilaria.common.extension.getExtrasAsMap
import com.brilaria.core.domain.messaging.MessagingHelper
import com.zoho.livechat.android.ZohoLiveChat

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(FirebaseMessagingService::class)
class MessagingService : Hilt_MessagingService() {

    @Inject
    lateinit var firebaseMessagingHelper: MessagingHelper

    @Inject
    lateinit var notificationHelper: RemoteNotificationHelper

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        firebaseMessagingHelper.updateToken(token)
    }

    /**
     * Only token intents reach the Firebase base handling, so all other intents are routed here
     * instead of through onMessageReceived; a null intent yields an empty map and a notification
     * with no title or body.
     */
    override fun handleIntent(intent: Intent?) {
        if (intent?.action == "com.google.firebase.messaging.NEW_TOKEN") {
            super.handleIntent(intent)
        } else {
            val data = intent?.getExtrasAsMap() ?: emptyMap()
            // Payloads carrying an addInfo key are handed to Zoho live chat.
            if (data.containsKey("addInfo")) {
                ZohoLiveChat.Notification.handle(applicationContext, data)
            } else {
                notificationHelper.showNotification(
                    RemoteNotification.Default(data, applicationContext)
                )
            }
        }
    }

}
