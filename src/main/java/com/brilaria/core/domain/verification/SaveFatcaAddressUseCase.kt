/*
 * Saves an address for the FATCA verification step by passing the request body to
 * ProfileVerificationRepository. The dispatcher and the error type are supplied to
 * UseCaseWithCustomError.
 */
package com.brilaria.core.domain.verification

import com.brilaria.common.ResultObj
import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.verification.model.AddressVerificationBody
import com.brilaria.core.domain.verification.model.address.Address
import com.brilaria.core.domain.verification.model.address.errors.AddressVerificationErrors
import com.brilaria.core.domain.verification.repository.ProfileVerificationRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class SaveFatcaAddressUseCase @Inject constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val profileVerificationRepository: ProfileVerificationRepository
) : UseCaseWithCustomError<AddressVerificationBody, Address, AddressVerificationErrors>(dispatcher) {

    /**
     * Returns the repository's ResultObj unchanged, holding either the saved Address or
     * AddressVerificationErrors.
     */
    override suspend fun execute(parameters: AddressVerificationBody): ResultObj<Address, AddressVerificationErrors> {
        return profileVerificationRepository.saveFatcaAddress(parameters)
    }
}
