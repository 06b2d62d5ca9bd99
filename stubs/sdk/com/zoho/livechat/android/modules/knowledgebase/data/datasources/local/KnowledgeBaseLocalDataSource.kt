// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.modules.knowledgebase.data.datasources.local.KnowledgeBaseLocalDataSource,
// the stored articles and categories; kept in memory here, each read given as a Flow of the store.
package com.zoho.livechat.android.modules.knowledgebase.data.datasources.local

import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.knowledgebase.data.datasources.local.entities.ArticleCategoryEntity
import com.zoho.livechat.android.modules.knowledgebase.data.datasources.local.entities.ArticleEntity
import com.zoho.livechat.android.modules.knowledgebase.domain.entities.ArticleAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * Keeps articles in a map keyed by id and categories in a list, each in a MutableStateFlow that
 * every write replaces whole through update. The Flow-returning queries map that state flow, so a
 * collector gets a freshly filtered list after each later write. Results are wrapped as success by
 * read. Changing an id that isn't stored leaves the map as it was. With keepViewData,
 * insertArticles copies rating, view count and both viewed times from the stored copy of the same
 * id.
 */
class KnowledgeBaseLocalDataSource {

    private val articles = MutableStateFlow<Map<String, ArticleEntity>>(emptyMap())
    private val categories = MutableStateFlow<List<ArticleCategoryEntity>>(emptyList())

    private fun <T> read(block: () -> T): SalesIQResult<T> = SalesIQResult.success(block())

    private fun ArticleEntity.matches(search: String?): Boolean =
        search.isNullOrEmpty() || title.orEmpty().contains(search, true) || content.orEmpty().contains(search, true)

    private fun ArticleEntity.inDepartments(departmentIds: List<String>): Boolean =
        departmentIds.isEmpty() || departmentId == null || departmentId in departmentIds

    suspend fun insertArticles(articles: List<ArticleEntity>, keepViewData: Boolean = false) {
        this.articles.update { stored ->
            stored + articles.associateBy({ it.id }) { article ->
                val old = stored[article.id]
                if (keepViewData && old != null) {
                    article.copy(ratedType = old.ratedType, viewCount = old.viewCount, lastViewedTime = old.lastViewedTime, recentlyViewedTimeInSearch = old.recentlyViewedTimeInSearch)
                } else {
                    article
                }
            }
        }
    }

    suspend fun clearAndInsertArticles(
        departmentId: String?,
        parentCategoryId: String?,
        article: List<ArticleEntity>,
        shouldConsiderDepartmentId: Boolean,
    ) {
        articles.update { stored ->
            stored.filterValues { it.categoryId != parentCategoryId || (shouldConsiderDepartmentId && it.departmentId != departmentId) } +
                article.associateBy { it.id }
        }
    }

    suspend fun clearAndInsertArticleCategories(
        departmentId: String?,
        parentCategoryId: String?,
        categories: List<ArticleCategoryEntity>,
        shouldConsiderDepartmentId: Boolean,
    ) {
        this.categories.update { stored ->
            stored.filter { it.parentCategoryId != parentCategoryId || (shouldConsiderDepartmentId && it.departmentId != departmentId) } + categories
        }
    }

    suspend fun updateRatedTyped(articleId: String, ratedType: Int?) = updateArticle(articleId) { it.copy(ratedType = ratedType) }

    suspend fun incrementViewCount(articleId: String, action: ArticleAction) {
        if (action == ArticleAction.Viewed) updateArticle(articleId) { it.copy(viewCount = it.viewCount + 1) }
    }

    suspend fun deleteArticle(articleId: String) {
        articles.update { it - articleId }
    }

    suspend fun updateLastViewedTime(articleId: String, lastViewedTime: Long): SalesIQResult<Unit> =
        read { updateArticle(articleId) { it.copy(lastViewedTime = lastViewedTime) } }

    suspend fun updateRecentlyViewedTimeInSearch(articleId: String, recentlyViewedTime: Long): SalesIQResult<Unit> =
        read { updateArticle(articleId) { it.copy(recentlyViewedTimeInSearch = recentlyViewedTime) } }

    suspend fun clearAllArticlesAndCategories(): SalesIQResult<Unit> = read {
        articles.value = emptyMap()
        categories.value = emptyList()
    }

    private fun updateArticle(articleId: String, change: (ArticleEntity) -> ArticleEntity) {
        articles.update { stored -> stored[articleId]?.let { stored + (articleId to change(it)) } ?: stored }
    }

    fun getArticleCategories(
        searchKey: String?,
        parentCategoryId: String?,
        departmentId: String?,
        shouldIgnoreCountCheck: Boolean = false,
    ): SalesIQResult<Flow<List<ArticleCategoryEntity>?>> = read {
        categories.map { stored ->
            stored.filter {
                it.parentCategoryId == parentCategoryId &&
                    (departmentId == null || it.departmentId == departmentId) &&
                    (searchKey.isNullOrEmpty() || it.name.orEmpty().contains(searchKey, true)) &&
                    (shouldIgnoreCountCheck || it.articlesCount > 0 || it.childrenCount > 0)
            }
        }
    }

    fun getArticles(
        categoryId: String?,
        departmentId: String?,
        searchKey: String?,
        shouldIgnoreCategoryCheck: Boolean,
        shouldSearchFromAll: Boolean,
        departmentIds: List<String>,
    ): SalesIQResult<Flow<List<ArticleEntity>?>> = read {
        articles.map { stored ->
            stored.values.filter {
                (shouldSearchFromAll || shouldIgnoreCategoryCheck || it.categoryId == categoryId) &&
                    (shouldSearchFromAll || departmentId == null || it.departmentId == departmentId) &&
                    it.inDepartments(departmentIds) && it.matches(searchKey)
            }
        }
    }

    suspend fun getArticles(articleIds: List<String>): SalesIQResult<List<ArticleEntity>> =
        read { articleIds.mapNotNull { articles.value[it] } }

    fun getRecentlyViewedArticles(
        departmentId: String?,
        categoryId: String?,
        fetchOnlyFromChildCategories: Boolean,
        shouldConsiderDepartmentId: Boolean,
        departmentIds: List<String>,
        limit: Int,
    ): SalesIQResult<Flow<List<ArticleEntity>?>> = read {
        articles.map { stored ->
            stored.values.filter {
                it.lastViewedTime != null && it.inDepartments(departmentIds) &&
                    (categoryId == null || it.categoryId == categoryId) &&
                    (!shouldConsiderDepartmentId || departmentId == null || it.departmentId == departmentId)
            }.sortedByDescending { it.lastViewedTime }.take(limit)
        }
    }

    fun getRecentlyViewedArticlesFromSearch(departmentIds: List<String>): SalesIQResult<Flow<List<ArticleEntity>?>> = read {
        articles.map { stored ->
            stored.values.filter { it.recentlyViewedTimeInSearch != null && it.inDepartments(departmentIds) }
                .sortedByDescending { it.recentlyViewedTimeInSearch }
        }
    }

    fun getRelatedArticles(exceptionalIds: List<String>, searchKey: String?, departmentIds: List<String>): SalesIQResult<Flow<List<ArticleEntity>?>> = read {
        articles.map { stored ->
            stored.values.filter { it.id !in exceptionalIds && it.inDepartments(departmentIds) && it.matches(searchKey) }
        }
    }

    fun getArticle(articleId: String): SalesIQResult<Flow<ArticleEntity?>> = read { articles.map { it[articleId] } }
}
