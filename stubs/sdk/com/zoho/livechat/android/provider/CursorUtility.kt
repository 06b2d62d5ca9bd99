// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.provider.CursorUtility. There is no SDK database here: queries give
// an empty cursor and syncs store nothing.
package com.zoho.livechat.android.provider

import android.database.Cursor
import android.database.MatrixCursor
import com.zoho.livechat.android.models.SalesIQChat

object CursorUtility {
    @JvmStatic
    fun executeRawQuery(query: String): Cursor? = MatrixCursor(arrayOf("CHATID", "VISITORID"))

    @JvmStatic
    fun syncConversation(chat: SalesIQChat) = Unit
}
