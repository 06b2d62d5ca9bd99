// Stand-in for Zoho SalesIQ Mobilisten (not served here): the SDK's internal com.zoho.livechat.android.modules.brand.data.local.formsDaoInitializer,
// which gives FormsLocalDataSource its DAO; here an in-memory one.
package com.zoho.livechat.android.modules.brand.data.local

import com.zoho.livechat.android.modules.brand.data.local.dao.FormsDao
import com.zoho.livechat.android.modules.brand.data.local.entities.FormEntity
import java.util.concurrent.ConcurrentHashMap

internal fun formsDaoInitializer(): FormsDao = object : FormsDao {
    private val forms = ConcurrentHashMap<String, FormEntity>()

    override suspend fun insertForm(formEntity: FormEntity) {
        forms[formEntity.brandStatusType] = formEntity
    }

    override suspend fun getForm(brandStatusType: String): FormEntity =
        forms[brandStatusType] ?: throw NoSuchElementException("No form for ")
}
