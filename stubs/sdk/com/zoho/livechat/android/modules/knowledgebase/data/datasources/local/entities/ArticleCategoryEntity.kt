// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.modules.knowledgebase.data.datasources.local.entities.ArticleCategoryEntity,
// a stored article category.
package com.zoho.livechat.android.modules.knowledgebase.data.datasources.local.entities

data class ArticleCategoryEntity(
    val id: String,
    val name: String? = null,
    val departmentId: String? = null,
    val parentCategoryId: String? = null,
    val articlesCount: Int = 0,
    val childrenCount: Int = 0,
    val languageCode: String? = null,
)
