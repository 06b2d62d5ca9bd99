/*
 * Keeps the current user in memory and in the session, loading it from the REST service or the
 * forex network client. The latest value lives in one BehaviorProcessor, and the readers all read
 * from it: streams, a synchronous getter, and a Single that uses the cached user or fetches one.
 * User fetches, email and phone changes, and both FATCA paths publish their results through
 * setUser, which emits to the processor and then updates the session repository. Address updates
 * merge server fields into a copy of the cached user and do nothing while no user is cached.
 */
package com.brilaria.data.user.repository

import com.brilaria.common.ResultObj
import com.brilaria.common.di.LocaleQualifier
import com.brilaria.core.domain.session.repository.SessionRepository
import com.brilaria.core.domain.user.model.UserAddress
import com.brilaria.core.domain.user.model.UserEmail
import com.brilaria.core.domain.user.model.UserInfo
import com.brilaria.core.domain.user.model.UserTaxInfo
import com.brilaria.core.domain.user.repository.UserRepository
import com.brilaria.core.domain.verification.model.FatcaAddressModel
import com.brilaria.core.domain.verification.model.address.Address
import com.brilaria.core.domain.verification.model.address.Country
import com.brilaria.core.domain.verification.model.address.errors.AddressVerificationErrors
import com.brilaria.core.domain.verification.model.email.EmailVerificationErrors
import com.brilaria.core.network.ForexNetworkClient
import com.brilaria.core.network.rest.RestService
import com.brilaria.core.network.rest.model.UserEmailBody
import com.brilaria.core.util.Optional
import com.brilaria.core.util.rx.flowable
import com.brilaria.core.util.rx.optional
import com.brilaria.data.utils.extension.toAddress
import com.brilaria.data.utils.extension.toApp
import com.brilaria.data.utils.extension.toBody
import com.brilaria.data.utils.extension.toModel
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.withLatestFrom

class UserRepositoryImpl(
    @param:LocaleQualifier private val locale: () -> String,
    private val api: RestService,
    private val sessionRepository: SessionRepository,
    private val forexNetworkClient: ForexNetworkClient
) : UserRepository {

    companion object {
        /**
         * Substituted in both FATCA paths when the server returns a null or empty country code, so
         * a response with code "" yields a country with code "ZZ".
         */
        private const val UNKNOWN_OR_UNSPECIFIED_COUNTRY = "ZZ"
    }

    /**
     * Starts as none, so the processor always holds a value; fetchFatcaAddress depends on this
     * through withLatestFrom.
     */
    private val userProcessor: BehaviorProcessor<Optional<UserInfo>> =
        BehaviorProcessor.createDefault(Optional.none())

    /**
     * doAfterSuccess runs after the downstream receives the user, so the caller gets the result
     * before the processor and session are updated.
     */
    override fun fetchUser(locale: String, token: String): Single<UserInfo> =
        api.user(locale, token)
            .map { it.toModel() }
            .doAfterSuccess { setUser(it) }

    override fun user(): Flowable<UserInfo> = userProcessor.optional()

    override fun getUser(): UserInfo? = userProcessor.value?.get()

    fun userOptional(): Flowable<Optional<UserInfo>> = userProcessor.hide()

    /**
     * When nothing is cached, the fetched user passes downstream before doAfterSuccess publishes
     * it, and firstOrError then cancels, so the re-emission from setUser does not start a second
     * fetch.
     */
    override fun user(locale: String, token: String): Single<UserInfo> =
        userProcessor.flatMap { userOpt ->
            if (userOpt.isPresent) {
                userOpt.flowable()
            } else {
                fetchUser(locale, token)
                    .map { Optional.of(it) }
                    .toFlowable()
            }
        }.optional()
            .firstOrError()

    override suspend fun setFatcaAddress(
        locale: String,
        token: String,
        addressBody: FatcaAddressModel
    ): ResultObj<Address, AddressVerificationErrors> {
        val fatcaResult =
            forexNetworkClient.setFatcaAddress(locale, token, addressBody.toBody())

        // Read after the network call returns, so it reflects any user published while the request
        // was in flight.
        val userCurrent = userProcessor.value
        fatcaResult.successResult?.let {
            // Country code is normalised before the update, and tax info is carried over from the
            // cached user, not taken from the response.
            val country =
                it.country.copy(
                    code = if (!it.country.code.isNullOrEmpty()) it.country.code
                    else UNKNOWN_OR_UNSPECIFIED_COUNTRY
                )
            updateUserAddress(
                userCurrent?.valueOrNull(),
                it.address.orEmpty(),
                it.city.orEmpty(),
                it.zipCode.orEmpty(),
                userCurrent?.valueOrNull()?.taxInfo,
                country.toModel(),
                it.birthday
            )
        }
        // A failed call becomes an Error with a generic Exception; its detail comes from the
        // mapped errorResult and is null when errorResult is null.
        return fatcaResult.successResult?.toAddress()?.let {
            ResultObj.Success(it)
        } ?: let {
            ResultObj.Error(
                Exception(),
                fatcaResult.errorResult?.toApp()
            )
        }
    }

    override suspend fun createEmailVerificationCode(
        locale: String,
        token: String,
        email: String
    ): ResultObj<Unit, EmailVerificationErrors> {
        val emailVerificationResult =
            forexNetworkClient.createEmailVerificationCode(locale, token, email)
        // Same success or error mapping as setFatcaAddress, without touching the cached user.
        return emailVerificationResult.successResult?.let {
            ResultObj.Success(it)
        } ?: let {
            ResultObj.Error(
                Exception(),
                emailVerificationResult.errorResult?.toApp()
            )
        }
    }

    override fun setUserEmail(
        locale: String,
        token: String,
        userEmail: UserEmail
    ): Single<UserInfo> =
        api.setUserEmail(locale, token, UserEmailBody(userEmail.email, userEmail.code))
            .map {
                // Publishing inside map means subscribers and the session see the new user before
                // the caller does.
                val user = it.toModel()
                setUser(user)
                user
            }

    /**
     * Unlike the other calls, the locale comes from the injected provider, evaluated on each call.
     */
    override fun setUserPhone(
        token: String,
        phone: String,
        code: String
    ): Single<UserInfo> =
        api.setUserPhone(locale(), token, phone, code)
            .map {
                val user = it.user.toModel()
                setUser(user)
                user
            }

    /**
     * Normalises the country code, pairs the response with the latest cached user, merges address,
     * tax info, country and birthday into that user, then returns the response mapped to a
     * UserAddress.
     */
    override fun fetchFatcaAddress(locale: String, token: String): Single<UserAddress> =
        api.fatcaAddress(locale, token)
            .map {
                val country =
                    it.user.country.copy(
                        code = if (!it.user.country.code.isNullOrEmpty()) it.user.country.code
                        else UNKNOWN_OR_UNSPECIFIED_COUNTRY
                    )
                it.copy(user = it.user.copy(country = country))
            }.toFlowable()
            .withLatestFrom(userProcessor)
            .doAfterNext { pair ->
                val user = pair.first.user
                updateUserAddress(
                    pair.second.valueOrNull(),
                    user.address.orEmpty(),
                    user.city.orEmpty(),
                    user.zipCode.orEmpty(),
                    user.taxInfo.toModel(),
                    user.country.toModel(),
                    user.birthday
                )
            }.map { it.first }
            .firstOrError()
            .map { it.toModel() }

    override fun updateUserAddress(
        currentUser: UserInfo?,
        address: String,
        city: String,
        zipCode: String,
        taxInfo: UserTaxInfo?,
        country: Country,
        birthday: String?
    ) {
        // With no cached user there is nothing to merge into, so the fields are dropped and
        // nothing is published.
        currentUser?.let { user ->
            setUser(
                user.copy(
                    address = address,
                    city = city,
                    zipCode = zipCode,
                    taxInfo = taxInfo,
                    country = country,
                    birthday = birthday
                )
            )
        }
    }

    /**
     * Serialises concurrent callers so processor emissions are not concurrent and the processor
     * and the session end up holding the same user.
     */
    @Synchronized
    override fun setUser(user: UserInfo) {
        userProcessor.onNext(Optional.of(user))
        sessionRepository.updateUser(user)
    }
}
