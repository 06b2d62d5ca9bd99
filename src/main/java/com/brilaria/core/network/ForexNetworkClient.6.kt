/*
 * Turns calls on the Retrofit API from ForexNetworkApi.Factory into suspend functions that take a
 * locale and a token. Balance history and the two 2FA calls hand their request to
 * ApiRequestExecutor.execute, which decides how results and failures are returned. The email and
 * phone code requests read the Retrofit Response themselves, so a failed reply with a body comes
 * back as a typed error inside NetworkResult rather than as an exception. The API is obtained with
 * get() on every call rather than being kept in a field.
 */
package com.brilaria.core.network

import com.brilaria.core.domain.network.NetworkResult
import com.brilaria.core.network.model.authorization.RequestEmailCodeBody
import com.brilaria.core.network.model.authorization.RequestPhoneCodeBody
import com.brilaria.core.network.model.common.NetworkException
import com.brilaria.core.network.model.transaction_history.balance_history.BalanceHistoryResponse
import com.brilaria.core.network.model.two_f_a.CheckTwoFAVerificationCodeBody
import com.brilaria.core.network.model.two_f_a.CheckTwoFAVerificationCodeResponse
import com.brilaria.core.network.model.two_f_a.InitiateTwoFABody
import com.brilaria.core.network.model.two_f_a.InitiateTwoFAResponse
import com.brilaria.core.network.model.verification.address.phone.PhoneVerificationErrorsResponse
import com.brilaria.core.network.model.verification.email.EmailVerificationErrorsResponse
import com.brilaria.core.network.retrofit.ForexNetworkApi
import java.util.concurrent.CancellationException
import kotlin.io.readText
import timber.log.Timber

/**
 * The executor is used both to run requests and, through its mapper, to parse error bodies in the
 * verification-code methods.
 */
class ForexNetworkClient(
    private val forexNetworkApi: ForexNetworkApi.Factory,
    private val apiRequestExecutor: ApiRequestExecutor
) {

    /**
     * Every argument, including each nullable filter, is passed to the API call as it was given;
     * page and perPage are not checked here.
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

    suspend fun createEmailVerificationCode(
        locale: String,
        token: String,
        email: String
    ): NetworkResult<Unit, EmailVerificationErrorsResponse> {
        return try {
            val response = forexNetworkApi.get().createEmailVerificationCode(
                locale = locale,
                token = token,
                body = RequestEmailCodeBody.UserBody(email)
            )
            // Retrofit sets errorBody only on unsuccessful responses, so this is read before the
            // branch and used only in the failure path.
            val errorBody = response.errorBody()
            if (response.isSuccessful) {
                // requireNotNull throws if a successful response has no body, and the generic
                // catch below turns that into NetworkException.Unknown.
                NetworkResult(requireNotNull(response.body()))
            } else {
                if (errorBody == null) {
                    // A failed reply with no body cannot be parsed into field errors, so this
                    // branch raises an exception instead of returning an error result.
                    throw NetworkException.Exception(response.code(), response.message())
                }
                // Failed responses carry a JSON body with the field errors
                NetworkResult(
                    error = apiRequestExecutor.mapper.readValue(
                        errorBody.charStream().readText(),
                        EmailVerificationErrorsResponse::class.java
                    )
                )
            }
        } catch (canceled: CancellationException) {
            // java.util.concurrent.CancellationException is the JVM type behind coroutine
            // cancellation, so it is rethrown here before the broad catch below can wrap it.
            throw canceled
        } catch (e: Exception) {
            Timber.e(e)
            // Any other failure in the try, such as an error body that does not parse as
            // EmailVerificationErrorsResponse, is logged and reported as NetworkException.Unknown.
            throw NetworkException.Unknown
        }
    }

    suspend fun createPhoneVerificationCode(
        locale: String,
        token: String,
        phone: String
    ): NetworkResult<Unit, PhoneVerificationErrorsResponse> {
        return try {
            // Works like createEmailVerificationCode step by step and differs only in its body,
            // RequestPhoneCodeBody.UserBody, and its error type.
            val response = forexNetworkApi.get().createPhoneVerificationCode(
                locale = locale,
                token = token,
                body = RequestPhoneCodeBody.UserBody(phone)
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
                    error = apiRequestExecutor.mapper.readValue(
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

    suspend fun initiateTwoFactorAuthentication(
        locale: String,
        token: String,
        action: String
    ): InitiateTwoFAResponse {
        // The request body holds only the action string, and the response is whatever execute
        // returns for this call.
        return apiRequestExecutor.execute {
            forexNetworkApi.get().initiateTwoFactorAuthentication(
                locale = locale,
                token = token,
                body = InitiateTwoFABody(action)
            )
        }
    }

    suspend fun checkTwoFactorAuthenticationVerificationCode(
        locale: String,
        token: String,
        code: String
    ): CheckTwoFAVerificationCodeResponse {
        // The code is sent wrapped in CheckTwoFAVerificationCodeBody, and failures are handled by
        // execute just as they are for the other executor-based calls.
        return apiRequestExecutor.execute {
            forexNetworkApi.get().checkTwoFactorAuthenticationVerificationCode(
                locale = locale,
                token = token,
                body = CheckTwoFAVerificationCodeBody(code)
            )
        }
    }
}
