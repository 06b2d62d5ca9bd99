/*
 * Wraps each endpoint of the ForexNetworkApi interface in a suspend function, so callers pass
 * plain values such as locale, token, IDs and filters and get decoded models back. Each method
 * fetches the API with forexNetworkApi.get() inside a lambda and hands that lambda to
 * apiRequestExecutor. It uses execute when a body comes back and executeVoid when none does.
 * Multipart uploads and the KYC JSON save build their OkHttp request bodies here before the call.
 * The email code, phone code and FATCA address methods bypass the executor: they read the Retrofit
 * Response themselves and parse a failed response's JSON body into the error side of a
 * NetworkResult.
 */
package com.brilaria.core.network

import com.brilaria.core.domain.network.NetworkResult
import com.brilaria.core.network.model.ApplicableAccountResponse
import com.brilaria.core.network.model.LeaderEntity
import com.brilaria.core.network.model.authorization.RequestEmailCodeBody
import com.brilaria.core.network.model.authorization.RequestPhoneCodeBody
import com.brilaria.core.network.model.chart.ChartResponseEntity
import com.brilaria.core.network.model.common.NetworkException
import com.brilaria.core.network.model.copyrules.CopyRuleUpdateBodyEntity
import com.brilaria.core.network.model.copyrules.CopyRulesGeneralInfoResponse
import com.brilaria.core.network.model.copyrules.CopyRulesListResponse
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
import com.brilaria.core.network.model.verification.address.errors.AddressVerificationErrorsResponse
import com.brilaria.core.network.model.verification.address.phone.PhoneVerificationErrorsResponse
import com.brilaria.core.network.model.verification.address.request.FatcaAddressBody
import com.brilaria.core.network.model.verification.address.response.FatcaAddressResponse
import com.brilaria.core.network.model.verification.email.EmailVerificationErrorsResponse
import com.brilaria.core.network.retrofit.ForexNetworkApi
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import kotlin.io.readText
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import timber.log.Timber

/**
 * One injected instance serves the whole app. It keeps no mutable state of its own, so concurrent
 * callers share only the API factory and the executor.
 */
@Singleton
class ForexNetworkClient @Inject constructor(
    internal val forexNetworkApi: ForexNetworkApi.Factory,
    private val apiRequestExecutor: ApiRequestExecutor,
) {


    /**
     * The search string is forwarded unchanged, including an empty one. The decoded
     * CopyRulesListResponse from the executor is the return value.
     */
    suspend fun getCopyRulesList(
        authorization: String,
        locale: String,
        search: String
    ): CopyRulesListResponse = apiRequestExecutor.execute { forexNetworkApi.get().getCopyRulesList(authorization, locale, search) }

    suspend fun getCopyRulesGeneralInfo(authorization: String, locale: String): CopyRulesGeneralInfoResponse =
        apiRequestExecutor.execute { forexNetworkApi.get().getCopyRulesGeneralInfo(authorization, locale) }

    /**
     * The rule is fetched by its Int id. Nothing here checks whether that id exists, so an unknown
     * id shows up only through how execute reports the failed call.
     */
    suspend fun getDetailedCopyRule(authorization: String, locale: String, id: Int): DetailedCopyRuleResponse =
        apiRequestExecutor.execute {
            forexNetworkApi.get().getDetailedCopyRule(authorization, locale, id)
        }

    /**
     * Pausing, deleting and updating a rule and following or unfollowing a leader need only
     * success or failure, so each goes through executeVoid. Their expression bodies return
     * whatever executeVoid returns.
     */
    suspend fun pauseCopyRule(authorization: String, locale: String, copyRuleId: Int) =
        apiRequestExecutor.executeVoid {
            forexNetworkApi.get().pauseCopyRule(authorization, locale, copyRuleId)
        }

    suspend fun deleteCopyRule(authorization: String, locale: String, copyRuleId: Int) =
        apiRequestExecutor.executeVoid {
            forexNetworkApi.get().deleteCopyRule(authorization, locale, copyRuleId)
        }

    /**
     * The whole CopyRuleUpdateBodyEntity is sent as given. No field is checked or merged with the
     * rule's current values here.
     */
    suspend fun updateCopyRule(
        authorization: String,
        locale: String,
        copyRuleId: Int,
        copyRule: CopyRuleUpdateBodyEntity
    ) =
        apiRequestExecutor.executeVoid {
            forexNetworkApi.get().updateCopyRule(locale, authorization, copyRuleId, copyRule)
        }

    /**
     * Following and unfollowing are both keyed by the leader's accountId, not by a copy rule id.
     */
    suspend fun followLeader(authorization: String, locale: String, accountId: Int) =
        apiRequestExecutor.executeVoid {
            forexNetworkApi.get().followLeader(locale, authorization, accountId)
        }

    suspend fun unFollowLeader(authorization: String, locale: String, accountId: Int) =
        apiRequestExecutor.executeVoid {
            forexNetworkApi.get().unfollowLeader(locale, authorization, accountId)
        }



    /**
     * Both applicable-account lookups return ApplicableAccountResponse. This one is keyed by a
     * leader account, while getCopyRuleApplicableAccounts is keyed by an existing rule id.
     */
    suspend fun getLeaderApplicableAccounts(
        authorization: String,
        locale: String,
        accountId: Int
    ): ApplicableAccountResponse = apiRequestExecutor.execute {
        forexNetworkApi.get().getLeaderApplicableAccounts(authorization,
            locale,
            accountId
        )
    }

    suspend fun getCopyRuleApplicableAccounts(
        authorization: String,
        locale: String,
        ruleId: Int
    ): ApplicableAccountResponse = apiRequestExecutor.execute {
        forexNetworkApi.get().getCopyRuleApplicableAccounts(authorization, locale, ruleId)
    }

    suspend fun getLeader(
        authorization: String,
        locale: String,
        id: Int
    ): LeaderEntity = apiRequestExecutor.execute {
        forexNetworkApi.get().getLeader(authorization, locale, id)
    }

    /**
     * Chart type, precision and both dates are plain strings with no parsing or range check here,
     * so their format has to match what the API method accepts.
     */
    suspend fun loadLeaderChartData(
        authorization: String,
        locale: String,
        accountId: Int,
        chartType: String,
        precision: String,
        startDate: String,
        endDate: String
    ): ChartResponseEntity = apiRequestExecutor.execute {
        forexNetworkApi.get().loadLeaderChartData(
            locale,
            accountId,
            chartType,
            precision,
            endDate,
            startDate
        )
    }

    /**
     * The parameters map is forwarded whole, so a caller can add another filter key without any
     * change to this class.
     */
    suspend fun getTradedInstruments(
        authorization: String,
        locale: String,
        accountId: Int,
        parameters: Map<String, String>
    ): List<TradedInstrumentEntity> = apiRequestExecutor.execute {
        forexNetworkApi.get().tradedInstruments(
            locale,
            authorization,
            accountId,
            parameters
        )
    }

    /**
     * Paging values and the extra filter map go straight to leaderReviews. Validating limit or
     * offset, for example rejecting zero or negative values, is not done here.
     */
    suspend fun leaderReviews(
        locale: String,
        token: String,
        accountId: Int,
        limit: Int,
        offset: Int,
        parameters: Map<String, String>
    ): ReviewsResponseEntity = apiRequestExecutor.execute {
        forexNetworkApi.get().leaderReviews(
            locale,
            token,
            accountId,
            limit,
            offset,
            parameters
        )
    }

    /**
     * Rating and content are packed into a LeaderReviewBody with no range check on rating, so any
     * Int reaches the API. The created ReviewEntity is returned.
     */
    suspend fun submitLeaderReview(
        locale: String,
        token: String,
        accountId: Int,
        rating: Int,
        content: String
    ): ReviewEntity = apiRequestExecutor.execute {
        forexNetworkApi.get().submitLeaderReview(
            locale,
            token,
            accountId,
            LeaderReviewBody(rating, content)
        )
    }

    /**
     * This method has a block body with no return, so it yields Unit whatever executeVoid
     * produces.
     */
    suspend fun removeLikeFromReview(
        token: String,
        locale: String,
        leaderId: Int,
        reviewId: Int
    ) {
        apiRequestExecutor.executeVoid {
            forexNetworkApi.get().removeLikeFromReview(
                token,
                locale,
                leaderId,
                reviewId
            )
        }
    }

    /**
     * A return of executeVoid's value from a function with an implicit Unit return type compiles
     * only if executeVoid returns Unit. So the expression-bodied executeVoid callers in this class
     * also return Unit.
     */
    suspend fun likeReview(token: String, locale: String, leaderId: Int, reviewId: Int) {
        return apiRequestExecutor.executeVoid {
            forexNetworkApi.get().likeReview(token, locale, leaderId, reviewId)
        }
    }

    /**
     * Only the locale is sent. This request carries no token.
     */
    suspend fun getCountries(locale: String): List<CountryEntity> {
        return apiRequestExecutor.execute {
            forexNetworkApi.get().getCountries(locale)
        }
    }

    /**
     * The subset string is passed through as text, and the API decides which of the leader's
     * accounts it selects.
     */
    suspend fun getOtherAccounts(
            token: String,
            locale: String,
            leaderId: Int,
            limit: Int,
            offset: Int,
            subset: String
    ): LeaderOtherAccountsResponse {
        return apiRequestExecutor.execute {
            forexNetworkApi.get().getOtherAccounts(
                    token,
                    locale,
                    leaderId,
                    offset,
                    limit,
                    subset
            )
        }
    }

    /**
     * No locale or token is passed from here, so every caller sends the same statistics request.
     */
    suspend fun getForexStatisticsData(): AboutUsStatisticsEntity {
        return apiRequestExecutor.execute {
            forexNetworkApi.get().getForexStatistics()
        }
    }

    /**
     * The page number and the filterByOpened flag go to getUserMessages unchanged.
     */
    suspend fun getUserMessages(
            token: String,
            locale: String,
            page: Int,
            filterByOpened: Boolean
    ): MessageResponse {
        return apiRequestExecutor.execute {
            forexNetworkApi.get().getUserMessages(locale, token, page, filterByOpened)
        }
    }

    /**
     * The recipientId is a String, unlike the Int ids used by most other methods in this class.
     */
    suspend fun openMessage(token: String, locale: String, recipientId: String) {
        return apiRequestExecutor.executeVoid {
            forexNetworkApi.get().openMessage(locale, token, recipientId)
        }
    }

    suspend fun getUnreadMessageCount(token: String, locale: String): UnreadMessageCountResponse {
        return apiRequestExecutor.execute {
            forexNetworkApi.get().getUnreadMessageCount(locale, token)
        }
    }

    /**
     * Sends the FCM registration token body under the user's token. Neither this call nor
     * updateCurrentUser sends a locale.
     */
    suspend fun linkFcmRegistrationToken(
            token: String,
            body: LinkFcmTokenBody
    ) {
        return apiRequestExecutor.executeVoid {
            forexNetworkApi.get()
                    .linkFcmRegistrationToken(token, body)
        }
    }

    suspend fun updateCurrentUser(token: String, body: PushCurrentUserBody) {
        return apiRequestExecutor.executeVoid {
            forexNetworkApi.get()
                    .updateCurrentUser(token, body)
        }
    }



    /**
     * The push settings calls take only the token. Subscribing returns a SubscriptionResponse,
     * while unsubscribing is keyed by an Int id and returns nothing.
     */
    suspend fun getPushNotificationSettings(token: String): PushNotificationResponse =
        apiRequestExecutor.execute { forexNetworkApi.get().getPushNotificationSettings(token) }

    suspend fun subscribeToPushNotification(token: String, body: PushNotificationBody): SubscriptionResponse =
        apiRequestExecutor.execute { forexNetworkApi.get().subscribeToPushNotification(token, body) }

    suspend fun unsubscribeFromPushNotification(token: String, id: Int) =
        apiRequestExecutor.executeVoid { forexNetworkApi.get().unsubscribeFromPushNotification(token, id) }

    /**
     * Internal, email and SMS settings each send their own body type to a separate endpoint. All
     * three pass the locale before the token.
     */
    suspend fun setInternalNotificationSettings(locale: String, token: String, body: InternalNotificationsBody) =
        apiRequestExecutor.executeVoid { forexNetworkApi.get().setInternalNotificationSettings(locale, token, body) }

    suspend fun setEmailNotificationSettings(locale: String, token: String, body: EmailNotificationsBody) =
        apiRequestExecutor.executeVoid { forexNetworkApi.get().setEmailNotificationSettings(locale, token, body) }

    suspend fun setSmsNotificationSettings(locale: String, token: String, body: SmsNotificationsBody) =
        apiRequestExecutor.executeVoid { forexNetworkApi.get().setSmsNotificationSettings(locale, token, body) }

    /**
     * Named arguments map locale and token by name, so their order in the API signature does not
     * matter here.
     */
    suspend fun documents(
        token: String,
        locale: String
    ): List<UploadDocumentResponse> = apiRequestExecutor.execute {
        forexNetworkApi.get().documents(
            locale = locale,
            token = token
        )
    }

    /**
     * The document is removed by its String id, and the call returns nothing through executeVoid.
     */
    suspend fun deleteDocument(locale: String, token: String, id: String) = apiRequestExecutor.executeVoid {
        forexNetworkApi.get().deleteDocument(locale = locale,token = token, id = id)
    }

    /**
     * The photo arrives as a complete ByteArray, so the whole upload is held in memory before the
     * request is built.
     */
    suspend fun uploadDocument(
        locale: String,
        token: String,
        type: String,
        mediaType: String,
        photoName: String,
        photo: ByteArray
    ): UploadDocumentResponse = apiRequestExecutor.execute {

        // Wraps the photo bytes in a multipart form part carrying its file name
        val descriptor = "form-data; name=document"
        // toMediaTypeOrNull returns null for an unparseable type such as "jpeg" with no slash. The
        // part is then written without a Content-Type header.
        val identifier = mediaType.toMediaTypeOrNull()
        val file = photo.toRequestBody(identifier)
        // MultipartBody.Part.create rejects headers that contain Content-Type or Content-Length,
        // so only Content-Disposition is set and the type comes from the body. addUnsafeNonAscii
        // lets the file name keep non-ASCII characters that Headers.Builder.add would refuse.
        // Double quotes become %22 so the name cannot end the quoted value early, for example
        // ab"c.jpg is sent as filename="ab%22c.jpg".
        val request = MultipartBody.Part.create(
            Headers.Builder().addUnsafeNonAscii(
                "Content-Disposition",
                "$descriptor; filename=\"${photoName.replace("\"", "%22")}\""
            ).build(),
            file
        )

        // The type travels as its own text part, which String.toRequestBody encodes as UTF-8 with
        // no media type.
        forexNetworkApi.get().uploadDocument(
            locale = locale,
            token = token,
            type = type.toRequestBody(),
            documentPhoto = request,
        )
    }

    suspend fun confirmDocuments(
        locale: String,
        token: String
    ) = apiRequestExecutor.executeVoid { forexNetworkApi.get().confirmDocuments(locale, token) }

    suspend fun kycAdditionalDocuments(
        locale: String,
        token: String
    ): List<KycDocumentResponse> =
        apiRequestExecutor.execute { forexNetworkApi.get().kycAdditionalDocuments(locale, token) }

    suspend fun deleteKycDocument(
        locale: String,
        token: String,
        id: String
    ) = apiRequestExecutor.executeVoid {
        forexNetworkApi.get().deleteKycDocument(
            locale,
            token,
            id
        )
    }

    suspend fun uploadKycDocument(
        locale: String,
        token: String,
        type: String,
        mediaType: String,
        photoName: String,
        photo: ByteArray
    ): UploadKycDocumentResponse = apiRequestExecutor.execute {
        // An offset of 0 and a byteCount of photo.size send the whole array, which is what the
        // overload without a range does as well.
        val requestFile =
            photo.toRequestBody(mediaType.toMediaTypeOrNull(), 0, photo.size)

        // Unlike uploadDocument, the form field name is the document type itself, and
        // createFormData writes the Content-Disposition header. The same type string is therefore
        // both the part name and the separate type part.
        val body = MultipartBody.Part.createFormData(
            type,
            photoName,
            requestFile
        )

        forexNetworkApi.get().uploadKycDocument(
            locale,
            token,
            type.toRequestBody(),
            body
        )
    }

    /**
     * Confirming, reading, finalising and saving KYC data are independent requests. This class
     * does not enforce any order between them.
     */
    suspend fun confirmKycDocuments(
        locale: String,
        token: String
    ) = apiRequestExecutor.executeVoid {
        forexNetworkApi.get().confirmKycDocuments(
            locale,
            token
        )
    }

    suspend fun getKycData(
        locale: String,
        token: String
    ): KycData = apiRequestExecutor.execute {
        forexNetworkApi.get().getKycData(
            locale,
            token
        )
    }

    suspend fun finaliseKyc(
        locale: String,
        token: String
    ) = apiRequestExecutor.executeVoid { forexNetworkApi.get().finaliseKyc(locale, token) }

    suspend fun saveKycData(
        locale: String,
        token: String,
        kycData: KycDataPutRequestBody
    ) = apiRequestExecutor.executeVoid {
        // The default kotlinx Json instance is used, so its settings apply. For example,
        // encodeDefaults is off, so properties still at their default value are left out of the
        // JSON.
        val json =
            Json.encodeToString(KycDataPutRequestBody.serializer(), kycData)
        // The string is parseable, so the media type is never null. String.toRequestBody then
        // encodes the JSON as UTF-8 and declares that charset in the Content-Type.
        val mediaTypeNullable = "application/json; charset=utf-8".toMediaTypeOrNull()
        val requestBody =
            json.toRequestBody(mediaTypeNullable)
        forexNetworkApi.get().saveKycData(
            locale,
            token,
            requestBody
        )
    }

    /**
     * The raw OkHttp ResponseBody is handed to the caller, who owns it and has to close it after
     * reading the PDF bytes.
     */
    suspend fun downloadPDF(locale: String, token: String): ResponseBody =
        apiRequestExecutor.execute { forexNetworkApi.get().downloadPDF(locale, token) }

    /**
     * Each nullable filter is forwarded unchanged, so a null value reaches the API call and the
     * caller alone decides which filters apply.
     */
    suspend fun getTransfers(
        locale: String,
        token: String,
        page: Int,
        perPage: Int,
        filterByAccountId: Int?,
        filterByStartCreatedAt: Long?,
        filterByEndCreatedAt: Long?,
        filterByType: String?,
        filterByStatus: String?
    ): TransferResponse = apiRequestExecutor.execute {
        forexNetworkApi.get().getTransfers(
            locale,
            token,
            page,
            perPage,
            filterByAccountId,
            filterByStartCreatedAt,
            filterByEndCreatedAt,
            filterByType,
            filterByStatus
        )
    }


    /**
     * Takes the same paging and filter values as getTransfers but passes them by name. The start
     * and end Longs cannot land in each other's slot even though they share a type.
     */
    suspend fun getBalanceHistory(
        locale: String,
        token: String,
        page: Int,
        perPage: Int,
        filterByAccountId: Int?,
        filterByStartCreatedAt: Long?,
        filterByEndCreatedAt: Long?,
        filterByType: String?,
        filterByStatus: String?
    ): BalanceHistoryResponse = apiRequestExecutor.execute {
        forexNetworkApi.get().getBalanceHistory(
            locale = locale,
            token = token,
            page = page,
            perPage = perPage,
            filterByAccountId = filterByAccountId,
            filterByStartCreatedAt = filterByStartCreatedAt,
            filterByEndCreatedAt = filterByEndCreatedAt,
            filterByType = filterByType,
            filterByStatus = filterByStatus
        )
    }

    /**
     * Calls the API directly instead of through apiRequestExecutor so that a rejected email can
     * come back as data. On success the body fills NetworkResult, and on failure with a body the
     * parsed EmailVerificationErrorsResponse becomes errorResult.
     */
    suspend fun createEmailVerificationCode(
        locale: String,
        token: String,
        email: String
    ): NetworkResult<Unit, EmailVerificationErrorsResponse> {
        return try {
            val response = forexNetworkApi.get().createEmailVerificationCode(
                locale = locale,
                token = token,
                email = RequestEmailCodeBody.UserBody(email)
            )
            // errorBody() is read before the success check. Retrofit leaves it null on a
            // successful response, and it is used only in the failure branch.
            val errorBody = response.errorBody()
            if (response.isSuccessful) {
                // requireNotNull throws if a successful response has no body. Like any other
                // exception in this try, the catch below turns that into NetworkException.Unknown.
                NetworkResult(requireNotNull(response.body()))
            } else {
                if (errorBody == null) {
                    throw NetworkException.Exception(response.code(), response.message())
                }
                // Failed responses carry a JSON body with the field errors
                NetworkResult(
                    errorResult = apiRequestExecutor.mapper.readValue(
                        errorBody.charStream().readText(),
                        EmailVerificationErrorsResponse::class.java
                    )
                )
            }
        } catch (canceled: CancellationException) {
            // This catch has to come before the general one.
            // kotlinx.coroutines.CancellationException is this java.util.concurrent type, and
            // catching it as a plain Exception would report a cancelled coroutine as a network
            // failure.
            throw canceled
        } catch (e: Exception) {
            // Any other exception from the try, such as a transport error, a missing body or a
            // JSON parse failure, is logged and replaced by NetworkException.Unknown. Callers
            // therefore never see the underlying exception type.
            Timber.e(e)
            throw NetworkException.Unknown
        }
    }

    /**
     * Follows exactly the same flow as createEmailVerificationCode, with a phone body and
     * PhoneVerificationErrorsResponse. Editing the two together keeps their error handling
     * identical.
     */
    suspend fun createPhoneVerificationCode(
        locale: String,
        token: String,
        phone: String
    ): NetworkResult<Unit, PhoneVerificationErrorsResponse> {
        return try {
            val response = forexNetworkApi.get().createPhoneVerificationCode(
                locale = locale,
                token = token,
                phone = RequestPhoneCodeBody.UserBody(phone)
            )
            val errorBody = response.errorBody()
            if (response.isSuccessful) {
                NetworkResult(requireNotNull(response.body()))
            } else {
                if (errorBody == null) {
                    throw NetworkException.Exception(response.code(), response.message())
                }
                // Failed responses carry a JSON body with the field errors
                NetworkResult(
                    errorResult = apiRequestExecutor.mapper.readValue(
                        errorBody.charStream().readText(),
                        PhoneVerificationErrorsResponse::class.java
                    )
                )
            }
        } catch (canceled: CancellationException) {
            throw canceled
        } catch (e: Exception) {
            Timber.e(e)
            throw NetworkException.Unknown
        }
    }

    /**
     * The caller's action string is wrapped in InitiateTwoFABody. Which actions are valid is
     * decided by the API, not checked here.
     */
    suspend fun initiateTwoFactorAuthentication(
        locale: String,
        token: String,
        action: String
    ): InitiateTwoFAResponse {
        return apiRequestExecutor.execute {
            forexNetworkApi.get().initiateTwoFactorAuthentication(
                locale = locale,
                token = token,
                action = InitiateTwoFABody(action)
            )
        }
    }

    /**
     * The code is wrapped in CheckTwoFAVerificationCodeBody, and the decoded response is returned
     * so the caller can act on the result.
     */
    suspend fun checkTwoFactorAuthenticationVerificationCode(
        locale: String,
        token: String,
        code: String
    ): CheckTwoFAVerificationCodeResponse {
        return apiRequestExecutor.execute {
            forexNetworkApi.get().checkTwoFactorAuthenticationVerificationCode(
                locale = locale,
                token = token,
                code = CheckTwoFAVerificationCodeBody(code)
            )
        }
    }


    /**
     * Finalising and the plain code check below both go through executeVoid and return Unit. A
     * rejected code can reach the caller only as a failure raised by executeVoid.
     */
    suspend fun finalizeEnableTwoFactorAuthentication(locale: String, token: String, code: String) {
        apiRequestExecutor.executeVoid {
            forexNetworkApi.get().finalizeEnableTwoFactorAuthentication(locale, token, FinalizeTwoFABody(code))
        }
    }

    /**
     * Reads the current 2FA state for the token. Nothing is cached here, so each call makes a
     * fresh request.
     */
    suspend fun getIsTwoFAEnabled(locale: String, token: String): IsTwoFAEnabledResponse {
        return apiRequestExecutor.execute {
            forexNetworkApi.get().getIsTwoFAEnabled(locale, token)
        }
    }

    suspend fun checkTwoFactorAuthenticationCode(locale: String, token: String, code: String) {
        apiRequestExecutor.executeVoid {
            forexNetworkApi.get().checkTwoFactorAuthenticationCode(locale, token, CheckTwoFACodeBody(code))
        }
    }

    // A failed response with a body is parsed into the address verification errors.
    suspend fun setFatcaAddress(
        locale: String,
        token: String,
        body: FatcaAddressBody
    ): NetworkResult<FatcaAddressResponse, AddressVerificationErrorsResponse?> {
        return try {
            val response = forexNetworkApi.get().setFatcaAddress(locale, token, body)
            val errorBody = response.errorBody()
            // Branches are tried in order: success with a body, then failure with a parseable
            // body, then failure with none. The nullable error type in the signature still gets a
            // non-null value on the parse path.
            if (response.isSuccessful) {
                NetworkResult(requireNotNull(response.body()))
            } else if (errorBody != null) {
                val json = errorBody.charStream().readText()
                val error: AddressVerificationErrorsResponse =
                    apiRequestExecutor.mapper.readValue(json,
                        AddressVerificationErrorsResponse::class.java)
                NetworkResult(errorResult = error)
            } else {
                throw NetworkException.Exception(response.code(), response.message())
            }
        } catch (exception: CancellationException) {
            // The cancellation and logging rules match the verification-code methods, so a
            // cancelled caller is never reported as NetworkException.Unknown.
            throw exception
        } catch (exception: Exception) {
            Timber.e(exception)
            throw NetworkException.Unknown
        }
    }

    /**
     * The decoded maintenance list is returned as-is, and an empty list is left to the caller to
     * interpret.
     */
    suspend fun getMaintenance(locale: String, token: String): List<MaintenanceResponse> {
        return apiRequestExecutor.execute {
            forexNetworkApi.get().getMaintenance(locale, token)
        }
    }

    /**
     * Sends locale and token and returns the decoded deposit limit, with no transformation in this
     * class.
     */
    suspend fun getDepositLimit(locale: String, token: String): DepositLimitResponse {
        return apiRequestExecutor.execute {
            forexNetworkApi.get().getDepositLimit(locale, token)
        }
    }
}
