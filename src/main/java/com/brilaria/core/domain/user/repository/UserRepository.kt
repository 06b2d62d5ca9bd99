/*
 * Declares the operations on the current user's data in two styles: suspend functions that return
 * a ResultObj holding either a value or a typed error, and RxJava Single or Flowable streams. All
 * but setUserPhone pair a token with a locale, while the parameterless user, getUser, setUser and
 * updateUserAddress take neither.
 */
package com.brilaria.core.domain.user.repository

import com.brilaria.common.ResultObj
import com.brilaria.core.domain.user.model.UserAddress
import com.brilaria.core.domain.user.model.UserEmail
import com.brilaria.core.domain.user.model.UserInfo
import com.brilaria.core.domain.user.model.UserTaxInfo
import com.brilaria.core.domain.verification.model.FatcaAddressModel
import com.brilaria.core.domain.verification.model.address.Address
import com.brilaria.core.domain.verification.model.address.Country
import com.brilaria.core.domain.verification.model.address.errors.AddressVerificationErrors
import com.brilaria.core.domain.verification.model.email.EmailVerificationErrors
import io.reactivex.Flowable
import io.reactivex.Single
import kotlin.Unit

interface UserRepository {
    /**
     * Suspends instead of returning a stream, and reports failure as an AddressVerificationErrors
     * value inside the ResultObj rather than as a thrown error.
     */
    suspend fun setFatcaAddress(locale: String, token: String, addressBody: FatcaAddressModel): ResultObj<Address, AddressVerificationErrors>
    fun fetchFatcaAddress(locale: String, token: String): Single<UserAddress>
    /**
     * This overload yields a Flowable, which may emit many times, unlike the Single from the
     * overload taking locale and token.
     */
    fun user(): Flowable<UserInfo>
    suspend fun createEmailVerificationCode(locale: String, token: String, email: String): ResultObj<Unit, EmailVerificationErrors>
    fun setUserEmail(locale: String, token: String, userEmail: UserEmail): Single<UserInfo>
    fun setUserPhone(token: String, phone: String, code: String): Single<UserInfo>
    fun fetchUser(locale: String, token: String): Single<UserInfo>
    fun user(locale: String, token: String): Single<UserInfo>
    fun getUser(): UserInfo?
    fun setUser(user: UserInfo)
    /**
     * Nullable currentUser, taxInfo and birthday let callers pass absent values, and nothing is
     * returned.
     */
    fun updateUserAddress(currentUser: UserInfo?, address: String, city: String,
                          zipCode: String, taxInfo: UserTaxInfo?,
                          country: Country, birthday: String?)
}
