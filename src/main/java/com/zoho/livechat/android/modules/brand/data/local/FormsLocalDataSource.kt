/*
 * Wraps form writes and lookups on a FormsDao so callers receive a SalesIQResult instead of an
 * exception. One shared instance comes from getInstance, the DAO is built on first use, and each
 * failure is logged through LiveChatUtil before conversion.
 */
package com.zoho.livechat.android.modules.brand.data.local

import com.zoho.livechat.android.modules.brand.data.local.dao.FormsDao
import com.zoho.livechat.android.modules.brand.data.local.entities.FormEntity
import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.common.result.toSalesIQResult
import com.zoho.livechat.android.utils.LiveChatUtil

internal class FormsLocalDataSource {

    companion object{
        private var instance: FormsLocalDataSource? = null
        private var lock = Any()
        /**
         * Holding the lock makes concurrent first calls share one instance instead of each
         * creating its own.
         */
        internal fun getInstance(): FormsLocalDataSource = synchronized(lock){
            return instance ?: FormsLocalDataSource().also {
                instance = it
            }
        }
    }

    /**
     * Built on first access, so getInstance itself does no DAO setup.
     */
    private val formsDao: FormsDao by lazy {
        formsDaoInitializer()
    }

    suspend fun insertForm(formEntity: FormEntity): SalesIQResult<Unit> = runCatching {
        formsDao.insertForm(formEntity)
    }.onFailure {
        LiveChatUtil.log(it)
    }.toSalesIQResult()

    suspend fun getForm(brandStatusType: String): SalesIQResult<FormEntity> = runCatching {
       formsDao.getForm(brandStatusType)
    }.onFailure {
        LiveChatUtil.log(it)
    }.toSalesIQResult()
}
