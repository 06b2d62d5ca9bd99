// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.modules.brand.data.repositories.BrandRepository. No server here, so
// there is no brand status to sync.
package com.zoho.livechat.android.modules.brand.data.repositories

import android.app.Application
import com.zoho.livechat.android.modules.brand.domain.entities.BrandComponent

class BrandRepository private constructor(private val application: Application) {

    suspend fun syncStatus(components: List<BrandComponent>) = Unit

    companion object {
        @Volatile
        private var instance: BrandRepository? = null

        fun getInstance(application: Application): BrandRepository =
            instance ?: synchronized(this) { instance ?: BrandRepository(application).also { instance = it } }
    }
}
