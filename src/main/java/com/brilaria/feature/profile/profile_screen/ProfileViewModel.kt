/*
 * Holds the profile screen's state and builds it from many use cases, each started in its own
 * coroutine when the ViewModel is created. Every result is merged into one ProfileState through
 * `update` on `_uiState`, and the screen reads that state through `uiState`. Option clicks leave
 * through `itemClickFlow` as one-shot events. The verification provider is shared mutable state:
 * one coroutine loads it and then completes `accountVerificationProviderLoaded`, and other code
 * waits on that signal before reading it. The option list stays empty and `isLoading` stays true
 * until the screen calls `getMessageCount`. Jurisdiction data loads as a chain: country of
 * residence, then company info, then jurisdiction code.
 */
package com.brilaria.feature.profile.profile_screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.brilaria.analytics.analytics.interactors.common.CommonAnalyticsInteractor
import com.brilaria.analytics.analytics.interactors.profile.ProfileAnalyticsInteractor
import com.brilaria.common.fold
import com.brilaria.common.di.LocaleQualifier
import com.brilaria.common.model.profile.ProfileOptionId
import com.brilaria.core.domain.account.model.AccountInfoUiState
import com.brilaria.core.domain.account.model.AccountVerificationProvider
import com.brilaria.core.domain.account.repository.AccountBannerObserver
import com.brilaria.core.domain.account.usecase.GetCurrentAccountVerificationProviderUseCase
import com.brilaria.core.domain.authorization.usecase.GetJurisdictionCodeUseCase
import com.brilaria.core.domain.authorization.usecase.GetPrivacyPolicyUrlUseCase
import com.brilaria.core.domain.authorization.usecase.JurisdictionParams
import com.brilaria.core.domain.balance.model.AccountBannerVerificationState
import com.brilaria.core.domain.build_flavor.FlavorProvider
import com.brilaria.core.domain.config.model.jurisdiction_info.JurisdictionCode
import com.brilaria.core.domain.config.model.jurisdiction_info.JurisdictionCompanyInfoModel
import com.brilaria.core.domain.config.usecase.GetJurisdictionCompanyInfoUseCase
import com.brilaria.core.domain.deposit_limit.model.DepositLimitData
import com.brilaria.core.domain.deposit_limit.usecase.GetDepositLimitUseCase
import com.brilaria.core.domain.messages.model.MessageCount
import com.brilaria.core.domain.messages.usecase.GetUnreadMessageCountUseCase
import com.brilaria.core.domain.user.GetUserContactInformationUseCase
import com.brilaria.core.domain.user.GetUserCountryOfResidenceUseCase
import com.brilaria.core.domain.user.usecase.GetPersonalDataStateUseCase
import com.brilaria.core.domain.user.usecase.GetUserIsKycQuestionnaireUseCase
import com.brilaria.core.domain.user.usecase.GetUserIsVerifiedUseCase
import com.brilaria.core.domain.user.usecase.GetUserNameUseCase
import com.brilaria.core.domain.user.usecase.PersonalDataState
import com.brilaria.designsystem.R
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.localization.Localization
import com.brilaria.feature.profile.profile_screen.model.ProfileCardItem
import com.brilaria.feature.profile.profile_screen.model.ProfileItem
import com.brilaria.remote_config.FireBaseRemoteConfig

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Built through the assisted `Factory`, because `isSelfTrading` comes from the caller rather than
 * the DI graph. It seeds `ProfileState.isSelfTrading` and decides whether the account banner is
 * observed at all.
 */
@HiltViewModel(assistedFactory = ProfileViewModel.Factory::class)
class ProfileViewModel @AssistedInject constructor(
    getUserNameUseCase: GetUserNameUseCase,
    getUserContactInformation: GetUserContactInformationUseCase,
    getUserIsVerifiedUseCase: GetUserIsVerifiedUseCase,
    private val getUnreadMessageCountUseCase: GetUnreadMessageCountUseCase,
    accountBannerObserver: AccountBannerObserver,
    getUserIsKycQuestionnaireUseCase: GetUserIsKycQuestionnaireUseCase,
    private val getUserCountryOfResidenceUseCase: GetUserCountryOfResidenceUseCase,
    private val getPrivacyPolicyUrlUseCase: GetPrivacyPolicyUrlUseCase,
    private val getCurrentAccountVerificationProviderUseCase: GetCurrentAccountVerificationProviderUseCase,
    private val getJurisdictionCodeUseCase: GetJurisdictionCodeUseCase,
    private val getJurisdictionCompanyInfoUseCase: GetJurisdictionCompanyInfoUseCase,
    private val getPersonalDataStateUseCase: GetPersonalDataStateUseCase,
    private val commonAnalyticsInteractor: CommonAnalyticsInteractor,
    private val profileAnalyticsInteractor: ProfileAnalyticsInteractor,
    private val fireBaseRemoteConfig: FireBaseRemoteConfig,
    private val flavorProvider: FlavorProvider,
    private val getDepositLimitUseCase: GetDepositLimitUseCase,
    @LocaleQualifier private val locale: () -> String,
    private val localization: Localization,

    @Assisted isSelfTrading: Boolean,
) : ViewModel() {

    /**
     * Hilt calls this to pass the per-screen `isSelfTrading` flag into the constructor, while
     * every other dependency is injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(isSelfTrading: Boolean): ProfileViewModel
    }

    /**
     * Only `isSelfTrading` is set here. Every other field starts at its ProfileState default until
     * one of the init coroutines writes it.
     */
    private val _uiState: MutableStateFlow<ProfileState> = MutableStateFlow(ProfileState(isSelfTrading = isSelfTrading))
    val uiState: StateFlow<ProfileState> = _uiState.asStateFlow()

    /**
     * Has no replay and no buffer. A click emitted while nothing collects is dropped. While a
     * collector is active, `emit` suspends until that collector takes the value.
     */
    private val _itemClickSharedFlow: MutableSharedFlow<ProfileOptionId> = MutableSharedFlow()
    val itemClickFlow: SharedFlow<ProfileOptionId> = _itemClickSharedFlow.asSharedFlow()

    /**
     * Holds SUMSUB until the fetch in init succeeds. If the fetch fails, SUMSUB stays, so readers
     * treat the user as a SumSub user.
     */
    private var accountVerificationProvider: AccountVerificationProvider = AccountVerificationProvider.SUMSUB

    /**
     * Completed exactly once, after the provider fetch returns, whether it succeeded or not. The
     * personal-data collector awaits it so it never branches on the placeholder provider.
     */
    private val accountVerificationProviderLoaded = CompletableDeferred<Unit>()

    private var privacyUrl: String = ""

    /**
     * Kept between calls to `getMessageCount`. If a later fetch fails, the list is rebuilt with
     * the last known count, which starts at 0.
     */
    private var messageCount: MessageCount = MessageCount(0, "")

    /**
     * The coroutines below run independently and may finish in any order. Each write goes through
     * `update` with `copy`, so one coroutine's fields are not overwritten by another's stale
     * snapshot.
     */
    init {
        viewModelScope.launch {
            // `getProfileItems` reads this flag. A list built before this update would use the
            // default `true`.
            _uiState.update { it.copy(isMarkets4You = flavorProvider.isMarkets4You()) }
        }

        viewModelScope.launch {
            // The steps in this coroutine run in sequence. The KYC decision further down therefore
            // sees the provider loaded here, not the default.
            getCurrentAccountVerificationProviderUseCase(Unit)
                .fold {
                    this@ProfileViewModel.accountVerificationProvider = it
                    _uiState.update { oldState ->
                        oldState.copy(profileCardItem = oldState.profileCardItem.copy(isSumSubEnabled = accountVerificationProvider.isSumSub))
                    }
                }
            // Sits outside the fold, so waiters are released even when the provider fetch fails.
            accountVerificationProviderLoaded.complete(Unit)
            getUserCountryOfResidenceUseCase(Unit)
                .fold { country ->
                    if (country?.id != null) {
                        _uiState.update {
                            it.copy(userCountryOfResidenceId = country.id)
                        }
                        // Launches its own coroutine, so this one goes on to the privacy URL
                        // without waiting for jurisdiction data.
                        getJurisdictionCompanyInfo()
                    }
                }
            getPrivacyPolicyUrlUseCase(Unit)
                .fold { url ->
                    privacyUrl = url
                }
            getUserIsKycQuestionnaireUseCase(Unit)
                .fold { result ->
                    // The KYC questionnaire is hidden for SumSub verification
                    if (accountVerificationProvider.isSumSub) {
                        _uiState.update { it.copy(isKycVisible = false) }
                    } else {
                        // For a non-SumSub provider, visibility follows the questionnaire result
                        // directly. If that use case fails, `isKycVisible` keeps its default
                        // `false`.
                        _uiState.update { it.copy(isKycVisible = result) }
                    }
                }
        }

        viewModelScope.launch {
            // `combine` emits only once both flows have produced a value, then again whenever
            // either changes. `collectLatest` drops an unfinished update when newer values arrive.
            getUserNameUseCase()
                .combine(getUserContactInformation()) { userName, userContacts ->
                    userName to userContacts
                }
                .collectLatest { userInfoPair ->
                    _uiState.update { oldState ->
                        val initials = getUserInitials(userInfoPair.first)
                        oldState.copy(
                            profileCardItem = oldState.profileCardItem.copy(
                                username = UiText.DynamicString(userInfoPair.first),
                                userInitials = initials,
                                contactInformation = UiText.DynamicString(userInfoPair.second),
                            )
                        )
                    }
                }
        }

        if (isSelfTrading) {
            // Receives `viewModelScope`, so whatever the observer starts there is cancelled when
            // this ViewModel is cleared.
            accountBannerObserver.setupAccountBanner(viewModelScope)
            // Copies each header emission into the state. Nothing is collected when
            // `isSelfTrading` is false, so `headerData` stays null.
            accountBannerObserver.accountHeaderData
                .onEach { data ->
                    _uiState.update { it.copy(headerData = data) }
                }
                .launchIn(viewModelScope)
        }

        viewModelScope.launch {
            // Reruns the verification decision on every personal-data state change.
            // `collectLatest` cancels a decision still waiting on the provider or on the verified
            // check.
            getPersonalDataStateUseCase()
                .collectLatest { state ->
                    accountVerificationProviderLoaded.await()
                    // If the verified check fails, nothing is written. Both the banner state and
                    // `personalDataState` keep their previous values.
                    getUserIsVerifiedUseCase(Unit).fold { isVerified ->
                        val personalDataVerificationState = when {
                            // The checks run in order and the first match wins. Missing personal
                            // data gives PERSONAL_DATA_VERIFICATION even for a verified user.
                            // Personal data plus verified gives VERIFIED. Personal data,
                            // unverified and SumSub gives SUMSUB_VERIFICATION. Any other case
                            // gives ACCOUNT_VERIFICATION.
                            state != PersonalDataState.HAS_PERSONAL_DATA -> AccountBannerVerificationState.PERSONAL_DATA_VERIFICATION
                            isVerified -> AccountBannerVerificationState.VERIFIED
                            accountVerificationProvider.isSumSub -> AccountBannerVerificationState.SUMSUB_VERIFICATION
                            else -> AccountBannerVerificationState.ACCOUNT_VERIFICATION
                        }
                        _uiState.update {
                            it.copy(
                                profileCardItem = it.profileCardItem.copy(verificationState = personalDataVerificationState),
                                personalDataState = state,
                            )
                        }
                    }
                }
        }

        viewModelScope.launch {
            // Fetched once. On failure the state keeps the default `DepositLimitData()`.
            getDepositLimitUseCase(Unit)
                .fold { depositLimitData ->
                    _uiState.update { it.copy(depositLimitData = depositLimitData) }
                }
        }
    }

    /**
     * Splits on single spaces and takes the first character of each piece. Empty pieces from
     * repeated spaces are skipped because `firstOrNull` returns null for them. "anna  maria lopez"
     * gives "aml". Case is kept as written, there is no cap on the count, and an empty name gives
     * an empty string.
     */
    private fun getUserInitials(username: String): UiText {
        val list = username.split(" ")
        val userInitials = list.mapNotNull { s: String -> s.firstOrNull() }
            .joinToString(separator = "")
        return UiText.DynamicString(userInitials)
    }

    /**
     * On failure it only logs, and the jurisdiction code is never requested. On success the list
     * is stored before the code is requested, because the info lookup reads the list from
     * `_uiState`.
     */
    private fun getJurisdictionCompanyInfo() {
        viewModelScope.launch {
            getJurisdictionCompanyInfoUseCase(Unit).fold(onError = { cause, _ ->
                Timber.w(cause, "Could not fetch jurisdiction info from remote config")
            }) { jurisdictions ->
                _uiState.update { it.copy(jurisdictions = jurisdictions) }
                getCurrentJurisdictionCode()
            }
        }
    }

    /**
     * The screen calls this to fill `profileItemList`, and it is the only place that clears
     * `isLoading`. The list is rebuilt and `isLoading` is set false even if the count fetch fails;
     * the count then falls back to the previous value.
     */
    fun getMessageCount() {
        viewModelScope.launch {
            getUnreadMessageCountUseCase(Unit).fold {
                messageCount = it
            }

            _uiState.update {
                it.copy(
                    isLoading = false,
                    profileItemList = getProfileItems(messageCount)
                )
            }
        }
    }

    private fun getCurrentJurisdictionCode() {
        viewModelScope.launch {
            // Built from the current locale and the stored country id. The third argument is
            // passed as null.
            val params = JurisdictionParams(
                locale(),
                uiState.value.userCountryOfResidenceId,
                null
            )
            getJurisdictionCodeUseCase(params)
                .fold(onError = { cause, _ ->
                    Timber.w(cause, "Could not fetch jurisdiction code")
                }) { jurisdiction: String ->
                    _uiState.update {
                        // The fetched string is mapped to a nullable code. The matching company
                        // info is then looked up in the jurisdictions already stored in state. If
                        // no entry's code equals the result, `currentJurisdictionInfo` becomes
                        // null.
                        it.copy(
                            currentJurisdictionCode = JurisdictionCode.getJurisdictionCode(jurisdiction),
                            currentJurisdictionInfo = getCurrentJurisdictionInfo(JurisdictionCode.getJurisdictionCode(jurisdiction)),
                        )
                    }
                }
        }
    }

    private fun getCurrentJurisdictionInfo(code: JurisdictionCode?): String? {
        // The first entry with an equal code wins if several share it. It returns null when the
        // list is still empty or nothing matches.
        return _uiState.value.jurisdictions.firstOrNull { it.jurisdictionCode == code }?.info
    }

    /**
     * Builds the option groups in display order, with a SectionTitle between groups: accounts, app
     * settings, help and messages, about and legal, then log out. Within a group, `position` marks
     * where an item sits, so the first and last items shown get FIRST and LAST, and a lone item
     * gets SINGLE.
     */
    private fun getProfileItems(messageCount: MessageCount): List<ProfileItem> {
        val profileItemList = ArrayList<ProfileItem>()
        profileItemList.add(
            ProfileItem.OptionItem(
                optionId = ProfileOptionId.MY_ACCOUNTS,
                icon = R.drawable.ic_profile_accounts,
                label = localization.get("profile_accounts").asUiText,
                position = ProfileItem.OptionPosition.FIRST
            )
        )
        // Inserted between the FIRST and LAST items of its group, so the ends of the group are the
        // same whether or not it is shown.
        if (uiState.value.isMarkets4You) {
            profileItemList.add(
                ProfileItem.OptionItem(
                    optionId = ProfileOptionId.TRADING_PREFERENCES,
                    icon = R.drawable.ic_profile_trading_preferences,
                    label = localization.get("profile_trading_preferences").asUiText,
                )
            )
        }
        profileItemList.add(
            ProfileItem.OptionItem(
                optionId = ProfileOptionId.TRANSACTION_HISTORY,
                icon = R.drawable.ic_profile_transaction_history,
                label = localization.get("profile_transaction_history").asUiText,
                position = ProfileItem.OptionPosition.LAST
            )
        )
        // Four section titles in total split the list into five groups.
        profileItemList.add(ProfileItem.SectionTitle)

        profileItemList.add(
            ProfileItem.OptionItem(
                optionId = ProfileOptionId.NOTIFICATIONS,
                icon = R.drawable.ic_notification,
                label = localization.get("profile_notifications").asUiText,
                position = ProfileItem.OptionPosition.FIRST
            )
        )
        profileItemList.add(
            ProfileItem.OptionItem(
                optionId = ProfileOptionId.PRIVACY_AND_SECURITY,
                icon = R.drawable.ic_profile_security,
                label = localization.get("profile_privacy_security").asUiText,
            )
        )
        profileItemList.add(
            ProfileItem.OptionItem(
                optionId = ProfileOptionId.SETTINGS,
                icon = R.drawable.ic_profile_settings,
                label = localization.get("profile_divider_settings").asUiText,
                position = ProfileItem.OptionPosition.LAST
            )
        )

        profileItemList.add(ProfileItem.SectionTitle)
        profileItemList.add(
            ProfileItem.OptionItem(
                optionId = ProfileOptionId.FAQ,
                icon = R.drawable.ic_question_24,
                label = localization.get("faq").asUiText,
                position = ProfileItem.OptionPosition.FIRST
            )
        )
        profileItemList.add(
            ProfileItem.OptionItem(
                optionId = ProfileOptionId.SUPPORT,
                icon = R.drawable.ic_profile_support,
                label = localization.get("profile_support_title").asUiText
            )
        )
        profileItemList.add(
            ProfileItem.OptionItem(
                optionId = ProfileOptionId.CALL_US,
                icon = R.drawable.ic_profile_call_us,
                label = localization.get("profile_call").asUiText,
            )
        )
        // Remote-config flags are read each time the list is built, so a rebuild picks up changed
        // values. The last item shown in the group is marked LAST.
        val isReportBugEnabled = fireBaseRemoteConfig.isReportBugEnabled
        val isSendFeedbackEnabled = fireBaseRemoteConfig.isSendFeedbackEnabled
        // The flags set who closes the group. With bug reports on and feedback off, this item gets
        // DEFAULT and REPORT_BUG gets LAST. With both flags off, this item gets LAST.
        profileItemList.add(
            ProfileItem.OptionItem(
                optionId = ProfileOptionId.MESSAGES,
                icon = R.drawable.ic_profile_messages,
                label = localization.get("profile_messages").asUiText,
                count = messageCount.count,
                displayCount = messageCount.displayCount,
                position = if (isReportBugEnabled || isSendFeedbackEnabled) ProfileItem.OptionPosition.DEFAULT else ProfileItem.OptionPosition.LAST
            )
        )
        // Marked DEFAULT only when SUGGEST_IMPROVEMENTS follows it. Otherwise it is the last item
        // of the group.
        if (isReportBugEnabled) {
            profileItemList.add(
                ProfileItem.OptionItem(
                    optionId = ProfileOptionId.REPORT_BUG,
                    icon = R.drawable.ic_profile_report_bug,
                    label = localization.get("profile_bug_report").asUiText,
                    position = if (isSendFeedbackEnabled) ProfileItem.OptionPosition.DEFAULT else ProfileItem.OptionPosition.LAST
                )
            )
        }

        if (isSendFeedbackEnabled) {
            profileItemList.add(
                ProfileItem.OptionItem(
                    optionId = ProfileOptionId.SUGGEST_IMPROVEMENTS,
                    icon = R.drawable.ic_profile_suggest_improvements,
                    label =  localization.get("profile_suggest_improvements").asUiText,
                    position = ProfileItem.OptionPosition.LAST
                )
            )
        }

        profileItemList.add(ProfileItem.SectionTitle)
        // Shown only for the flavor where `isMarkets4You` is true, where it opens the group as
        // FIRST.
        if (uiState.value.isMarkets4You) {
            profileItemList.add(
                ProfileItem.OptionItem(
                    optionId = ProfileOptionId.ABOUT_TRADE4YOU,
                    icon = R.drawable.ic_about_m4y,
                    label = localization.get("profile_option_about_trade4you").asUiText,
                    position = ProfileItem.OptionPosition.FIRST
                )
            )
        }
        // LAST when the About item precedes it. Otherwise it is alone in its group and marked
        // SINGLE.
        profileItemList.add(
            ProfileItem.OptionItem(
                optionId = ProfileOptionId.LEGAL_AGREEMENTS,
                icon = R.drawable.ic_profile_legal_agreements,
                label = localization.get("profile_agreements").asUiText,
                position = if (uiState.value.isMarkets4You) ProfileItem.OptionPosition.LAST else ProfileItem.OptionPosition.SINGLE
            )
        )
        profileItemList.add(ProfileItem.SectionTitle)
        // The only item flagged destructive, and it sits alone in the final group.
        profileItemList.add(
            ProfileItem.OptionItem(
                optionId = ProfileOptionId.LOG_OUT,
                icon = R.drawable.ic_profile_logout,
                label = localization.get("profile_option_log_out").asUiText,
                position = ProfileItem.OptionPosition.SINGLE,
                isDestructive = true
            )
        )
        return profileItemList
    }

    /**
     * The click is emitted before analytics, so the analytics call runs only after an active
     * collector has received it. Only SETTINGS, REPORT_BUG and SUGGEST_IMPROVEMENTS are reported;
     * every other id only emits.
     */
    fun onItemClicked(id: ProfileOptionId) {
        viewModelScope.launch {
            _itemClickSharedFlow.emit(id)
            when (id) {
                ProfileOptionId.SETTINGS -> commonAnalyticsInteractor.onViewSettings()
                ProfileOptionId.REPORT_BUG -> profileAnalyticsInteractor.onViewReportBug()
                ProfileOptionId.SUGGEST_IMPROVEMENTS -> profileAnalyticsInteractor.onViewSuggestImprovements()
                else -> Unit
            }
        }
    }

    /**
     * The defaults describe the screen before data arrives. `isLoading` is true and the list is
     * empty until `getMessageCount` runs. `personalDataState` assumes personal data exists until
     * the use case says otherwise. The jurisdiction fields stay empty or null if the chain stops
     * early.
     */
    data class ProfileState(
        val isMarkets4You: Boolean = true,
        val isLoading: Boolean = true,
        val profileItemList: List<ProfileItem> = emptyList(),
        val profileCardItem: ProfileCardItem = ProfileCardItem.empty(),
        val isKycVisible: Boolean = false,
        val depositLimitData: DepositLimitData = DepositLimitData(),
        val userCountryOfResidenceId: String = "",
        val jurisdictions: List<JurisdictionCompanyInfoModel> = listOf(),
        val currentJurisdictionCode: JurisdictionCode? = null,
        val currentJurisdictionInfo: String? = null,
        val isSelfTrading: Boolean = false,
        val headerData: AccountInfoUiState? = null,
        val personalDataState: PersonalDataState = PersonalDataState.HAS_PERSONAL_DATA
    )
}
