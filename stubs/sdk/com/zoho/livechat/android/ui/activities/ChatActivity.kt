// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.ui.activities.ChatActivity, the SDK's chat screen (the stand-in
// shows nothing), with the chat it was opened for.
package com.zoho.livechat.android.ui.activities

import androidx.appcompat.app.AppCompatActivity
import com.zoho.livechat.android.models.SalesIQChat

open class ChatActivity : AppCompatActivity() {
    var chatId: String? = null
    var salesIQChat: SalesIQChat? = null
}
