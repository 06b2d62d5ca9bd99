// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.modules.common.domain.entities.Form, a pre-chat form.
package com.zoho.livechat.android.modules.common.domain.entities

data class Form(
    val displayName: String? = null,
    val title: String? = null,
) {
    class Message(val meta: Meta? = null) {
        class Meta(val inputCard: InputCard? = null) {
            class InputCard(val type: Type? = null) {
                enum class Type { VisitorName, VisitorEmail, VisitorPhone, Department, Campaign }
            }
        }
    }
}
