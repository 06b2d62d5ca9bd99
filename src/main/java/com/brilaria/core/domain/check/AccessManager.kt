/*
 * Hashing of request data for marketplace and TraderRoom calls, plus access to an encryption key.
 */
package com.brilaria.core.domain.check

import android.content.Context

interface AccessManager {
    fun hashMarketplaceData(token: String?): String

    fun hashTraderRoomData(
        context: Context?,
        method: String?,
        uri: String?,
        uaheader: String?,
        acheader: String?,
        auheader: String?
    ): String

    fun getEncryptKey(): String
}
