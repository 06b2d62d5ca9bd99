/*
 * Declares the profile verification operations: requesting e-mail and phone codes, changing the
 * e-mail or phone with such a code, saving the FATCA address form, the TIN visibility flag and
 * fetching a token string. Calls whose input the server can reject field by field return a
 * ResultObj typed with their error model, while the others return plain values or Unit.
 */
package com.brilaria.core.domain.verification.repository

import com.brilaria.common.ResultObj
import com.brilaria.core.domain.verification.model.AddressVerificationBody
import com.brilaria.core.domain.verification.model.address.Address
import com.brilaria.core.domain.verification.model.address.errors.AddressVerificationErrors
import com.brilaria.core.domain.verification.model.email.EmailVerificationErrors
import com.brilaria.core.domain.verification.model.phone.PhoneVerificationErrors

interface ProfileVerificationRepository {
    suspend fun requestEmailVerificationCode(email: String): ResultObj<Unit, EmailVerificationErrors>

    suspend fun changePhone(phone: String, code: String)

    suspend fun changeEmail(email: String, code: String)

    suspend fun requestPhoneVerificationCode(phone: String): ResultObj<Unit, PhoneVerificationErrors>

    suspend fun shouldShowTinNumber(): Boolean

    /**
     * Typed with the saved Address, which carries its verification status, for one outcome and the
     * server's field errors for the other.
     */
    suspend fun saveFatcaAddress(data: AddressVerificationBody): ResultObj<Address, AddressVerificationErrors>

    suspend fun getSumSubToken(): String

}
