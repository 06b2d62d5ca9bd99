// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.modules.messages.ui.viewmodels.ChatViewModel,
// the chat screen's view model, with the members the fragments call. No chat service: triggers are
// refused, forms and messages are kept in memory.
package com.zoho.livechat.android.modules.messages.ui.viewmodels

import android.app.Application
import androidx.lifecycle.ViewModel
import com.zoho.livechat.android.modules.common.domain.entities.Form
import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.messages.domain.entities.Message

open class ChatViewModel(val application: Application) : ViewModel() {

    private var acknowledgementKey: String? = null
    private val forms = mutableMapOf<String?, Form>()
    internal val messages = mutableListOf<Message>()

    suspend fun initiateVTSTrigger(
        botId: String,
        acknowledgementKey: String,
        hasCustomChatId: Boolean,
        validateDepartment: Boolean,
    ): SalesIQResult<String> = SalesIQResult.failure(SalesIQResult.Error(message = "Triggers are not available"))

    suspend fun invokeStartChatCallback(acknowledgementKey: String) {
        invokeStartChatCallbackAsync(acknowledgementKey)
    }

    fun invokeStartChatCallbackFailure(acknowledgementKey: String, error: SalesIQResult.Error) = Unit

    fun setAcknowledgementKey(acknowledgementKey: String?) {
        this.acknowledgementKey = acknowledgementKey
    }

    fun getCurrentForm(departmentId: String?): Form? = forms[departmentId]

    fun syncMessagesAsync(messages: List<Message>, source: Int) {
        synchronized(this.messages) { this.messages += messages }
    }
}
