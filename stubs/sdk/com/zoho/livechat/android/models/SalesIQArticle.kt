// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.models.SalesIQArticle, an article as the SDK's older API returns it.
package com.zoho.livechat.android.models

data class SalesIQArticle(val id: String, val title: String?, val categoryId: String?)
