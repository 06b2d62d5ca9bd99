// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.modules.triggers.data.TriggersRepository: the encrypted visitor
// details kept per trigger.
package com.zoho.livechat.android.modules.triggers.data

import android.app.Application
import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.triggers.domain.entities.ActionType
import java.util.concurrent.ConcurrentHashMap

class TriggersRepository private constructor(private val application: Application) {

    private val encryptedVisitorInfo = ConcurrentHashMap<ActionType, Pair<Long, String>>()

    fun getEncryptedVisitorInfo(actionType: ActionType): SalesIQResult<Pair<Long, String>> =
        SalesIQResult.success(encryptedVisitorInfo[actionType])

    fun removeEncryptedVisitorInfo(actionType: ActionType) {
        encryptedVisitorInfo.remove(actionType)
    }

    companion object {
        @Volatile
        private var instance: TriggersRepository? = null

        fun getInstance(application: Application): TriggersRepository =
            instance ?: synchronized(this) { instance ?: TriggersRepository(application).also { instance = it } }
    }
}
