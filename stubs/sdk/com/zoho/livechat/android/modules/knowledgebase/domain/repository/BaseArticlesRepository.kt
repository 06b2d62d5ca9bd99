// Stand-in for Zoho SalesIQ Mobilisten (not served here):
// com.zoho.livechat.android.modules.knowledgebase.domain.repository.BaseArticlesRepository, the
// knowledge-base repository contract, with the members ArticlesRepository overrides.
package com.zoho.livechat.android.modules.knowledgebase.domain.repository

import com.zoho.livechat.android.models.SalesIQArticle
import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.knowledgebase.domain.entities.ArticleAction
import com.zoho.livechat.android.modules.knowledgebase.domain.entities.SalesIQResource
import com.zoho.livechat.android.modules.knowledgebase.ui.entities.Resource
import com.zoho.livechat.android.modules.knowledgebase.ui.entities.ResourceCategory
import com.zoho.livechat.android.modules.knowledgebase.ui.entities.ResourceDepartment
import kotlinx.coroutines.flow.Flow

/**
 * Declares the knowledge-base operations that ArticlesRepository implements. The suspend members
 * sync, vote, fetch from remote and record viewed times, and each returns a SalesIQResult. The
 * non-suspend members return settings, departments or Flows of stored data for the caller to
 * collect.
 */
interface BaseArticlesRepository {
    suspend fun syncArticleCategories(
        departmentId: String?,
        parentCategoryId: String?,
        hasNoArticles: Boolean
    ): SalesIQResult<Boolean>

    suspend fun syncArticles(
        departmentId: String?,
        categoryId: String?,
        searchQuery: String?,
        isInitialCall: Boolean,
        languageCode: String?
    ): SalesIQResult<Boolean>

    suspend fun performAction(articleId: String, languageCode: String?, action: ArticleAction): SalesIQResult<Unit>

    suspend fun syncArticle(articleId: String): SalesIQResult<Unit>

    fun isArticleDepartmentClassifierEnabled(): SalesIQResult<Boolean>

    fun isArticleCategoryClassifierEnabled(): SalesIQResult<Boolean>

    fun canShowAuthorProfileInArticle(): SalesIQResult<Boolean>

    fun canUseDefaultLanguage(): SalesIQResult<Boolean>

    fun getDefaultLanguageForArticles(): SalesIQResult<String?>

    fun allowLikeOrDisLikeArticle(): SalesIQResult<Boolean>

    fun getArticleCategories(
        parentCategoryId: String?,
        departmentId: String?,
        searchKey: String
    ): SalesIQResult<Flow<List<SalesIQResource.Category>?>>

    suspend fun getArticleCategories(
        parentCategoryId: String?,
        departmentId: String?,
        fetchFromRemote: Boolean
    ): SalesIQResult<List<ResourceCategory>>

    fun getDepartments(): SalesIQResult<List<SalesIQResource.Department>>

    fun getDepartmentsForApi(): SalesIQResult<List<ResourceDepartment>>

    fun getRecentlyViewedArticles(
        departmentId: String?,
        categoryId: String?,
        fetchOnlyFromChildCategories: Boolean
    ): SalesIQResult<Flow<List<SalesIQResource.Data>?>>

    fun getRecentlyViewedArticlesFromSearch(): SalesIQResult<Flow<List<SalesIQResource.Data>?>>

    fun getArticles(
        categoryId: String?,
        departmentId: String?,
        searchKey: String?,
        shouldIgnoreCategoryCheck: Boolean,
        shouldSearchFromAll: Boolean
    ): SalesIQResult<Flow<List<SalesIQResource.Data>?>>

    fun getRelatedArticles(exceptionalIds: List<String>, searchKey: String?): SalesIQResult<Flow<List<SalesIQResource.Data>?>>

    fun getArticle(articleId: String): SalesIQResult<Flow<SalesIQResource.Data?>>

    suspend fun getArticleForApi(
        articleId: String,
        fetchWithDefaultLanguageIfArticlesNotExists: Boolean
    ): SalesIQResult<Resource?>

    fun getSingleForApi(articleId: String): SalesIQResult<Flow<Resource?>>

    suspend fun checkArticleExists(articleId: String, fetchFromRemoteIfNotExist: Boolean): SalesIQResult<Boolean>

    suspend fun getArticlesFromRemote(
        departmentId: String?,
        categoryId: String?,
        searchKey: String?,
        page: Int,
        limit: Int,
        includeChildCategoryResources: Boolean
    ): SalesIQResult<List<Resource>>

    suspend fun getArticlesFromRemoteForOldApi(
        departmentId: String?,
        categoryId: String?,
        searchKey: String?,
        page: Int,
        limit: Int
    ): SalesIQResult<List<SalesIQArticle>>

    suspend fun updateLastViewedTime(articleId: String): SalesIQResult<Unit>

    suspend fun updateRecentlyViewedTimeInSearch(articleId: String): SalesIQResult<Unit>

    suspend fun clearAllArticlesAndCategories(): SalesIQResult<Unit>
}
