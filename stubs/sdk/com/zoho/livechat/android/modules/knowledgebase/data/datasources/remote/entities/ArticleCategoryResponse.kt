// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.modules.knowledgebase.data.datasources.remote.entities.ArticleCategoryResponse,
// an article category as the server sends it.
package com.zoho.livechat.android.modules.knowledgebase.data.datasources.remote.entities

data class ArticleCategoryResponse(
    val id: String,
    val name: String? = null,
    val departmentId: String? = null,
    val parentCategoryId: String? = null,
    val articlesCount: Int = 0,
    val childrenCount: Int = 0,
)
