// Stand-in for Zoho SalesIQ Mobilisten (not served here): the knowledge base's mappers in
// com.zoho.livechat.android.modules.knowledgebase.data.repository.mapper, between server, stored,
// domain and public entities.
package com.zoho.livechat.android.modules.knowledgebase.data.repository.mapper

import com.google.gson.Gson
import com.zoho.livechat.android.models.SalesIQArticle
import com.zoho.livechat.android.modules.knowledgebase.data.datasources.local.entities.ArticleCategoryEntity
import com.zoho.livechat.android.modules.knowledgebase.data.datasources.local.entities.ArticleEntity
import com.zoho.livechat.android.modules.knowledgebase.data.datasources.remote.entities.ArticleCategoryResponse
import com.zoho.livechat.android.modules.knowledgebase.data.datasources.remote.entities.SalesIQArticleResponse
import com.zoho.livechat.android.modules.knowledgebase.domain.entities.SalesIQResource
import com.zoho.livechat.android.modules.knowledgebase.ui.entities.Resource
import com.zoho.livechat.android.modules.knowledgebase.ui.entities.ResourceCategory

/**
 * Copies fields between the types by position. A null single article response throws
 * IllegalArgumentException from requireNotNull, while a null list maps to an empty one. Entities
 * made from responses start with no rating, zero views and no viewed times.
 */
fun SalesIQArticleResponse?.toRoomEntity(): ArticleEntity {
    val article = requireNotNull(this) { "No article in the response" }
    return ArticleEntity(article.id, article.title, article.content, article.categoryId, article.departmentId, article.enabled)
}

@JvmName("articleResponsesToRoomEntity")
fun List<SalesIQArticleResponse>?.toRoomEntity(): List<ArticleEntity> = orEmpty().map { it.toRoomEntity() }

@JvmName("categoryResponsesToRoomEntity")
fun List<ArticleCategoryResponse>?.toRoomEntity(languageCode: String?): List<ArticleCategoryEntity> = orEmpty().map {
    ArticleCategoryEntity(it.id, it.name, it.departmentId, it.parentCategoryId, it.articlesCount, it.childrenCount, languageCode)
}

fun ArticleEntity.toDomainEntity(gson: Gson): SalesIQResource.Data =
    SalesIQResource.Data(id, title, content, categoryId, departmentId)

/** Articles as domain entities; [enabledOnly] leaves out disabled ones. */
@JvmName("articlesToDomainEntity")
fun List<ArticleEntity>.toDomainEntity(gson: Gson, enabledOnly: Boolean = false): List<SalesIQResource.Data> =
    filter { !enabledOnly || it.enabled != false }.map { it.toDomainEntity(gson) }

@JvmName("categoriesToDomainEntity")
fun List<ArticleCategoryEntity>.toDomainEntity(): List<SalesIQResource.Category> =
    map { SalesIQResource.Category(it.id, it.name, it.articlesCount, it.childrenCount) }

fun ArticleEntity.toApiEntity(gson: Gson): Resource = Resource(id, title, content, categoryId, departmentId)

@JvmName("articlesToApiEntity")
fun List<ArticleEntity>.toApiEntity(gson: Gson): List<Resource> = map { it.toApiEntity(gson) }

@JvmName("categoriesToApiEntity")
fun List<ArticleCategoryEntity>.toApiEntity(): List<ResourceCategory> =
    map { ResourceCategory(it.id, it.name, it.articlesCount, it.childrenCount) }

@JvmName("categoryResponsesToApiEntity")
fun List<ArticleCategoryResponse>.toApiEntity(): List<ResourceCategory> =
    map { ResourceCategory(it.id, it.name, it.articlesCount, it.childrenCount) }

fun List<ArticleEntity>.toOldApiEntity(): List<SalesIQArticle> = map { SalesIQArticle(it.id, it.title, it.categoryId) }
