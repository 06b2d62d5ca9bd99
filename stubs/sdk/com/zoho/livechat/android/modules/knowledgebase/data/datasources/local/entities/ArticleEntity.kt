// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.modules.knowledgebase.data.datasources.local.entities.ArticleEntity,
// a stored article.
package com.zoho.livechat.android.modules.knowledgebase.data.datasources.local.entities

data class ArticleEntity(
    val id: String,
    val title: String? = null,
    val content: String? = null,
    val categoryId: String? = null,
    val departmentId: String? = null,
    val enabled: Boolean? = null,
    val ratedType: Int? = null,
    val viewCount: Int = 0,
    val lastViewedTime: Long? = null,
    val recentlyViewedTimeInSearch: Long? = null,
)
