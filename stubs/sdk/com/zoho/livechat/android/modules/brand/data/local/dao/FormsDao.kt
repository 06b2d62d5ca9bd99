// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.modules.brand.data.local.dao.FormsDao.
package com.zoho.livechat.android.modules.brand.data.local.dao

import com.zoho.livechat.android.modules.brand.data.local.entities.FormEntity

interface FormsDao {
    suspend fun insertForm(formEntity: FormEntity)
    suspend fun getForm(brandStatusType: String): FormEntity
}
