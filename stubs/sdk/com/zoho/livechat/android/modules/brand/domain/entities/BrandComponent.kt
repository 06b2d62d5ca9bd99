// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.modules.brand.domain.entities.BrandComponent.
package com.zoho.livechat.android.modules.brand.domain.entities

enum class BrandComponent { Chat, Call }
