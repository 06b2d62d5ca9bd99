// Stand-in for Zoho SalesIQ Mobilisten (not served here): the knowledge base's public entities com.zoho.livechat.android.modules.knowledgebase.ui.entities
// Resource, ResourceCategory and ResourceDepartment, as the SDK's API returns them.
package com.zoho.livechat.android.modules.knowledgebase.ui.entities

data class Resource(val id: String, val title: String?, val content: String?, val categoryId: String?, val departmentId: String?)

data class ResourceCategory(val id: String, val name: String?, val articlesCount: Int, val childrenCount: Int)

data class ResourceDepartment(val id: String, val name: String?)
