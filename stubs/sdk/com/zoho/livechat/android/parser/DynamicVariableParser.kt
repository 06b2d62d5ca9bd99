// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.parser.DynamicVariableParser: the chat's %variables% in a message.
// No chat details are stored here, so each %name% is left out.
package com.zoho.livechat.android.parser

object DynamicVariableParser {
    @JvmStatic
    fun getParsedString(chatId: String, message: String): String = message.replace(Regex("%[A-Za-z_.]+%"), "")
}
