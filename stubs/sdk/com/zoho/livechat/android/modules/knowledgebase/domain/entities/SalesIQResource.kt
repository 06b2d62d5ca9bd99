// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.modules.knowledgebase.domain.entities.SalesIQResource,
// the knowledge base's articles, categories and departments as the SDK's screens use them.
package com.zoho.livechat.android.modules.knowledgebase.domain.entities

sealed class SalesIQResource {
    data class Data(val id: String, val title: String?, val content: String?, val categoryId: String?, val departmentId: String?) : SalesIQResource()
    data class Category(val id: String, val name: String?, val articlesCount: Int, val childrenCount: Int) : SalesIQResource()
    data class Department(val id: String, val name: String?) : SalesIQResource()
}
