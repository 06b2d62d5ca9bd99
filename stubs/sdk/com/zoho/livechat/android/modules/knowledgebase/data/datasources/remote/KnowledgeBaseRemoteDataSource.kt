// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.modules.knowledgebase.data.datasources.remote.KnowledgeBaseRemoteDataSource,
// the knowledge-base API. No server here: every call answers as the SDK does offline (response code 600).
package com.zoho.livechat.android.modules.knowledgebase.data.datasources.remote

import com.zoho.livechat.android.modules.common.data.remote.responses.SalesIQResponse
import com.zoho.livechat.android.modules.knowledgebase.data.datasources.remote.entities.ArticleCategoryResponse
import com.zoho.livechat.android.modules.knowledgebase.data.datasources.remote.entities.SalesIQArticleResponse
import com.zoho.livechat.android.modules.knowledgebase.domain.entities.ArticleAction

/**
 * Each call ignores its arguments and returns a failure with response code 600; nothing is fetched
 * or sent.
 */
class KnowledgeBaseRemoteDataSource {

    private fun <T> offline(): SalesIQResponse<T> = SalesIQResponse.failure(
        SalesIQResponse.Error(responseCode = 600, throwable = Throwable("No knowledge-base server")),
    )

    suspend fun getArticleCategories(
        screenName: String,
        appId: String,
        languageCode: String?,
        departmentId: String?,
        parentCategoryId: String?,
    ): SalesIQResponse<List<ArticleCategoryResponse>> = offline()

    suspend fun getArticles(
        screenName: String,
        appId: String,
        departmentId: String?,
        parentCategoryId: String?,
        searchKey: String?,
        page: Int,
        limit: Int,
        shouldIncludeChildCategoryArticles: Boolean = false,
        languageCode: String?,
        isCalledFromResource: Boolean = false,
    ): SalesIQResponse<List<SalesIQArticleResponse>> = offline()

    suspend fun getArticle(
        screenName: String,
        appId: String,
        articleId: String,
        languageCode: String?,
    ): SalesIQResponse<SalesIQArticleResponse> = offline()

    suspend fun voteArticle(
        screenName: String,
        articleId: String,
        action: ArticleAction,
        languageCode: String?,
    ): SalesIQResponse<Unit> = offline()
}
