/*
 * Builds the user's profile details as a flow. It combines the user from ObserveUserUseCase with
 * the proof-of-address status from UploadDocumentsRepository and maps each pair into a
 * UserProfileInfo. The e-mail and phone states come from the user's own verified flags, while the
 * address state is the upload status unchanged. The flow is built inside the execute of the
 * AlwaysSuccessFlowUseCase base.
 */
package com.brilaria.core.domain.profile.profile_details.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.AlwaysSuccessFlowUseCase
import com.brilaria.core.domain.profile.profile_details.model.Address
import com.brilaria.core.domain.profile.profile_details.model.Email
import com.brilaria.core.domain.profile.profile_details.model.Phone
import com.brilaria.core.domain.profile.profile_details.model.UserProfileInfo
import com.brilaria.core.domain.user.model.UserInfo
import com.brilaria.core.domain.verification.ObserveUserUseCase
import com.brilaria.core.domain.verification.model.ProofDocument
import com.brilaria.core.domain.verification.model.VerificationStatus
import com.brilaria.core.domain.verification.model.VerificationStatusWrapper
import com.brilaria.core.domain.verification.model.VerificationType
import com.brilaria.core.domain.verification.repository.UploadDocumentsRepository
import com.brilaria.core.domain.verification.transform.UserAddressFormatter
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The user's profile with the verification state of his e-mail, phone and proof of address.
 */
class ObserveProfileDetailsProofStatusesUseCase @Inject constructor(
    private val observeUserUseCase: ObserveUserUseCase,
    private val uploadDocumentsRepository: UploadDocumentsRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : AlwaysSuccessFlowUseCase<UserProfileInfo>(dispatcher) {

    operator fun invoke(): Flow<UserProfileInfo> = execute {
        // combine emits nothing until both flows have emitted once; after that, each new value of
        // either is paired with the latest value of the other.
        combine(
            observeUserUseCase(),
            uploadDocumentsRepository.statusWithInfo(VerificationType.VERIFICATION, ProofDocument.PROOF_OF_ADDRESS),
        ) { user, addressStatus -> user.toProfileInfo(addressStatus) }
    }

    /**
     * The name joins the non-blank first and last names with a space, e.g. "Ann" and "" give
     * "Ann". If both are blank it falls back to name, or to an empty string when that is null.
     * Initials take the uppercased first character of each non-empty part, so "ann" and "lee" give
     * "AL".
     */
    private fun UserInfo.toProfileInfo(addressStatus: VerificationStatusWrapper) = UserProfileInfo(
        clientId = id,
        name = listOf(firstName, lastName).filter { it.isNotBlank() }.joinToString(" ").ifBlank { name.orEmpty() },
        userInitials = listOf(firstName, lastName).mapNotNull { it.firstOrNull()?.uppercaseChar() }.joinToString(""),
        isVerified = isVerified,
        countryCode = country?.code,
        email = Email(email.orEmpty(), verifiedOrNot(emailVerified)),
        phone = Phone(phone.orEmpty(), verifiedOrNot(phoneNumberVerified)),
        address = Address(UserAddressFormatter.address(this), addressStatus),
    )

    /**
     * A verified flag gives VERIFIED with nothing left to verify; an unverified one gives IDLE
     * with needToBeVerified true.
     */
    private fun verifiedOrNot(verified: Boolean) = VerificationStatusWrapper(
        verificationStatus = if (verified) VerificationStatus.VERIFIED else VerificationStatus.IDLE,
        needToBeVerified = !verified,
    )
}
