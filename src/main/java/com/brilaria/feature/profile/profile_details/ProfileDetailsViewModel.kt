/*
 * Builds the profile details screen state from coroutines started in viewModelScope when the view
 * model is created. Each coroutine fetches or observes one source and writes only its own fields
 * with state.copy, so fields set by the other coroutines are kept. The KYC and verification-banner
 * coroutines first join the provider job, because both decisions depend on the provider. Proof
 * statuses are observed only after the documents-and-user fetch returns.
 */
package com.brilaria.feature.profile.profile_details

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import com.brilaria.common.fold
import com.brilaria.common.view_model.StatefulViewModel
import com.brilaria.core.domain.account.model.AccountVerificationProvider
import com.brilaria.core.domain.account.usecase.GetCurrentAccountVerificationProviderUseCase
import com.brilaria.core.domain.authorization.usecase.IsCountryForSmsRegistrationAvailableUseCase
import com.brilaria.core.domain.balance.model.AccountBannerVerificationState
import com.brilaria.core.domain.config.model.jurisdiction_info.JurisdictionCode
import com.brilaria.core.domain.config.model.jurisdiction_info.JurisdictionCompanyInfoModel
import com.brilaria.core.domain.deposit_limit.model.DepositLimitData
import com.brilaria.core.domain.deposit_limit.usecase.GetDepositLimitUseCase
import com.brilaria.core.domain.profile.profile_details.model.UserProfileInfo
import com.brilaria.core.domain.profile.profile_details.usecase.ObserveProfileDetailsProofStatusesUseCase
import com.brilaria.core.domain.user.usecase.GetPersonalDataStateUseCase
import com.brilaria.core.domain.user.usecase.GetUserIsKycQuestionnaireUseCase
import com.brilaria.core.domain.user.usecase.GetUserIsVerifiedUseCase
import com.brilaria.core.domain.user.usecase.PersonalDataState
import com.brilaria.core.domain.utils.result.DelayedResult
import com.brilaria.core.domain.verification.FetchDocumentsAndUserUseCase
import com.brilaria.core.domain.verification.ObserveUserUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The first four use cases are kept as properties; the other five are constructor parameters read
 * only inside init.
 */
@HiltViewModel
class ProfileDetailsViewModel @Inject constructor(
    private val observeProfileDetailsProofStatusesUseCase: ObserveProfileDetailsProofStatusesUseCase,
    private val fetchDocumentsAndUserUseCase: FetchDocumentsAndUserUseCase,
    private val getCurrentAccountVerificationProviderUseCase: GetCurrentAccountVerificationProviderUseCase,
    private val getDepositLimitUseCase: GetDepositLimitUseCase,
    getUserIsKycQuestionnaireUseCase: GetUserIsKycQuestionnaireUseCase,
    getPersonalDataStateUseCase: GetPersonalDataStateUseCase,
    getUserIsVerifiedUseCase: GetUserIsVerifiedUseCase,
    observeUserUseCase: ObserveUserUseCase,
    isCountryForSmsRegistrationAvailableUseCase: IsCountryForSmsRegistrationAvailableUseCase,
) : StatefulViewModel<ProfileDetailsViewModel.ProfileInformationState>(ProfileDetailsViewModel.ProfileInformationState()) {

    /**
     * These defaults are the state shown before any coroutine writes: initialFetchingDone stays
     * false until the first proof-status emission, and verificationState reads VERIFIED until the
     * banner coroutine computes it.
     */
    data class ProfileInformationState(
        val userData: UserProfileInfo = UserProfileInfo.empty(),
        val fetchingResult: DelayedResult<Unit> = DelayedResult.loading(),
        val initialFetchingDone: Boolean = false,
        val accountVerificationProvider: AccountVerificationProvider = AccountVerificationProvider.DEFAULT,
        val depositLimitData: DepositLimitData = DepositLimitData(),
        val verificationState: AccountBannerVerificationState = AccountBannerVerificationState.VERIFIED,
        val userCountryOfResidenceId: String = "",
        val jurisdictions: List<JurisdictionCompanyInfoModel> = emptyList(),
        val currentJurisdictionCode: JurisdictionCode? = null,
        val currentJurisdictionInfo: String? = null,
        val isUserInChina: Boolean = false,
        val isKycVisible: Boolean = false,
        val isSmsAvailable: Boolean = false,
    )

    init {
        viewModelScope.launch {
            // Proof statuses are observed once the documents-and-user fetch has finished. Its
            // failure comes back as a Result inside the success branch, so they are observed then too.
            fetchDocumentsAndUserUseCase(Unit).fold {
                // The collection runs in its own coroutine in viewModelScope and lasts until the
                // flow ends or the scope is cleared.
                viewModelScope.launch {
                    // Each emission replaces userData, marks the initial fetch done and recomputes
                    // isUserInChina from the same value, so the three fields change in one write.
                    observeProfileDetailsProofStatusesUseCase().collect { userData ->
                        state = state.copy(
                            userData = userData,
                            initialFetchingDone = true,
                            isUserInChina = UserProfileInfo.isUserInChina(userData)
                        )
                    }
                }
            }
        }

        /**
         * Kept as a Job so later coroutines can join it; if the provider fetch fails,
         * accountVerificationProvider stays DEFAULT and joins still return once the job completes.
         */
        val providerJob = viewModelScope.launch {
            getCurrentAccountVerificationProviderUseCase(Unit).fold { provider ->
                state = state.copy(accountVerificationProvider = provider)
            }
        }

        viewModelScope.launch {
            // Waits so the SUMSUB check below sees the fetched provider rather than the default.
            providerJob.join()
            getUserIsKycQuestionnaireUseCase(Unit)
                .fold { isKycQuestionnaire ->
                    state = if (state.accountVerificationProvider == AccountVerificationProvider.SUMSUB) {
                        state.copy(isKycVisible = false)
                    } else {
                        state.copy(isKycVisible = isKycQuestionnaire)
                    }
                }
        }

        viewModelScope.launch {
            // collectLatest cancels an unfinished check for an older personal data state when a
            // newer one arrives.
            getPersonalDataStateUseCase().collectLatest { personalDataState ->
                providerJob.join()
                getUserIsVerifiedUseCase(Unit).fold {
                    // Branch order sets priority: missing personal data wins even for a verified
                    // user; otherwise verified gives VERIFIED, and an unverified user gets the
                    // SUMSUB or generic banner depending on the provider.
                    val verificationState = when {
                        personalDataState != PersonalDataState.HAS_PERSONAL_DATA -> AccountBannerVerificationState.PERSONAL_DATA_VERIFICATION
                        it -> AccountBannerVerificationState.VERIFIED
                        state.accountVerificationProvider == AccountVerificationProvider.SUMSUB -> AccountBannerVerificationState.SUMSUB_VERIFICATION
                        else -> AccountBannerVerificationState.ACCOUNT_VERIFICATION
                    }
                    state = state.copy(verificationState = verificationState)
                }
            }
        }

        viewModelScope.launch {
            // Fetched once; on failure depositLimitData keeps its default.
            getDepositLimitUseCase(Unit).fold { depositLimitData ->
                state = state.copy(depositLimitData = depositLimitData)
            }
        }

        viewModelScope.launch {
            // Each user emission re-checks SMS availability by country name, passing an empty
            // string when the country is null.
            observeUserUseCase().collectLatest { userModel ->
                isCountryForSmsRegistrationAvailableUseCase(userModel.country?.name.orEmpty()).fold(
                    onError = { _, _ ->
                        state = state.copy(isSmsAvailable = false)
                    }
                ) {
                    state = state.copy(isSmsAvailable = it)
                }
            }
        }
    }
}
