// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.modules.conversations.data.remote.ConversationsRemoteDataSource,
// the conversations API. No server here: every call answers as the SDK does offline (response code 600).
package com.zoho.livechat.android.modules.conversations.data.remote

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zoho.livechat.android.modules.common.data.remote.responses.SalesIQResponse
import com.zoho.livechat.android.modules.conversations.data.remote.entities.ConversationResponse
import com.zoho.livechat.android.modules.conversations.domain.entities.ConversationType

class ConversationsRemoteDataSource {

    private fun <T> offline(): SalesIQResponse<T> = SalesIQResponse.failure(
        SalesIQResponse.Error(responseCode = 600, throwable = Throwable("No live-chat server")),
    )

    suspend fun startConversation(
        screenName: String,
        appId: String,
        chatId: String,
        question: String,
        questionId: String,
        questionReceivedTime: String,
        departmentId: String?,
        conversationType: ConversationType?,
        shouldLog: Boolean,
        isTriggeredChat: Boolean,
        isBot: Boolean,
        sessionId: String?,
        avuid: String?,
        cvuid: String?,
        visitorName: String?,
        visitorEmail: String?,
        visitorPhone: String?,
        attenderEmail: String?,
        attenderId: String?,
        zldp: String?,
        zldt: String?,
        pageTitle: String?,
        visitorInfo: JsonObject?,
        respondedMessage: JsonElement?,
        waitingTime: Long?,
        siqVisitorLocation: String?,
        isContinuation: Boolean?,
        encVisitorInfo: String?,
        vtsParams: JsonElement?,
        customSecretFields: JsonObject?,
        isCallsSDKImplemented: Boolean,
    ): SalesIQResponse<ConversationResponse> = offline()

    suspend fun joinConversation(
        screenName: String,
        conversationId: String,
        sessionId: String,
        visitorWmsId: String,
    ): SalesIQResponse<Unit> = offline()

    suspend fun leaveAsMissedConversation(
        screenName: String,
        question_id: String,
        wms_id: String,
        visitorname: String?,
        visitor_email: String?,
        visitor_phone: String?,
        a_v_uid: String?,
        c_v_uid: String?,
        zldt: String?,
        pagetitle: String?,
        visitorInfo: JsonObject?,
        textMessage: String?,
        dept_id: String?,
        chid: String?,
        conversationType: ConversationType?,
        isProactive: Boolean?,
    ): SalesIQResponse<ConversationResponse> = offline()

    suspend fun missConversation(screenName: String, conversationId: String, isCancelledCall: Boolean): SalesIQResponse<Unit> = offline()

    suspend fun mailTranscript(screenName: String, conversationId: String, emails: JsonArray): SalesIQResponse<Unit> = offline()
}
