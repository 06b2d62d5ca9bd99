/*
 * Keeps knowledge-base articles and categories in step between a remote source, a local store and
 * stored preferences, and serves them to callers. Sync methods fetch from the remote source in the
 * SDK language or a given language. When preferences allow it and the response carries certain
 * error codes or has no usable content, they retry once with the default article language. Results
 * are written to the local store: first pages and category lists replace the stored rows for their
 * scope, while later pages and searches are added. Read methods return the local store's flows or
 * lists mapped to domain or API entities, so screens observe what the syncs write. One shared
 * instance comes from getInstance, and its data sources are built lazily on first use.
 */
package com.zoho.livechat.android.modules.knowledgebase.data.repository

import android.app.Application
import com.google.gson.Gson
import com.zoho.livechat.android.config.LDChatConfig
import com.zoho.livechat.android.models.SalesIQArticle
import com.zoho.livechat.android.modules.common.DataModule
import com.zoho.livechat.android.modules.common.data.remote.responses.SalesIQResponse
import com.zoho.livechat.android.modules.common.data.remote.responses.toSalesIQResult
import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.common.result.toSalesIQResult
import com.zoho.livechat.android.modules.common.ui.entities.SalesIQError
import com.zoho.livechat.android.modules.commonpreferences.data.inmemory.CommonPreferencesInMemoryDataSource
import com.zoho.livechat.android.modules.commonpreferences.data.local.CommonPreferencesLocalDataSource
import com.zoho.livechat.android.modules.commonpreferences.data.repositories.mappers.getValue
import com.zoho.livechat.android.modules.commonpreferences.domain.entities.PreferenceKey
import com.zoho.livechat.android.modules.knowledgebase.data.datasources.local.KnowledgeBaseLocalDataSource
import com.zoho.livechat.android.modules.knowledgebase.data.datasources.local.entities.ArticleEntity
import com.zoho.livechat.android.modules.knowledgebase.data.datasources.remote.KnowledgeBaseRemoteDataSource
import com.zoho.livechat.android.modules.knowledgebase.data.datasources.remote.entities.ArticleCategoryResponse
import com.zoho.livechat.android.modules.knowledgebase.data.datasources.remote.entities.SalesIQArticleResponse
import com.zoho.livechat.android.modules.knowledgebase.data.repository.mapper.toApiEntity
import com.zoho.livechat.android.modules.knowledgebase.data.repository.mapper.toDomainEntity
import com.zoho.livechat.android.modules.knowledgebase.data.repository.mapper.toOldApiEntity
import com.zoho.livechat.android.modules.knowledgebase.data.repository.mapper.toRoomEntity
import com.zoho.livechat.android.modules.knowledgebase.domain.entities.ArticleAction
import com.zoho.livechat.android.modules.knowledgebase.domain.entities.SalesIQResource
import com.zoho.livechat.android.modules.knowledgebase.domain.repository.BaseArticlesRepository
import com.zoho.livechat.android.modules.knowledgebase.ui.entities.Resource
import com.zoho.livechat.android.modules.knowledgebase.ui.entities.ResourceCategory
import com.zoho.livechat.android.modules.knowledgebase.ui.entities.ResourceDepartment
import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.salesiqembed.ktx.isNotNull
import com.zoho.salesiqembed.ktx.isNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

/**
 * The constructor is private, so instances come only from getInstance in the companion, which
 * keeps a single shared repository per process.
 */
internal class ArticlesRepository private constructor(application: Application) : BaseArticlesRepository {

    /**
     * Built on first access, so getting the repository does no data-source setup until a method
     * needs the remote source.
     */
    private val knowledgeBaseRemoteDataSource by lazy {
        createKnowledgeBaseRemoteDataSource()
    }
    private val knowledgeBaseLocalDataSource by lazy {
        createKnowledgeBaseLocalDataSource(application)
    }
    private val commonPreferencesLocalDataSource by lazy {
        createCommonPreferencesLocalDataSource(application)
    }
    /**
     * Read from DataModule on every access and passed to the article mappers, which need it to
     * build domain and API entities.
     */
    internal val gson: Gson get() = DataModule.getGson()

    /**
     * These three getters read preferences again on every access instead of caching. Category
     * requests send appId (the lsid preference), while article requests send encryptedAppId (the
     * appId preference).
     */
    private val screenName: String? get() = commonPreferencesLocalDataSource.screenName
    private val encryptedAppId: String? get() = commonPreferencesLocalDataSource.appId
    private val appId: String? get() = commonPreferencesLocalDataSource.lsid

    /**
     * Looked up from the singleton on each use. It holds the next page number per sync key and the
     * list of article ids whose sync has completed.
     */
    private val commonPreferencesInMemoryDataSource: CommonPreferencesInMemoryDataSource get() = CommonPreferencesInMemoryDataSource.getInstance()


    /**
     * Fetches categories for a department and parent category in the SDK language and replaces the
     * stored categories for that scope. It returns success(true) when some category has articles
     * or children. Otherwise it leaves the decision to handleArticleCategoryFallback, which may
     * retry in the default language. It returns a failure without any request when screenName or
     * appId is null.
     */
    override suspend fun syncArticleCategories(
        departmentId: String?,
        parentCategoryId: String?,
        hasNoArticles: Boolean
    ): SalesIQResult<Boolean> {
        if (screenName.isNotNull() && appId.isNotNull()) {
            val result = knowledgeBaseRemoteDataSource.getArticleCategories(
                screenName = screenName!!,
                appId = appId!!,
                languageCode = getLanguageCodeForArticles(),
                departmentId = departmentId,
                parentCategoryId = parentCategoryId
            )
            if (result.isSuccess()) {
                val categories = result.data

                // When the caller says the scope has no articles, the stored articles for this
                // department and parent are replaced with an empty list before the categories are
                // written. The department id is considered only when the category classifier is
                // off.
                if (hasNoArticles) {
                    knowledgeBaseLocalDataSource.clearAndInsertArticles(
                        departmentId = departmentId,
                        parentCategoryId = parentCategoryId,
                        article = emptyList<ArticleEntity>(),
                        shouldConsiderDepartmentId = !commonPreferencesLocalDataSource.isArticleCategoryClassifierEnabled
                    )
                }

                // The stored categories are replaced with this response even when no category has
                // content; a default-language retry may replace them again.
                insertArticleCategories(
                    departmentId = departmentId,
                    parentCategoryId = parentCategoryId,
                    categories = categories
                )
                // Reaching the return means at least one category matched, so the result is
                // success(true). For example, counts (articles 0, children 0) and (3, 0) give
                // true.
                result.data?.let {
                    if (it.any { category -> category.articlesCount > 0 || category.childrenCount > 0 }) {
                        val hasUpdatedCategories = it.firstOrNull { category -> category.articlesCount > 0 || category.childrenCount > 0 } != null
                        return SalesIQResult.success(hasUpdatedCategories)
                    }
                }
            }
            return handleArticleCategoryFallback(result, departmentId, parentCategoryId)
        }
        return SalesIQResult.failure(Throwable("Screen name or app Id is null"))
    }

    /**
     * Runs after a failed response or one with no category holding content. It retries in the
     * default language only when shouldNeedToMakeFallbackArticleCategoryCall agrees. A successful
     * retry replaces the stored categories, tagged with the default language, and yields whether
     * any category has content. A failed retry yields a failure.
     */
    private suspend fun handleArticleCategoryFallback(
        result: SalesIQResponse<List<ArticleCategoryResponse>>,
        departmentId: String?,
        parentCategoryId: String?
    ): SalesIQResult<Boolean> {
        // An error or a successful response that does not qualify for the default-language retry
        // ends here. A successful response reaching this method had no category with articles or
        // children.
        if (result.error != null && !shouldNeedToMakeFallbackArticleCategoryCall(result)) {
            // The remote error becomes a failed result; map { false } only sets the value type.
            return result.error!!.toSalesIQResult<Boolean>().map { false }
        }
        if (result.isSuccess() && !shouldNeedToMakeFallbackArticleCategoryCall(result)) {
            return SalesIQResult.success(false)
        }
        // screenName!! and appId!! rely on syncArticleCategories having checked both for null.
        val fallbackResponse = knowledgeBaseRemoteDataSource.getArticleCategories(
            screenName = screenName!!,
            appId = appId!!,
            languageCode = commonPreferencesLocalDataSource.getDefaultLanguageForArticles(),
            departmentId = departmentId,
            parentCategoryId = parentCategoryId
        )
        if (fallbackResponse.isSuccess()) {
            val categories = fallbackResponse.data
            // The true flag makes insertArticleCategories store these rows under the default
            // language code rather than the SDK language.
            insertArticleCategories(
                departmentId = departmentId,
                parentCategoryId = parentCategoryId,
                categories = categories,
                isDataReceivedFromFallbackHandling = true
            )
        }
        return if (fallbackResponse.isSuccess()) {
            val hasUpdatedCategories = fallbackResponse.data?.firstOrNull { category -> category.articlesCount > 0 || category.childrenCount > 0 } != null
            SalesIQResult.success(hasUpdatedCategories)
        } else {
            fallbackResponse.error!!.toSalesIQResult<Boolean>().map { false }
        }
    }

    /**
     * Returns true only when preferences allow the default language. It also needs either one of
     * three language-related error codes, or a success whose list is empty or has no category with
     * articles or children. A success with a null list gives false: isEmpty() == true and any {}
     * == false are both false against null. A success with every count at zero gives true.
     */
    private fun shouldNeedToMakeFallbackArticleCategoryCall(response: SalesIQResponse<List<ArticleCategoryResponse>>): Boolean {
        val canUseDefaultLanguageForArticles = commonPreferencesLocalDataSource.canUseDefaultLanguageForArticles
        return canUseDefaultLanguageForArticles && (
                response.error?.code == SalesIQError.KnowledgeBase.LanguageNotEnabled.code ||
                        response.error?.code == SalesIQError.KnowledgeBase.UnsupportedArticleLanguageCode.code ||
                        response.error?.code == SalesIQError.KnowledgeBase.InvalidArticleLanguageId.code ||
                        (
                                response.isSuccess() && (
                                        response.data?.isEmpty() == true ||
                                                response.data?.any { category -> category.articlesCount > 0 || category.childrenCount > 0 } == false
                                        )
                                )
                )
    }

    /**
     * Replaces the stored categories of one department and parent scope. The language code written
     * with them is the default article language for retry data, and otherwise the SDK language,
     * since getLanguageCodeForArticles is called with a null code.
     */
    private suspend fun insertArticleCategories(
        departmentId: String?,
        parentCategoryId: String?,
        categories: List<ArticleCategoryResponse>?,
        isDataReceivedFromFallbackHandling: Boolean = false
    ) {
        knowledgeBaseLocalDataSource.clearAndInsertArticleCategories(
            departmentId = departmentId,
            parentCategoryId = parentCategoryId,
            categories = categories.toRoomEntity(getLanguageCodeForArticles(null, isDataReceivedFromFallbackHandling)),
            shouldConsiderDepartmentId = !commonPreferencesLocalDataSource.isArticleCategoryClassifierEnabled
        )
    }

    /**
     * Fetches one page of articles for a department, category and optional search, stores it, and
     * returns success(true) when any returned article is enabled. Unfiltered requests retry in the
     * default language on failure or on an empty page. Page 1 without a search replaces the stored
     * articles for the scope, while other pages and searches are inserted alongside. It fails
     * without a request when screenName or appId is null.
     */
    override suspend fun syncArticles(
        departmentId: String?,
        categoryId: String?,
        searchQuery: String?,
        isInitialCall: Boolean,
        languageCode: String?
    ): SalesIQResult<Boolean> {
        if (screenName.isNotNull() && appId.isNotNull()) {
            // getSyncKey skips null and empty parts. For example, ("d1", "c1", null) gives "d1_c1"
            // and (null, "c1", "") gives "c1".
            val syncKey = getSyncKey(departmentId, categoryId, searchQuery)

            // Parsed as if (isInitialCall) 1 else (map[syncKey] ?: 1), so a key with no stored
            // page also starts at 1.
            val page = if (isInitialCall) 1 else commonPreferencesInMemoryDataSource.nextArticlesSyncPageNumbers[syncKey] ?: 1

            // A null languageCode resolves to the SDK language here; getArticlesResponseFromRemote
            // resolves it again to the same value.
            var response = getArticlesResponseFromRemote(
                departmentId,
                categoryId,
                searchQuery,
                page,
                languageCode = getLanguageCodeForArticles(languageCode)
            )
            // Search requests keep their first response; only category or department listings get
            // the default-language retry.
            if (searchQuery.isNullOrEmpty()) {
                if (!response.isSuccess()) {
                    // A failure without an error gets a placeholder with code -1.
                    // onArticleSyncFailure treats that code as not language-related and returns
                    // the response unchanged.
                    val error = response.error ?: SalesIQResponse.Error(
                        errorResponse = SalesIQResponse.Error.ErrorResponse(SalesIQResponse.Error.ErrorResponse.Error(-1, "Error is null"))
                    )
                    response = onArticleSyncFailure(error, response, departmentId, categoryId, searchQuery, page)
                }
                // An empty success is passed on with a null error, which onArticleSyncFailure
                // accepts for a retry. This check also runs on the result of the retry above, so
                // an empty retry result leads to one more default-language request.
                if (response.isSuccess() && response.data?.isEmpty() == true) {
                    response = onArticleSyncFailure(null, response, departmentId, categoryId, searchQuery, page)
                }
            }

            if (response.isSuccess()) {
                val articles = response.data
                // Only the first page of an unfiltered listing clears the scope. Later pages and
                // search results are added, so a search does not remove the stored category
                // listing.
                if (page == 1 && searchQuery.isNullOrEmpty()) {
                    knowledgeBaseLocalDataSource.clearAndInsertArticles(
                        departmentId = departmentId,
                        parentCategoryId = categoryId,
                        article = articles.toRoomEntity(),
                        shouldConsiderDepartmentId = !commonPreferencesLocalDataSource.isArticleCategoryClassifierEnabled
                    )
                } else {
                    knowledgeBaseLocalDataSource.insertArticles(articles.toRoomEntity())
                }
            }
            return if (response.isSuccess()) {
                // An article whose enabled flag is null counts as not enabled, so a page of such
                // articles gives success(false).
                val hasEnabledArticles = response.data?.firstOrNull { article -> article.enabled == true } != null
                SalesIQResult.success(hasEnabledArticles)
            } else {
                response.error!!.toSalesIQResult<Boolean>().map { false }
            }
        } else {
            return SalesIQResult.failure(Throwable("Screen name or app Id is null"))
        }
    }

    /**
     * Decides whether a failed or empty article page is re-requested in the default language. The
     * original response is returned unless preferences allow the default language and the error is
     * null, LanguageNotEnabled or InvalidLanguageCode. Otherwise the same page and limit are
     * fetched again in the default language. The accepted codes differ from those used for
     * categories.
     */
    private suspend fun onArticleSyncFailure(
        error: SalesIQResponse.Error?,
        result: SalesIQResponse<List<SalesIQArticleResponse>>,
        departmentId: String?,
        categoryId: String?,
        searchQuery: String?,
        page: Int = 1,
        limit: Int = 99,
        preventSyncListValidation: Boolean = false
    ): SalesIQResponse<List<SalesIQArticleResponse>> {
        if (!commonPreferencesLocalDataSource.canUseDefaultLanguageForArticles) return result
        if (error != null && error.code != SalesIQError.KnowledgeBase.LanguageNotEnabled.code && error.code != SalesIQError.KnowledgeBase.InvalidLanguageCode.code) {
            return result
        }
        val defaultLanguageCode = getLanguageCodeForArticles(null, true)
        return getArticlesResponseFromRemote(departmentId, categoryId, searchQuery, page, limit, defaultLanguageCode, preventSyncListValidation)
    }

    /**
     * Sends the article-list request with encryptedAppId and without child-category articles,
     * passing preventSyncListValidation as isCalledFromResource. The `!!` on screenName and
     * encryptedAppId relies on callers having checked screenName.
     */
    private suspend fun getArticlesResponseFromRemote(
        departmentId: String?,
        categoryId: String?,
        searchQuery: String?,
        page: Int = 1,
        limit: Int = 99,
        languageCode: String?,
        preventSyncListValidation: Boolean = false
    ): SalesIQResponse<List<SalesIQArticleResponse>> {
        return knowledgeBaseRemoteDataSource.getArticles(
            screenName = screenName!!,
            appId = encryptedAppId!!,
            departmentId = departmentId,
            parentCategoryId = categoryId,
            searchKey = searchQuery,
            page = page,
            limit = limit,
            shouldIncludeChildCategoryArticles = false,
            languageCode = getLanguageCodeForArticles(languageCode),
            isCalledFromResource = preventSyncListValidation
        )
    }

    /**
     * Sends a vote or view action for an article. On success, Liked and Disliked also record the
     * rating locally, and every successful action increments the stored view count for that
     * action. A null screenName fails before any request.
     */
    override suspend fun performAction(articleId: String, languageCode: String?, action: ArticleAction): SalesIQResult<Unit> {
        if (screenName.isNull()) {
            return SalesIQResponse.failure<Unit>(Throwable("Screen name is null")).toSalesIQResult()
        }

        val result = knowledgeBaseRemoteDataSource.voteArticle(screenName!!, articleId, action, getLanguageCodeForArticles(languageCode))

        if (result.isSuccess()) {
            if (action == ArticleAction.Liked || action == ArticleAction.Disliked) {
                knowledgeBaseLocalDataSource.updateRatedTyped(articleId, action.value)
            }
            knowledgeBaseLocalDataSource.incrementViewCount(articleId, action)
        }

        return result.mapData { Unit }.toSalesIQResult()
    }

    /**
     * Delegates to syncAndGetSingleArticleResponse and drops the article data, keeping only
     * success or the error.
     */
    override suspend fun syncArticle(articleId: String): SalesIQResult<Unit> {
        return syncAndGetSingleArticleResponse(articleId).mapData { Unit }.toSalesIQResult()
    }

    /**
     * Fetches one article in the SDK language, or in the default language when isCalledAsFallback
     * is set, and stores it on success. The screenName!! relies on the caller having checked it.
     */
    private suspend fun getArticleResponse(articleId: String, isCalledAsFallback: Boolean = false): SalesIQResponse<SalesIQArticleResponse> {
        if (encryptedAppId.isNotNull()) {
            val articleResponse = knowledgeBaseRemoteDataSource.getArticle(
                screenName!!,
                encryptedAppId!!,
                articleId,
                languageCode = getLanguageCodeForArticles(null, isCalledAsFallback)
            )

            if (articleResponse.isSuccess()) { //On success
                val articles = articleResponse.data
                knowledgeBaseLocalDataSource.insertArticles(listOf(articles.toRoomEntity()), true)
            }

            return articleResponse
        } else {
            return SalesIQResponse.failure(Throwable("App Id must be non-null"))
        }
    }

    /**
     * With isCalledAsFallback set, the default article language wins and any languageCode is
     * ignored. Otherwise the given code is used, then the SDK language. For example, ("fr", false)
     * gives "fr", (null, false) gives the SDK language, and ("fr", true) gives the default
     * language.
     */
    private fun getLanguageCodeForArticles(languageCode: String? = null, isCalledAsFallback: Boolean = false): String? {
        return if (isCalledAsFallback) commonPreferencesLocalDataSource.getDefaultLanguageForArticles() else languageCode ?: commonPreferencesLocalDataSource.getSDKLanguage()
    }

    /**
     * This getter and the five below read one preference inside runCatching; any exception is
     * logged and returned as a failed result instead of being thrown.
     */
    override fun isArticleDepartmentClassifierEnabled(): SalesIQResult<Boolean> {
        return runCatching {
            commonPreferencesLocalDataSource.isArticleDepartmentClassifierEnabled
        }
            .onFailure { LiveChatUtil.log(it) }
            .toSalesIQResult()
    }

    override fun isArticleCategoryClassifierEnabled(): SalesIQResult<Boolean> {
        return runCatching {
            commonPreferencesLocalDataSource.isArticleCategoryClassifierEnabled
        }
            .onFailure { LiveChatUtil.log(it) }
            .toSalesIQResult()
    }

    override fun canShowAuthorProfileInArticle(): SalesIQResult<Boolean> {
        return runCatching {
            commonPreferencesLocalDataSource.canShowAuthorProfileInArticle
        }
            .onFailure { LiveChatUtil.log(it) }
            .toSalesIQResult()
    }

    override fun canUseDefaultLanguage(): SalesIQResult<Boolean> {
        return runCatching {
            commonPreferencesLocalDataSource.canUseDefaultLanguageForArticles
        }
            .onFailure { LiveChatUtil.log(it) }
            .toSalesIQResult()
    }

    /**
     * The default language may be null; that null is passed through as a successful value.
     */
    override fun getDefaultLanguageForArticles(): SalesIQResult<String?> {
        return runCatching {
            commonPreferencesLocalDataSource.getDefaultLanguageForArticles()
        }
            .onFailure { LiveChatUtil.log(it) }
            .toSalesIQResult()
    }

    override fun allowLikeOrDisLikeArticle(): SalesIQResult<Boolean> {
        return runCatching {
            commonPreferencesLocalDataSource.allowLikeOrDisLikeArticle
        }
            .onFailure { LiveChatUtil.log(it) }
            .toSalesIQResult()
    }

    /**
     * Observes stored categories filtered by search key, parent and department. Each emitted list
     * is mapped to domain categories, and a null emission stays null.
     */
    override fun getArticleCategories(
        parentCategoryId: String?,
        departmentId: String?,
        searchKey: String
    ): SalesIQResult<Flow<List<SalesIQResource.Category>?>> {
        return knowledgeBaseLocalDataSource.getArticleCategories(
            searchKey = searchKey,
            parentCategoryId = parentCategoryId,
            departmentId = departmentId
        ).map { categoriesFlow ->
            categoriesFlow.map { categories -> categories?.toDomainEntity() }
        }
    }

    /**
     * Returns categories for the public API. With fetchFromRemote and both ids present, it fetches
     * remotely, retries in the default language when the fallback rule matches, and replaces the
     * stored scope on success. Every other path ends in a local read that ignores article and
     * child counts.
     */
    override suspend fun getArticleCategories(
        parentCategoryId: String?,
        departmentId: String?,
        fetchFromRemote: Boolean
    ): SalesIQResult<List<ResourceCategory>> {
        if (fetchFromRemote && screenName.isNotNull() && appId.isNotNull()) {
            val result = knowledgeBaseRemoteDataSource.getArticleCategories(
                screenName = screenName!!,
                appId = appId!!,
                languageCode = getLanguageCodeForArticles(),
                departmentId = departmentId,
                parentCategoryId = parentCategoryId
            )

            // The same flag decides whether a second request is made and whether the stored rows
            // are tagged with the default language.
            val canMakeFallbackCall = shouldNeedToMakeFallbackArticleCategoryCall(result)

            // When a retry is made, its result replaces the first response entirely, even if the
            // retry fails.
            val fallbackResponse = if (canMakeFallbackCall) {
                knowledgeBaseRemoteDataSource.getArticleCategories(
                    screenName = screenName!!,
                    appId = appId!!,
                    languageCode = getLanguageCodeForArticles(null, true),
                    departmentId = departmentId,
                    parentCategoryId = parentCategoryId
                )
            } else result

            if (fallbackResponse.isSuccess()) {
                insertArticleCategories(
                    departmentId = departmentId,
                    parentCategoryId = parentCategoryId,
                    categories = fallbackResponse.data,
                    isDataReceivedFromFallbackHandling = canMakeFallbackCall
                )
            } else if (fallbackResponse.error?.responseCode != 600) {
                // Any failure other than response code 600 is passed on; 600 falls back to the stored categories
                return fallbackResponse.mapData { it.data?.toApiEntity() ?: emptyList() }.toSalesIQResult()
            }
        }

        return getArticleCategoriesIgnoringCountConstraint(parentCategoryId, departmentId)
    }

    /**
     * Reads stored categories with the count check turned off, so categories without articles or
     * children are included. Only the first emission of the flow is taken, giving a snapshot
     * rather than a live list. No data gives success with an empty list.
     */
    private suspend fun getArticleCategoriesIgnoringCountConstraint(
        parentCategoryId: String?,
        departmentId: String?
    ): SalesIQResult<List<ResourceCategory>> {
        return knowledgeBaseLocalDataSource.getArticleCategories(
            parentCategoryId = parentCategoryId,
            departmentId = departmentId,
            searchKey = null,
            shouldIgnoreCountCheck = true
        ).data
            ?.firstOrNull()
            ?.toApiEntity()
            .let { SalesIQResult.success(it ?: emptyList()) }
    }

    override fun getDepartments(): SalesIQResult<List<SalesIQResource.Department>> {
        return runCatching {
            commonPreferencesLocalDataSource.resourceDepartments
        }
            .onFailure { LiveChatUtil.log(it) }
            .toSalesIQResult()
    }

    /**
     * Keeps only the id and name of each stored resource department.
     */
    override fun getDepartmentsForApi(): SalesIQResult<List<ResourceDepartment>> {
        return runCatching {
            commonPreferencesLocalDataSource.resourceDepartments.map { ResourceDepartment(id = it.id, name = it.name) }
        }
            .onFailure { LiveChatUtil.log(it) }
            .toSalesIQResult()
    }

    /**
     * Observes recently viewed articles, limited to the stored resource department ids. The
     * department id filter applies only when the category classifier is off.
     */
    override fun getRecentlyViewedArticles(
        departmentId: String?,
        categoryId: String?,
        fetchOnlyFromChildCategories: Boolean
    ): SalesIQResult<Flow<List<SalesIQResource.Data>?>> {
        val shouldConsiderDepartmentId = !commonPreferencesLocalDataSource.isArticleCategoryClassifierEnabled
        val resourceDepartmentList = getResourceDepartmentIds()
        // An unset limit preference gives 5; the data!! assumes getInt always returns a value.
        val limit = commonPreferencesLocalDataSource.getInt(PreferenceKey.KnowledgeBaseRecentlyViewedLimit.getValue(), 5).data!!
        return knowledgeBaseLocalDataSource.getRecentlyViewedArticles(
            departmentId,
            categoryId,
            fetchOnlyFromChildCategories,
            shouldConsiderDepartmentId,
            resourceDepartmentList,
            limit
        ).map { articlesFlow ->
            articlesFlow.map { articles -> articles?.toDomainEntity(gson) }
        }
    }

    /**
     * Observes articles recently viewed from search, restricted to the stored resource department
     * ids, and maps each list with gson.
     */
    override fun getRecentlyViewedArticlesFromSearch(): SalesIQResult<Flow<List<SalesIQResource.Data>?>> {
        val resourceDepartmentList = getResourceDepartmentIds()
        return knowledgeBaseLocalDataSource.getRecentlyViewedArticlesFromSearch(resourceDepartmentList).map { articlesFlow ->
            articlesFlow.map { articles -> articles?.toDomainEntity(gson) }
        }
    }

    /**
     * Observes stored articles under the given filters and the stored resource department ids; the
     * remote source is not contacted.
     */
    override fun getArticles(
        categoryId: String?,
        departmentId: String?,
        searchKey: String?,
        shouldIgnoreCategoryCheck: Boolean,
        shouldSearchFromAll: Boolean
    ): SalesIQResult<Flow<List<SalesIQResource.Data>?>> {
        val resourceDepartmentList = getResourceDepartmentIds()
        return knowledgeBaseLocalDataSource.getArticles(
            categoryId,
            departmentId,
            searchKey,
            shouldIgnoreCategoryCheck,
            shouldSearchFromAll,
            resourceDepartmentList
        ).map { articlesFlow ->
            articlesFlow.map { articles -> articles?.toDomainEntity(gson) }
        }
    }

    /**
     * Articles whose ids appear in exceptionalIds are left out of the related-article results.
     */
    override fun getRelatedArticles(exceptionalIds: List<String>, searchKey: String?): SalesIQResult<Flow<List<SalesIQResource.Data>?>> {
        val resourceDepartmentList = getResourceDepartmentIds()
        return knowledgeBaseLocalDataSource.getRelatedArticles(exceptionalIds, searchKey, resourceDepartmentList).map { flow ->
            flow.map { articles -> articles?.toDomainEntity(gson) }
        }
    }

    override fun getArticle(articleId: String): SalesIQResult<Flow<SalesIQResource.Data?>> {
        return knowledgeBaseLocalDataSource.getArticle(articleId).map { articleFlow ->
            articleFlow.map { article -> article?.toDomainEntity(gson) }
        }
    }

    /**
     * Syncs the article first, then checks the local copy without another lookup. An enabled
     * stored article is returned from its first local emission, mapped for the API. Otherwise the
     * sync response's error, or its success, comes back with null data. When the row exists,
     * checkArticleExists also calls syncArticle again.
     */
    override suspend fun getArticleForApi(
        articleId: String,
        fetchWithDefaultLanguageIfArticlesNotExists: Boolean
    ): SalesIQResult<Resource?> {
        val articleResponse = syncAndGetSingleArticleResponse(articleId)

        // checkArticleExists gives data true only for a stored, enabled article. A disabled
        // article produces a failure, so this takes the else branch.
        return if (checkArticleExists(articleId, false).data == true) {
            val articles = knowledgeBaseLocalDataSource.getArticle(articleId).data ?: return SalesIQResult.success(null)
            SalesIQResult.success(articles.firstOrNull()?.toApiEntity(gson))
        } else {
            articleResponse.mapData { null }.toSalesIQResult()
        }
    }

    /**
     * Fetches one article in the SDK language and retries in the default language for four error
     * codes when preferences allow. A disabled article, or an InvalidResource error after the
     * retry, deletes the stored row and removes the id from the in-memory completion list. A
     * success whose article is not enabled becomes a 400 failure with the InvalidResource code.
     * For example, a success with enabled = false deletes the row and returns "Article
     * unavailable".
     */
    private suspend fun syncAndGetSingleArticleResponse(articleId: String): SalesIQResponse<SalesIQArticleResponse> {
        if (screenName.isNull() || encryptedAppId.isNull()) {
            return SalesIQResponse.failure(Throwable("Screen name is null"))
        }

        var articleResponse = getArticleResponse(articleId)
        if (!articleResponse.isSuccess()) {
            val error = articleResponse.error
            if (commonPreferencesLocalDataSource.canUseDefaultLanguageForArticles && (
                        error?.code == SalesIQError.KnowledgeBase.LanguageNotEnabled.code ||
                                error?.code == SalesIQError.KnowledgeBase.UnsupportedArticleLanguageCode.code ||
                                error?.code == SalesIQError.KnowledgeBase.InvalidResource.code ||
                                error?.code == SalesIQError.KnowledgeBase.InvalidArticleLanguageId.code
                        )
            ) {
                articleResponse = getArticleResponse(articleId, true)
            }
        } else {
            // A successful first response was already stored by getArticleResponse and is inserted
            // again here. A retried response is stored only inside getArticleResponse.
            articleResponse.data?.toRoomEntity()?.let {
                knowledgeBaseLocalDataSource.insertArticles(listOf(it), true)
            }
        }

        // This checks the final response, so a retry that still reports InvalidResource also
        // removes the stored article.
        if (articleResponse.data?.enabled == false || articleResponse.error?.code == SalesIQError.KnowledgeBase.InvalidResource.code) {
            commonPreferencesInMemoryDataSource.articleIdsSyncCompletionList.remove(articleId)
            knowledgeBaseLocalDataSource.deleteArticle(articleId)
        }

        if (articleResponse.isSuccess() && articleResponse.data?.enabled != true) {
            return SalesIQResponse.failure(
                SalesIQResponse.Error(
                    400,
                    SalesIQResponse.Error.ErrorResponse(
                        SalesIQResponse.Error.ErrorResponse.Error(SalesIQError.KnowledgeBase.InvalidResource.code, "Article unavailable")
                    ),
                    Throwable("Article unavailable")
                )
            )
        }
        return articleResponse
    }

    /**
     * Observes the stored article mapped to the API entity; null is emitted when the row is
     * absent.
     */
    override fun getSingleForApi(articleId: String): SalesIQResult<Flow<Resource?>> {
        return knowledgeBaseLocalDataSource.getArticle(articleId).map { articleFlow ->
            articleFlow.map { article -> article?.toApiEntity(gson) }
        }
    }

    /**
     * Answers whether an article exists and is enabled. It uses the local row first; only when
     * that is missing and encryptedAppId is set does it fetch remotely, retrying in the default
     * language for three codes and storing any success. A found article gives success(true) when
     * enabled and failure code 1001 otherwise. With no article, the remote error is returned.
     */
    override suspend fun checkArticleExists(articleId: String, fetchFromRemoteIfNotExist: Boolean): SalesIQResult<Boolean> {
        var article = knowledgeBaseLocalDataSource.getArticle(articleId).data?.firstOrNull()
        var articleResponse: SalesIQResponse<SalesIQArticleResponse>? = null
        if (encryptedAppId.isNotNull()) {
            if (article.isNull()) {
                articleResponse = knowledgeBaseRemoteDataSource.getArticle(
                    screenName!!,
                    encryptedAppId!!,
                    articleId,
                    languageCode = getLanguageCodeForArticles()
                )
                if (articleResponse.isSuccess()) {
                    article = articleResponse.data.toRoomEntity()
                    knowledgeBaseLocalDataSource.insertArticles(listOf(article))
                }
                if (!articleResponse.isSuccess() && commonPreferencesLocalDataSource.canUseDefaultLanguageForArticles && (
                                articleResponse.error?.code == SalesIQError.KnowledgeBase.LanguageNotEnabled.code ||
                                        articleResponse.error?.code == SalesIQError.KnowledgeBase.InvalidResource.code ||
                                        articleResponse.error?.code == SalesIQError.KnowledgeBase.InvalidLanguageCode.code
                                )
                ) {
                    articleResponse = knowledgeBaseRemoteDataSource.getArticle(
                        screenName!!,
                        encryptedAppId!!,
                        articleId,
                        languageCode = getLanguageCodeForArticles(null, true)
                    )
                    if (articleResponse.isSuccess()) {
                        article = articleResponse.data.toRoomEntity()
                        knowledgeBaseLocalDataSource.insertArticles(listOf(article))
                    }
                }
            } else {
                // A stored article is re-synced, but the enabled check below still uses the copy
                // read before this call, and the sync result is ignored.
                syncArticle(articleId)
            }
        }

        return if (article != null) {
            if (article.enabled == true) {
                SalesIQResult.success(true)
            } else {
                SalesIQResult.failure(
                    SalesIQResult.Error(
                        "Article not enabled",
                        1001,
                        Throwable("Article not enabled")
                    )
                )
            }
        } else {
            // articleResponse is null here only when encryptedAppId was null, because a missing
            // local row with an app id always triggers a request.
            articleResponse?.mapData { false }?.toSalesIQResult() ?: SalesIQResult.failure(Throwable("App Id may be null"))
        }
    }

    /**
     * Fetches a page of articles for the public API, optionally including child-category articles,
     * and adds them to the store without clearing any scope. Unfiltered requests get the same
     * default-language retry as syncArticles. On success, it reads the stored rows for the
     * returned ids and maps those. It fails with code -1 when screenName or encryptedAppId is
     * null.
     */
    override suspend fun getArticlesFromRemote(
        departmentId: String?,
        categoryId: String?,
        searchKey: String?,
        page: Int,
        limit: Int,
        includeChildCategoryResources: Boolean
    ): SalesIQResult<List<Resource>> {
        if (screenName.isNotNull() && encryptedAppId.isNotNull()) {
            var response = knowledgeBaseRemoteDataSource.getArticles(
                screenName = screenName!!,
                appId = encryptedAppId!!,
                departmentId = departmentId,
                parentCategoryId = categoryId,
                searchKey = searchKey,
                page = page,
                limit = limit,
                languageCode = getLanguageCodeForArticles(),
                shouldIncludeChildCategoryArticles = includeChildCategoryResources,
                isCalledFromResource = true
            )
            if (searchKey.isNullOrEmpty()) {
                if (!response.isSuccess()) {
                    val error = response.error ?: SalesIQResponse.Error(
                        errorResponse = SalesIQResponse.Error.ErrorResponse(SalesIQResponse.Error.ErrorResponse.Error(-1, "Error is null"))
                    )
                    response = onArticleSyncFailure(error, response, departmentId, categoryId, searchKey, page, limit, true)
                }
                if (response.isSuccess() && response.data?.isEmpty() == true) {
                    // The same empty-page retry as in syncArticles, with the caller's limit and
                    // isCalledFromResource set.
                    response = onArticleSyncFailure(response.error, response, departmentId, categoryId, searchKey, page, limit, true)
                }
            }

            if (response.isSuccess()) {
                knowledgeBaseLocalDataSource.insertArticles(response.data.toRoomEntity())
            }
            // Ids are taken from the final response, so after a retry they come from the
            // default-language page.
            val articleIds = response.data?.map { it.id } ?: emptyList()
            if (!response.isSuccess()) {
                return response.mapData { it.data?.toRoomEntity()?.toApiEntity(gson) ?: emptyList() }.toSalesIQResult() // If failed, no need to proceed below code and we can send errorData
            }
            // The result comes from the local store, so a returned id without a stored row is
            // absent from the list.
            val data = knowledgeBaseLocalDataSource.getArticles(articleIds).data?.toApiEntity(gson) ?: emptyList()
            return SalesIQResult.success(data)
        }

        return SalesIQResult.failure(SalesIQResult.Error("Screen name or app Id is null", -1))
    }

    /**
     * The older API variant: one request with no default-language retry, mapped to SalesIQArticle.
     * Returned data is stored even when the response is not a success.
     */
    override suspend fun getArticlesFromRemoteForOldApi(
        departmentId: String?,
        categoryId: String?,
        searchKey: String?,
        page: Int,
        limit: Int
    ): SalesIQResult<List<SalesIQArticle>> {
        if (screenName.isNotNull() && encryptedAppId.isNotNull()) {
            val response = knowledgeBaseRemoteDataSource.getArticles(
                screenName = screenName!!,
                appId = encryptedAppId!!,
                departmentId = departmentId,
                parentCategoryId = categoryId,
                searchKey = searchKey,
                page = page,
                limit = limit,
                languageCode = getLanguageCodeForArticles(),
                isCalledFromResource = true
            )

            response.data?.toRoomEntity()?.let {
                knowledgeBaseLocalDataSource.insertArticles(it)
            }
            val articleIds = response.data?.map { it.id } ?: emptyList()
            if (!response.isSuccess()) {
                return response.mapData { it.data?.toRoomEntity()?.toOldApiEntity() ?: emptyList() }.toSalesIQResult() // If failed, no need to proceed below code and we can send errorData
            }
            val data = knowledgeBaseLocalDataSource.getArticles(articleIds).data?.toOldApiEntity() ?: emptyList()
            return SalesIQResult.success(data)
        }

        return SalesIQResult.failure(SalesIQResult.Error("Screen name or app Id is null", -1))
    }

    /**
     * The viewed time uses server time from LDChatConfig rather than the device clock.
     */
    override suspend fun updateLastViewedTime(articleId: String): SalesIQResult<Unit> {
        return knowledgeBaseLocalDataSource.updateLastViewedTime(articleId = articleId, lastViewedTime = LDChatConfig.getServerTime())
    }

    override suspend fun updateRecentlyViewedTimeInSearch(articleId: String): SalesIQResult<Unit> {
        return knowledgeBaseLocalDataSource.updateRecentlyViewedTimeInSearch(articleId = articleId, recentlyViewedTime = LDChatConfig.getServerTime())
    }

    /**
     * The in-memory state, such as page numbers and completion lists, is cleared before the stored
     * articles and categories, and the result of the local clear is returned.
     */
    override suspend fun clearAllArticlesAndCategories(): SalesIQResult<Unit> {
        commonPreferencesInMemoryDataSource.clearArticleAndCategoriesData()
        return knowledgeBaseLocalDataSource.clearAllArticlesAndCategories()
    }

    /**
     * Joins the non-empty parts with "_", so (null, null, null) gives an empty key shared by all
     * unfiltered, department-less syncs.
     */
    private fun getSyncKey(departmentId: String?, categoryId: String?, searchQuery: String? = null): String {
        return listOf(departmentId, categoryId, searchQuery).filterNot { it.isNullOrEmpty() }.joinToString("_")
    }

    /**
     * Only the ids of the stored resource departments are kept; they restrict every local article
     * query above.
     */
    private fun getResourceDepartmentIds(): List<String> {
        return commonPreferencesLocalDataSource.resourceDepartments.map { it.id }
    }

    /**
     * getInstance synchronizes on lock so concurrent first calls create one instance. Later calls
     * return it and ignore their application argument.
     */
    companion object {
        private var instance: ArticlesRepository? = null
        private val lock = Any()

        fun getInstance(application: Application): ArticlesRepository {
            synchronized(lock) {
                return instance ?: ArticlesRepository(application).also {
                    instance = it
                }
            }
        }
    }
}
