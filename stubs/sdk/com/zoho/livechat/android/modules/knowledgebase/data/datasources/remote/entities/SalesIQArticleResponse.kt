// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.modules.knowledgebase.data.datasources.remote.entities.SalesIQArticleResponse,
// an article as the server sends it.
package com.zoho.livechat.android.modules.knowledgebase.data.datasources.remote.entities

data class SalesIQArticleResponse(
    val id: String,
    val title: String? = null,
    val content: String? = null,
    val categoryId: String? = null,
    val departmentId: String? = null,
    val enabled: Boolean? = null,
)
