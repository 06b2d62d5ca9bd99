/*
 * Declares the backend HTTP endpoints the app calls as one Retrofit service interface. It covers
 * verification and KYC documents, two-factor setup, transfers and balance history, leader lists,
 * reviews and charts, copy rules, messages, notification settings and push subscriptions. Retrofit
 * turns each suspend method into a request: @Path values fill the URL template, @Query and
 * @QueryMap values build the query string, @Body objects pass through the converter the Retrofit
 * instance was built with, and the Authorization header is sent exactly as the caller supplies it.
 * Most methods return Response, so HTTP errors come back as values the caller must inspect. The
 * three methods that return a bare model throw HttpException on a non-2xx reply instead. Instances
 * come from the nested Factory, whose get suspends.
 */
package com.brilaria.core.network.retrofit

import com.brilaria.core.network.model.ApplicableAccountResponse
import com.brilaria.core.network.model.LeaderEntity
import com.brilaria.core.network.model.LeadersResponse
import com.brilaria.core.network.model.authorization.RequestEmailCodeBody
import com.brilaria.core.network.model.authorization.RequestPhoneCodeBody
import com.brilaria.core.network.model.chart.ChartResponseEntity
import com.brilaria.core.network.model.copyrules.CopyRuleCreateBodyEntity
import com.brilaria.core.network.model.copyrules.CopyRuleUpdateBodyEntity
import com.brilaria.core.network.model.copyrules.CopyRulesGeneralInfoResponse
import com.brilaria.core.network.model.copyrules.CopyRulesListResponse
import com.brilaria.core.network.model.copyrules.CreateCopyRuleLeaderResultEntity
import com.brilaria.core.network.model.copyrules.DetailedCopyRuleResponse
import com.brilaria.core.network.model.country.CountryEntity
import com.brilaria.core.network.model.deposit_limit.DepositLimitResponse
import com.brilaria.core.network.model.leader.TradedInstrumentEntity
import com.brilaria.core.network.model.leader_other_accounts.LeaderOtherAccountsResponse
import com.brilaria.core.network.model.maintenance.MaintenanceResponse
import com.brilaria.core.network.model.messages.MessageResponse
import com.brilaria.core.network.model.messages.UnreadMessageCountResponse
import com.brilaria.core.network.model.notifications.EmailNotificationsBody
import com.brilaria.core.network.model.notifications.InternalNotificationsBody
import com.brilaria.core.network.model.notifications.SmsNotificationsBody
import com.brilaria.core.network.model.notifications.push.LinkFcmTokenBody
import com.brilaria.core.network.model.notifications.push.PushCurrentUserBody
import com.brilaria.core.network.model.notifications.push.PushNotificationBody
import com.brilaria.core.network.model.notifications.push.PushNotificationResponse
import com.brilaria.core.network.model.notifications.push.SubscriptionResponse
import com.brilaria.core.network.model.review.LeaderReviewBody
import com.brilaria.core.network.model.review.ReviewEntity
import com.brilaria.core.network.model.review.ReviewsResponseEntity
import com.brilaria.core.network.model.statistics.AboutUsStatisticsEntity
import com.brilaria.core.network.model.transaction_history.balance_history.BalanceHistoryResponse
import com.brilaria.core.network.model.transaction_history.transfers.TransferResponse
import com.brilaria.core.network.model.two_f_a.CheckTwoFACodeBody
import com.brilaria.core.network.model.two_f_a.CheckTwoFAVerificationCodeBody
import com.brilaria.core.network.model.two_f_a.CheckTwoFAVerificationCodeResponse
import com.brilaria.core.network.model.two_f_a.FinalizeTwoFABody
import com.brilaria.core.network.model.two_f_a.InitiateTwoFABody
import com.brilaria.core.network.model.two_f_a.InitiateTwoFAResponse
import com.brilaria.core.network.model.two_f_a.IsTwoFAEnabledResponse
import com.brilaria.core.network.model.verification.KycData
import com.brilaria.core.network.model.verification.KycDataPutRequestBody
import com.brilaria.core.network.model.verification.KycDocumentResponse
import com.brilaria.core.network.model.verification.UploadDocumentResponse
import com.brilaria.core.network.model.verification.UploadKycDocumentResponse
import com.brilaria.core.network.model.verification.address.request.FatcaAddressBody
import com.brilaria.core.network.model.verification.address.response.FatcaAddressResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming

/**
 * Every method is suspend, so each call must run inside a coroutine. Argument order differs
 * between methods, with some taking the token first and some the locale, so positional callers
 * must follow each signature; the request itself depends only on the annotations.
 */
interface ForexNetworkApi {

    /**
     * This is one of two locale-scoped calls without an Authorization header, the other being
     * loadLeaderChartData, so the country list needs no token.
     */
    @GET("/api/trader/{locale}/config/countries")
    suspend fun getCountries(
        @Path("locale") locale: String
    ): Response<List<CountryEntity>>

    /**
     * A leading slash makes the path resolve from the host root, dropping any path segment in the
     * base URL; the leader endpoints written without one resolve relative to that path instead.
     */
    @GET("/api/trader/{locale}/user/verification/documents")
    suspend fun documents(
        @Path("locale") locale: String,
        @Header("Authorization") token: String
    ): Response<List<UploadDocumentResponse>>

    /**
     * The type part is sent as a form field named type. documentPhoto has no name in its
     * annotation, so the MultipartBody.Part passed in must already carry its own form-data name
     * and file body.
     */
    @Multipart
    @POST("/api/trader/{locale}/user/verification/documents")
    suspend fun uploadDocument(
        @Path("locale") locale: String,
        @Header("Authorization") token: String,
        @Part("type") type: RequestBody,
        @Part documentPhoto: MultipartBody.Part
    ): Response<UploadDocumentResponse>

    /**
     * Retrofit URL-encodes the id, so a value containing a slash becomes %2F and stays one path
     * segment rather than changing the route.
     */
    @DELETE("/api/trader/{locale}/user/verification/documents/{id}")
    suspend fun deleteDocument(
        @Path("locale") locale: String,
        @Header("Authorization") token: String,
        @Path("id") id: String
    ): Response<Unit>

    /**
     * Posts no body; with Response<Unit> only the status code reaches the caller, because any
     * reply body is discarded.
     */
    @POST("/api/trader/{locale}/user/verification/documents/confirm")
    suspend fun confirmDocuments(
        @Path("locale") locale: String,
        @Header("Authorization") token: String
    ): Response<Unit>

    /**
     * On a non-2xx reply body() is null, so callers must check isSuccessful before reading the
     * limit.
     */
    @GET("/api/trader/{locale}/unverified/limits")
    suspend fun getDepositLimit(
        @Path("locale") locale: String,
        @Header("Authorization") token: String
    ): Response<DepositLimitResponse>

    /**
     * This call and finalizeEnableTwoFactorAuthentication form a two-call pair under the v2 2fa
     * path: the first returns InitiateTwoFAResponse, and the second sends a code and returns only
     * a status.
     */
    @POST("/api/trader/{locale}/v2/auth/2fa/initiate-setup")
    suspend fun initiateTwoFactorAuthentication(
        @Path("locale") locale: String,
        @Header("Authorization") token: String,
        @Body action: InitiateTwoFABody
    ): Response<InitiateTwoFAResponse>

    @POST("/api/trader/{locale}/v2/auth/2fa/finalize-enable")
    suspend fun finalizeEnableTwoFactorAuthentication(
        @Path("locale") locale: String,
        @Header("Authorization") token: String,
        @Body code: FinalizeTwoFABody
    ): Response<Unit>

    /**
     * The result comes only through the status code, since the reply body is discarded.
     */
    @POST("/api/trader/{locale}/v2/auth/2fa/check-code")
    suspend fun checkTwoFactorAuthenticationCode(
        @Path("locale") locale: String,
        @Header("Authorization") token: String,
        @Body code: CheckTwoFACodeBody
    ): Response<Unit>

    /**
     * Unlike check-code, this call parses the reply into CheckTwoFAVerificationCodeResponse, so a
     * success status is followed by reading body().
     */
    @POST("/api/trader/{locale}/v2/auth/2fa/verify-action-approval-code")
    suspend fun checkTwoFactorAuthenticationVerificationCode(
        @Path("locale") locale: String,
        @Header("Authorization") token: String,
        @Body code: CheckTwoFAVerificationCodeBody
    ): Response<CheckTwoFAVerificationCodeResponse>

    /**
     * Null filters are left out of the query string, and parameters follow declaration order. For
     * example, ("en", token, 2, 20, 7, null, null, null, null) requests
     * /api/trader/en/v1/transfers?page=2&perPage=20&filterByAccountId=7.
     */
    @GET("/api/trader/{locale}/v1/transfers")
    suspend fun getTransfers(
        @Path("locale") locale: String,
        @Header("Authorization") token: String,
        @Query("page") page: Int,
        @Query("perPage") perPage: Int,
        @Query("filterByAccountId") filterByAccountId: Int?,
        @Query("filterByStartCreatedAt") filterByStartCreatedAt: Long?,
        @Query("filterByEndCreatedAt") filterByEndCreatedAt: Long?,
        @Query("filterByType") filterByType: String?,
        @Query("filterByStatus") filterByStatus: String?
    ): Response<TransferResponse>

    /**
     * The path is the general user resource rather than a 2fa route, and its reply is parsed as
     * IsTwoFAEnabledResponse.
     */
    @GET("/api/trader/{locale}/user")
    suspend fun getIsTwoFAEnabled(
        @Path("locale") locale: String,
        @Header("Authorization") token: String
    ): Response<IsTwoFAEnabledResponse>

    /**
     * With no leading slash the path resolves relative to the base URL's path; the Int id is
     * written in decimal into the userAccountId segment.
     */
    @GET("api/trader/{locale}/share4you/leaders/{userAccountId}")
    suspend fun getLeader(
        @Header("Authorization") token: String,
        @Path("locale") locale: String,
        @Path("userAccountId") id: Int
    ): Response<LeaderEntity>

    /**
     * Has the same multipart shape as uploadDocument but targets the KYC files collection, and its
     * reply is parsed as UploadKycDocumentResponse.
     */
    @Multipart
    @POST("/api/trader/{locale}/user/kyc/documents/files")
    suspend fun uploadKycDocument(
        @Path("locale") locale: String,
        @Header("Authorization") token: String,
        @Part("type") type: RequestBody,
        @Part documentPhoto: MultipartBody.Part
    ): Response<UploadKycDocumentResponse>

    /**
     * As in deleteDocument, the string id is encoded as a single path segment.
     */
    @DELETE("/api/trader/{locale}/user/kyc/documents/files/{id}")
    suspend fun deleteKycDocument(
        @Path("locale") locale: String,
        @Header("Authorization") token: String,
        @Path("id") id: String
    ): Response<Unit>

    /**
     * Reads the questionnaire that the saveKyc PUT methods below write to the same path.
     */
    @GET("/api/trader/{locale}/user/kyc/questionnaire")
    suspend fun getKycData(
        @Path("locale") locale: String,
        @Header("Authorization") token: String
    ): Response<KycData>

    /**
     * confirmKycDocuments sends a bodiless PATCH to this same path, while this call reads it with
     * GET.
     */
    @GET("/api/trader/{locale}/user/kyc/documents")
    suspend fun kycAdditionalDocuments(
        @Path("locale") locale: String,
        @Header("Authorization") token: String
    ): Response<List<KycDocumentResponse>>

    /**
     * Without a Response wrapper, a non-2xx reply throws HttpException instead of returning. The
     * token tells whose watched leaders to list. Retrofit rejects null keys or values in the map
     * with an exception.
     */
    @GET("api/trader/{locale}/share4you/leaders")
    suspend fun getLeaders(
        @Path("locale") locale: String,
        @Header("Authorization") token: String,
        @Query("phrase") query: String?,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @QueryMap params: Map<String, String>
    ): LeadersResponse

    /**
     * Returns the bare model, so a non-2xx reply throws HttpException. Offset and limit page the
     * list, and investment is sent as a decimal integer.
     */
    @GET("api/trader/{locale}/share4you/leaders/similar_to/{id}")
    suspend fun getSimilarLeaders(
        @Header("Authorization") token: String,
        @Path("locale") locale: String,
        @Path("id") id: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("investment") investment: Int
    ): LeadersResponse

    /**
     * The email, SMS and internal setters each post their own body type to their own subscription
     * path and return only a status.
     */
    @POST("/api/trader/{locale}/subscription/email")
    suspend fun setEmailNotificationSettings(
        @Path("locale") locale: String,
        @Header("Authorization") token: String,
        @Body body: EmailNotificationsBody
    ): Response<Unit>

    @POST("/api/trader/{locale}/subscription/sms")
    suspend fun setSmsNotificationSettings(
        @Path("locale") locale: String,
        @Header("Authorization") token: String,
        @Body body: SmsNotificationsBody
    ): Response<Unit>

    @POST("/api/trader/{locale}/subscription/internal")
    suspend fun setInternalNotificationSettings(
        @Path("locale") locale: String,
        @Header("Authorization") token: String,
        @Body body: InternalNotificationsBody
    ): Response<Unit>

    @GET("api/trader/{locale}/user/kyc/questionnaire/export")
    @Streaming
    suspend fun downloadPDF(
        @Path("locale") locale: String,
        @Header("Authorization") token: String
    ): Response<ResponseBody>

    /**
     * A successful empty reply parses to an empty List, which differs from the null body()
     * returned on an error status.
     */
    @GET("/api/trader/{locale}/v2/system-notifications/enabled")
    suspend fun getMaintenance(
        @Path("locale") locale: String,
        @Header("Authorization") token: String
    ): Response<List<MaintenanceResponse>>

    /**
     * Uses the same paging and nullable filters as getTransfers, so an all-null filter set sends
     * only page and perPage.
     */
    @GET("/api/trader/{locale}/v1/balance/history")
    suspend fun getBalanceHistory(
        @Path("locale") locale: String,
        @Header("Authorization") token: String,
        @Query("page") page: Int,
        @Query("perPage") perPage: Int,
        @Query("filterByAccountId") filterByAccountId: Int?,
        @Query("filterByStartCreatedAt") filterByStartCreatedAt: Long?,
        @Query("filterByEndCreatedAt") filterByEndCreatedAt: Long?,
        @Query("filterByType") filterByType: String?,
        @Query("filterByStatus") filterByStatus: String?
    ): Response<BalanceHistoryResponse>

    @GET("/api/trader/{locale}/messages/unread-count")
    suspend fun getUnreadMessageCount(
        @Path("locale") locale: String,
        @Header("Authorization") token: String
    ): Response<UnreadMessageCountResponse>

    /**
     * Uses PUT with no body, and recipientId is URL-encoded into the path.
     */
    @PUT("/api/trader/{locale}/messages/{recipientId}/open")
    suspend fun openMessage(
        @Path("locale") locale: String,
        @Header("Authorization") token: String,
        @Path("recipientId") recipientId: String
    ): Response<Unit>

    /**
     * filter_by_opened is a non-null Boolean, so every request sends it as true or false; page is
     * the only paging control.
     */
    @GET("/api/trader/{locale}/v2/messages")
    suspend fun getUserMessages(
        @Path("locale") locale: String,
        @Header("Authorization") token: String,
        @Query("page") page: Int,
        @Query("filter_by_opened") filterByOpened: Boolean
    ): Response<MessageResponse>

    /**
     * The path is relative, with no locale and no Authorization header, and the converter parses
     * the reply into AboutUsStatisticsEntity whatever the file extension is.
     */
    @GET("en/statistics/public/server.js")
    suspend fun getForexStatistics(): Response<AboutUsStatisticsEntity>

    /**
     * The fixed expand query is part of the template, and Retrofit appends the rest after it. For
     * example, offset 0, limit 10 and subset s give
     * other-accounts?expand=leader.profile&offset=0&limit=10&subset=s.
     */
    @GET("/api/trader/{locale}/share4you/leaders/{id}/other-accounts?expand=leader.profile")
    suspend fun getOtherAccounts(
        @Header("Authorization") token: String,
        @Path("locale") locale: String,
        @Path("id") leaderId: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("subset") subset: String
    ): Response<LeaderOtherAccountsResponse>

    /**
     * Keeps the Response wrapper, unlike getLeaders. limit comes before offset here, the reverse
     * of the leader lists, so positional callers must keep this order.
     */
    @GET("api/trader/{locale}/share4you/leaders/{accountId}/reviews")
    suspend fun leaderReviews(
        @Path("locale") locale: String,
        @Header("Authorization") token: String,
        @Path("accountId") accountId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @QueryMap parameters: Map<String, String>
    ): Response<ReviewsResponseEntity>

    /**
     * Posts the review body and, on success, returns the created ReviewEntity parsed from the
     * reply.
     */
    @POST("api/trader/{locale}/share4you/leaders/{accountId}/reviews")
    suspend fun submitLeaderReview(
        @Path("locale") locale: String,
        @Header("Authorization") token: String,
        @Path("accountId") accountId: Int,
        @Body body: LeaderReviewBody
    ): Response<ReviewEntity>

    /**
     * Adding and removing a like share one path and differ only in POST versus DELETE.
     */
    @POST("api/trader/{locale}/share4you/leaders/{leaderId}/reviews/{reviewId}/like")
    suspend fun likeReview(
        @Header("Authorization") token: String,
        @Path("locale") locale: String,
        @Path("leaderId") leaderId: Int,
        @Path("reviewId") reviewId: Int
    ): Response<Unit>

    @DELETE("api/trader/{locale}/share4you/leaders/{leaderId}/reviews/{reviewId}/like")
    suspend fun removeLikeFromReview(
        @Header("Authorization") token: String,
        @Path("locale") locale: String,
        @Path("leaderId") leaderId: Int,
        @Path("reviewId") reviewId: Int
    ): Response<Unit>

    /**
     * All five typed saveKyc methods PUT to the same questionnaire path, each with one
     * KycDataPutRequestBody subtype, so a section is saved by calling the method whose body type
     * matches it.
     */
    @PUT("/api/trader/{locale}/user/kyc/questionnaire")
    suspend fun saveKycProfessionalStatus(
        @Path("locale") locale: String,
        @Header("Authorization") token: String,
        @Body body: KycDataPutRequestBody.Profession
    ): Response<Unit>

    @PUT("/api/trader/{locale}/user/kyc/questionnaire")
    suspend fun saveKycFinancialInfo(
        @Path("locale") locale: String,
        @Header("Authorization") token: String,
        @Body body: KycDataPutRequestBody.FinancialInfo
    ): Response<Unit>

    @PUT("/api/trader/{locale}/user/kyc/questionnaire")
    suspend fun saveKycTradingExperience(
        @Path("locale") locale: String,
        @Header("Authorization") token: String,
        @Body body: KycDataPutRequestBody.TradingExperience
    ): Response<Unit>

    @PUT("/api/trader/{locale}/user/kyc/questionnaire")
    suspend fun saveKycBeneficialOwner(
        @Path("locale") locale: String,
        @Header("Authorization") token: String,
        @Body body: KycDataPutRequestBody.BeneficialOwner
    ): Response<Unit>

    @PUT("/api/trader/{locale}/user/kyc/questionnaire")
    suspend fun saveKycSignData(
        @Path("locale") locale: String,
        @Header("Authorization") token: String,
        @Body body: KycDataPutRequestBody.Sign
    ): Response<Unit>

    /**
     * Sends a prebuilt RequestBody as is, without the converter, so the caller sets its content
     * type and payload.
     */
    @PUT("/api/trader/{locale}/user/kyc/questionnaire")
    suspend fun saveKycData(
        @Path("locale") locale: String,
        @Header("Authorization") token: String,
        @Body body: RequestBody
    ): Response<Unit>

    /**
     * Posts with no body, so the status alone tells the caller whether finalizing was accepted.
     */
    @POST("/api/trader/{locale}/user/kyc/questionnaire/finalize")
    suspend fun finaliseKyc(
        @Path("locale") locale: String,
        @Header("Authorization") token: String,
    ): Response<Unit>

    /**
     * Uses PATCH with no body on the KYC documents path that kycAdditionalDocuments reads.
     */
    @PATCH("/api/trader/{locale}/user/kyc/documents")
    suspend fun confirmKycDocuments(
        @Path("locale") locale: String,
        @Header("Authorization") token: String
    ): Response<Unit>

    /**
     * Writes the address body to the personal-data resource and parses the reply as
     * FatcaAddressResponse.
     */
    @PUT("/api/trader/{locale}/user/verification/personal-data")
    suspend fun setFatcaAddress(
        @Path("locale") locale: String,
        @Header("Authorization") token: String,
        @Body body: FatcaAddressBody
    ): Response<FatcaAddressResponse>

    /**
     * The parameter is named authorization but binds the same header as token elsewhere. Entries
     * in parameters must have non-null keys and values.
     */
    @GET("api/trader/{locale}/share4you/leaders/{accountId}/charts/traded-instruments")
    suspend fun tradedInstruments(
        @Path("locale") locale: String,
        @Header("Authorization") authorization: String,
        @Path("accountId") accountId: Int,
        @QueryMap parameters: Map<String, String>
    ): Response<List<TradedInstrumentEntity>>

    /**
     * Follow and unfollow share the watch path and differ only in POST versus DELETE, both without
     * a body.
     */
    @POST("api/trader/{locale}/share4you/leaders/{accountId}/watch")
    suspend fun followLeader(
        @Path("locale") locale: String,
        @Header("Authorization") token: String,
        @Path("accountId") accountId: Int
    ): Response<Unit>

    @DELETE("api/trader/{locale}/share4you/leaders/{accountId}/watch")
    suspend fun unfollowLeader(
        @Path("locale") locale: String,
        @Header("Authorization") token: String,
        @Path("accountId") accountId: Int
    ): Response<Unit>

    /**
     * Both applicable-accounts lookups parse ApplicableAccountResponse; this one is keyed by copy
     * rule id, and the next by leader account id.
     */
    @GET("api/trader/{locale}/share4you/copy-rules/{ruleId}/applicable-accounts")
    suspend fun getCopyRuleApplicableAccounts(
        @Header("Authorization") token: String,
        @Path("locale") locale: String,
        @Path("ruleId") ruleId: Int
    ): Response<ApplicableAccountResponse>

    @GET("api/trader/{locale}/share4you/leaders/{accountId}/applicable-accounts")
    suspend fun getLeaderApplicableAccounts(
        @Header("Authorization") token: String,
        @Path("locale") locale: String,
        @Path("accountId") accountId: Int
    ): Response<ApplicableAccountResponse>

    /**
     * search is a non-null String, so it is always sent, and an empty string yields search= with
     * no value.
     */
    @GET("api/trader/{locale}/share4you/api/v1/copy-rules")
    suspend fun getCopyRulesList(
        @Header("Authorization") token: String,
        @Path("locale") locale: String,
        @Query("search") search: String
    ): Response<CopyRulesListResponse>

    /**
     * The api/v1 segment appears in these three copy-rule reads but not in the pause, update,
     * delete and create calls below, which use the copy-rules path directly.
     */
    @GET("api/trader/{locale}/share4you/api/v1/copy-rules/general-info")
    suspend fun getCopyRulesGeneralInfo(
        @Header("Authorization") token: String,
        @Path("locale") locale: String
    ): Response<CopyRulesGeneralInfoResponse>

    @GET("api/trader/{locale}/share4you/api/v1/copy-rules/{id}")
    suspend fun getDetailedCopyRule(
        @Header("Authorization") token: String,
        @Path("locale") locale: String,
        @Path("id") id: Int,
    ): Response<DetailedCopyRuleResponse>

    /**
     * Sends no Authorization header. chartType fills a path segment, and precision and the dates
     * go out as given, with end_date before start_date in the signature.
     */
    @GET("api/trader/{locale}/share4you/leaders/{accountId}/charts/{chartType}")
    suspend fun loadLeaderChartData(
        @Path("locale") locale: String,
        @Path("accountId") accountId: Int,
        @Path("chartType") chartType: String,
        @Query("precision") precision: String,
        @Query("end_date") endDate: String,
        @Query("start_date") startDate: String,
    ): Response<ChartResponseEntity>

    /**
     * Pauses the rule with a bodiless POST and reports only a status.
     */
    @POST("api/trader/{locale}/share4you/copy-rules/{copyRuleId}/pause")
    suspend fun pauseCopyRule(
        @Header("Authorization") token: String,
        @Path("locale") locale: String,
        @Path("copyRuleId") copyRuleId: Int
    ): Response<Unit>

    /**
     * Sends the update body with PUT to the same path that deleteCopyRule targets with DELETE.
     */
    @PUT("api/trader/{locale}/share4you/copy-rules/{copyRuleId}")
    suspend fun updateCopyRule(
        @Path("locale") locale: String,
        @Header("Authorization") token: String,
        @Path("copyRuleId") copyRuleId: Int,
        @Body body: CopyRuleUpdateBodyEntity
    ): Response<Unit>

    @DELETE("api/trader/{locale}/share4you/copy-rules/{copyRuleId}")
    suspend fun deleteCopyRule(
        @Header("Authorization") token: String,
        @Path("locale") locale: String,
        @Path("copyRuleId") copyRuleId: Int
    ): Response<Unit>

    /**
     * Returns the bare result model, so a rejected creation surfaces as HttpException rather than
     * a Response to inspect.
     */
    @POST("api/trader/{locale}/share4you/copy-rules")
    suspend fun createCopyRuleLeaders(
        @Header("Authorization") token: String,
        @Path("locale") locale: String,
        @Body body: CopyRuleCreateBodyEntity
    ): CreateCopyRuleLeaderResultEntity

    /**
     * The email and phone code requests each take the UserBody subtype of their request type and
     * return only a status.
     */
    @POST("/api/trader/{locale}/user/send-email-verification-code")
    suspend fun createEmailVerificationCode(
        @Path("locale") locale: String,
        @Header("Authorization") token: String,
        @Body email: RequestEmailCodeBody.UserBody
    ): Response<Unit>

    @POST("/api/trader/{locale}/user/send-phone-verification-code")
    suspend fun createPhoneVerificationCode(
        @Path("locale") locale: String,
        @Header("Authorization") token: String,
        @Body phone: RequestPhoneCodeBody.UserBody
    ): Response<Unit>

    /**
     * The push-notification routes carry no locale and start with a slash, so they resolve from
     * the host root. The id returned in SubscriptionResponse form is what unsubscribe takes in its
     * path.
     */
    @POST("/push-notifications/subscriptions")
    suspend fun subscribeToPushNotification(
        @Header("Authorization") token: String,
        @Body body: PushNotificationBody
    ): Response<SubscriptionResponse>

    @DELETE("/push-notifications/subscriptions/{id}")
    suspend fun unsubscribeFromPushNotification(
        @Header("Authorization") token: String,
        @Path("id") id: Int
    ): Response<Unit>

    /**
     * No user id is sent, so the literal self segment and the token are all that identify the
     * user.
     */
    @GET("/push-notifications/users/self")
    suspend fun getPushNotificationSettings(
        @Header("Authorization") token: String
    ): Response<PushNotificationResponse>

    /**
     * The FCM registration token travels in the body, separate from the credential in the
     * Authorization header.
     */
    @POST("/push-notifications/users/self/associate-registration-token")
    suspend fun linkFcmRegistrationToken(
        @Header("Authorization") token: String,
        @Body body: LinkFcmTokenBody
    ): Response<Unit>

    /**
     * Writes to the same self resource that getPushNotificationSettings reads, using POST.
     */
    @POST("/push-notifications/users/self")
    suspend fun updateCurrentUser(
        @Header("Authorization") token: String,
        @Body body: PushCurrentUserBody
    ): Response<Unit>

    /**
     * get suspends, so it must be awaited inside a coroutine before any endpoint on the returned
     * service can be called.
     */
    interface Factory {
        suspend fun get(): ForexNetworkApi

        fun reset()
    }
}
