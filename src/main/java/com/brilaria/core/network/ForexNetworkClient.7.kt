/*
 * Exposes two-factor authentication, FATCA address, maintenance and deposit limit calls on a
 * Retrofit API, passing the caller's locale and token straight through. Every method takes an API
 * instance from the factory per call. All but the address call hand execution and error mapping to
 * the shared request executor, using executeVoid where no response value is returned. The address
 * call handles the raw response itself and borrows only the executor's JSON mapper.
 */
package com.brilaria.core.network

import com.brilaria.core.domain.network.NetworkResult
import com.brilaria.core.network.model.common.NetworkException
import com.brilaria.core.network.model.deposit_limit.DepositLimitResponse
import com.brilaria.core.network.model.maintenance.MaintenanceResponse
import com.brilaria.core.network.model.two_f_a.CheckTwoFACodeBody
import com.brilaria.core.network.model.two_f_a.FinalizeTwoFABody
import com.brilaria.core.network.model.two_f_a.IsTwoFAEnabledResponse
import com.brilaria.core.network.model.verification.address.errors.AddressVerificationErrorsResponse
import com.brilaria.core.network.model.verification.address.request.FatcaAddressBody
import com.brilaria.core.network.model.verification.address.response.FatcaAddressResponse
import com.brilaria.core.network.retrofit.ForexNetworkApi
import java.util.concurrent.CancellationException
import javax.inject.Inject
import timber.log.Timber

class ForexNetworkClient @Inject internal constructor(
    private val forexNetworkApi: ForexNetworkApi.Factory,
    private val apiRequestExecutor: ApiRequestExecutor
) {

    suspend fun finalizeEnableTwoFactorAuthentication(locale: String, token: String, code: String) {
        apiRequestExecutor.executeVoid {
            forexNetworkApi.get().finalizeEnableTwoFactorAuthentication(locale, token, FinalizeTwoFABody(code))
        }
    }

    /**
     * Unlike setFatcaAddress, this call leaves it to the executor to decide how a failed response
     * is reported.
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
        // Any failure other than cancellation ends as NetworkException.Unknown after logging. That
        // includes a successful response with no body and error JSON that cannot be parsed.
        return try {
            val response = forexNetworkApi.get().setFatcaAddress(locale, token, body)
            val errorBody = response.errorBody()
            if (response.isSuccessful) {
                NetworkResult(requireNotNull(response.body()))
            } else if (errorBody != null) {
                // Reading the char stream consumes the error body, so it can only be parsed once
                // here.
                val json = errorBody.charStream().readText()
                val error: AddressVerificationErrorsResponse =
                    apiRequestExecutor.mapper.readValue(json,
                        AddressVerificationErrorsResponse::class.java)
                NetworkResult(error = error)
            } else {
                // A failed response without a body only carries the HTTP status code and message.
                throw NetworkException.Exception(response.code(), response.message())
            }
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            Timber.e(exception)
            throw NetworkException.Unknown
        }
    }

    suspend fun getMaintenance(locale: String, token: String): List<MaintenanceResponse> {
        return apiRequestExecutor.execute {
            forexNetworkApi.get().getMaintenance(locale, token)
        }
    }

    suspend fun getDepositLimit(locale: String, token: String): DepositLimitResponse {
        return apiRequestExecutor.execute {
            forexNetworkApi.get().getDepositLimit(locale, token)
        }
    }
}
