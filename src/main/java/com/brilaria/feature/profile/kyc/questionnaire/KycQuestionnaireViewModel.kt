/*
 * Runs a multi-step KYC questionnaire. One StateFlow is kept for each step (professional status,
 * financial info, trading experience, beneficial owner, signature), plus an overall UiState and a
 * SharedFlow of one-shot navigation and exit actions. On creation it loads any saved KYC data,
 * fills each step's state from it, emits navigation actions to skip steps that already have
 * answers, and then clears the loading flag. Screen callbacks edit the step states. Continue
 * actions build a domain model from the current state, save it through the matching use case and,
 * on success, emit navigation to the next step. Background collectors keep each step's enable
 * flags in step with its validity checks.
 */
package com.brilaria.feature.profile.kyc.questionnaire

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quararo.common.country_picker.model.CountryPickerResult
import com.brilaria.common.fold
import com.brilaria.core.domain.kyc.model.KycBeneficialOwner
import com.brilaria.core.domain.kyc.model.KycFinancialInfo
import com.brilaria.core.domain.kyc.model.KycProfessionalStatus
import com.brilaria.core.domain.kyc.model.KycSign
import com.brilaria.core.domain.kyc.model.KycTradingExperience
import com.brilaria.core.domain.kyc.usecase.SaveKycBeneficialOwnerUseCase
import com.brilaria.core.domain.kyc.usecase.SaveKycFinancialInfoUseCase
import com.brilaria.core.domain.kyc.usecase.SaveKycProfessionalStatusUseCase
import com.brilaria.core.domain.kyc.usecase.SaveKycTradingExperienceUseCase
import com.brilaria.core.domain.kyc.usecase.SignKycUseCase
import com.brilaria.core.domain.verification.FinaliseKycQuestionnaireUseCase
import com.brilaria.core.domain.verification.GetKycDataUseCase
import com.brilaria.feature.profile.kyc.questionnaire.beneficial_owner.model.BeneficialOwnerType
import com.brilaria.feature.profile.kyc.questionnaire.financial.model.FinancialRangeType
import com.brilaria.feature.profile.kyc.questionnaire.financial.model.InvestmentGoalType
import com.brilaria.feature.profile.kyc.questionnaire.financial.model.OriginOfFundsType
import com.brilaria.feature.profile.kyc.questionnaire.financial.model.toModel
import com.brilaria.feature.profile.kyc.questionnaire.model.Destination
import com.brilaria.feature.profile.kyc.questionnaire.professional.professional_status.model.ProfessionalStatusType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Most saves follow the same pattern: set a loading flag, call the use case, clear the flag, and
 * navigate only in the success branch of fold. The beneficial owner save is the exception and sets
 * no flag.
 */
@HiltViewModel
class KycQuestionnaireViewModel @Inject constructor(
    private val getKycDataUseCase: GetKycDataUseCase,
    private val saveKycProfessionalStatusUseCase: SaveKycProfessionalStatusUseCase,
    private val saveKycFinancialInfoUseCase: SaveKycFinancialInfoUseCase,
    private val saveKycTradingExperienceUseCase: SaveKycTradingExperienceUseCase,
    private val saveKycBeneficialOwnerUseCase: SaveKycBeneficialOwnerUseCase,
    private val signKycUseCase: SignKycUseCase,
    private val finaliseKyc: FinaliseKycQuestionnaireUseCase
) : ViewModel() {

    /**
     * Overall screen state. Loading starts true and is cleared once the initial load in init
     * finishes, whether it succeeded or failed.
     */
    private val _uiState = MutableStateFlow(UiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Carries one-shot navigation and exit events. With no replay or buffer, an event emitted
     * while nothing is collecting is not kept for a later collector.
     */
    private val _uiActions = MutableSharedFlow<UiActions>()
    val uiActions = _uiActions.asSharedFlow()

    /**
     * Each questionnaire step keeps its own mutable state, visible within the module, with a
     * read-only view for the screens. The save methods read these values at the moment their
     * coroutine runs.
     */
    internal val _professionalStatusUiState = MutableStateFlow(ProfessionalStatusUiState())
    val professionalStatusUiState = _professionalStatusUiState.asStateFlow()

    internal val _financialUiState = MutableStateFlow(FinancialUiState())
    val financialUiState = _financialUiState.asStateFlow()

    internal val _tradingExperienceUiState = MutableStateFlow(TradingExperienceUiState())
    val tradingExperienceUiState = _tradingExperienceUiState.asStateFlow()

    internal val _beneficialOwnerUiState = MutableStateFlow(BeneficialOwnerUiState())
    val beneficialOwnerUiState = _beneficialOwnerUiState.asStateFlow()

    internal val _signUiState = MutableStateFlow(SignUiState())
    val signUiState = _signUiState.asStateFlow()

    init {
        viewModelScope.launch {
            // Loads previously saved answers once. On error only the loading flag is cleared, so
            // every step keeps its default, empty state.
            getKycDataUseCase(Unit).fold(
                onSuccess = { dataModel ->
                    dataModel?.profession?.let { data ->
                        _professionalStatusUiState.update {
                            // The saved status id is matched against ProfessionalStatusType ids,
                            // and an unknown or null id leaves no status selected. The industry
                            // field is shown only for the self-employed id, the same rule
                            // onProfessionalStatusClicked applies.
                            it.copy(
                                selectedProfessionalStatus = ProfessionalStatusType.values()
                                    .firstOrNull { type ->
                                        type.id == data.professionalStatusType
                                    },
                                occupation = data.occupation.orEmpty(),
                                companyName = data.companyName.orEmpty(),
                                companyAddress = data.companyAddress.orEmpty(),
                                city = data.city.orEmpty(),
                                postalCode = data.postalCode.orEmpty(),
                                country = data.country.orEmpty(),
                                industry = data.industry.orEmpty(),
                                showIndustryField = data.professionalStatusType == ProfessionalStatusType.SELF_EMPLOYED.id
                            )
                        }
                    }
                    dataModel?.financialInfo?.let { data ->
                        _financialUiState.update {
                            // Saved ranges are lists whose first and last entries are compared
                            // with each option's from and to. A saved list whose first element
                            // equals an option's from and whose last equals its to selects that
                            // option; no match or a null list gives null.
                            it.copy(
                                grossIncome = it.rangeOptions.firstOrNull { type ->
                                    type.from == data.grossIncome?.first() && type.to == data.grossIncome?.last()
                                },
                                netWorth = it.rangeOptions.firstOrNull { type ->
                                    type.from == data.netWorth?.first() && type.to == data.netWorth?.last()
                                },
                                plannedInvestment = it.rangeOptions.firstOrNull { type ->
                                    type.from == data.plannedInvestment?.first() && type.to == data.plannedInvestment?.last()
                                },
                                originOfFunds = OriginOfFundsType.values().toList()
                                    .minus(OriginOfFundsType.OTHER).filter { type ->
                                        data.originOfFunds?.contains(type.id) == true
                                    },
                                originOfFundsText = data.originOfFundsText.orEmpty(),
                                investmentGoal = InvestmentGoalType.values().toList()
                                    .filter { type ->
                                        data.investmentGoal?.contains(type.id) == true
                                    }
                            )
                        }
                    }
                    dataModel?.tradingExperience?.let { data ->
                        _tradingExperienceUiState.update {
                            it.copy(
                                usedTradingInstruments = data.useTradingInstruments,
                                assessRisks = data.assessRisks,
                                hasPreviousExperience = data.hasExperience,
                                expectedTradesLessThan10 = when {
                                    // Expected trades are stored as a min/max pair: 0 and 10 means
                                    // fewer than 10, and 10 and 0 means 10 or more. This is the
                                    // same encoding saveTradingExperience writes; any other pair
                                    // leaves the answer unset.
                                    data.minTrades == 0 && data.maxTrades == 10 -> true
                                    data.minTrades == 10 && data.maxTrades == 0 -> false
                                    else -> null
                                }
                            )
                        }
                    }
                    _beneficialOwnerUiState.update {
                        // Unlike the steps above, this update and the sign update also run when
                        // dataModel is null, which leaves no owner selected, unsigned and an empty
                        // name.
                        it.copy(
                            selectedOption = BeneficialOwnerType.values().firstOrNull { type ->
                                type.id == dataModel?.beneficialOwner
                            }
                        )
                    }
                    _signUiState.update {
                        it.copy(
                            signed = dataModel?.sign?.confirm ?: false,
                            fullName = dataModel?.sign?.fullName.orEmpty()
                        )
                    }
                    // skip ahead past the steps that already have saved answers
                    if (dataModel?.profession?.professionalStatusType.isNullOrBlank().not()) {
                        // Navigation events are emitted in questionnaire order, one per completed
                        // screen. An employed or self-employed status also had company details, so
                        // COMPANY_INFO is emitted before GROSS_ANNUAL; any other saved status goes
                        // straight to GROSS_ANNUAL.
                        if (_professionalStatusUiState.value.isEmployed()) {
                            navigateToDestination(Destination.COMPANY_INFO)
                        }
                        navigateToDestination(Destination.GROSS_ANNUAL)
                    }
                    if (dataModel?.financialInfo?.investmentGoal.isNullOrEmpty().not()) {
                        navigateToDestination(Destination.NET_WORTH)
                        navigateToDestination(Destination.PLANNED_INVESTMENT)
                        navigateToDestination(Destination.ORIGIN_OF_FUNDS)
                        navigateToDestination(Destination.INVESTMENT_GOALS)
                        navigateToDestination(Destination.TRADING_EXPERIENCE)
                    }
                    if (dataModel?.tradingExperience?.useTradingInstruments != null) {
                        // A non-null useTradingInstruments marks trading experience as saved, so
                        // the beneficial owner step comes next.
                        navigateToDestination(Destination.BENEFICIAL_OWNER)
                    }
                    if (dataModel?.beneficialOwner != null) {
                        // Any saved beneficial owner moves on to the signature step, the last one.
                        navigateToDestination(Destination.SIGN)
                    }
                    _uiState.update {
                        // Loading clears after all skip-ahead calls have been made. Each
                        // navigateToDestination call emits from its own launched coroutine rather
                        // than inline.
                        it.copy(loading = false)
                    }
                },
                onError = { _, _ ->
                    _uiState.update {
                        it.copy(loading = false)
                    }
                })
        }

        viewModelScope.launch {
            // Keeps enabledContinue equal to canContinue(). Writing the flag changes the state and
            // re-runs the map, but canContinue() does not read enabledContinue, so
            // distinctUntilChanged stops the loop after one write.
            _professionalStatusUiState.map { uiState ->
                uiState.canContinue()
            }.distinctUntilChanged().collect { status ->
                _professionalStatusUiState.update {
                    it.copy(enabledContinue = status)
                }
            }
        }

        viewModelScope.launch {
            // Uses the same pattern for the origin-of-funds button. This collector and the next
            // one both write into the financial state, but each reacts only when its own check
            // changes.
            _financialUiState.map { it.originFundsValid() }.distinctUntilChanged()
                .collect { originFundsValid ->
                    _financialUiState.update {
                        it.copy(enabledOriginFundsContinue = originFundsValid)
                    }
                }
        }

        viewModelScope.launch {
            _financialUiState.map { it.investmentGoalsValid() }.distinctUntilChanged()
                .collect { investmentGoalsValid ->
                    _financialUiState.update {
                        it.copy(enabledInvestmentGoalsContinue = investmentGoalsValid)
                    }
                }
        }

        viewModelScope.launch {
            // The stored canContinue field mirrors the canContinue() check, which needs all four
            // answers to be set.
            _tradingExperienceUiState.map { it.canContinue() }.distinctUntilChanged()
                .collect { canContinue ->
                    _tradingExperienceUiState.update {
                        it.copy(canContinue = canContinue)
                    }
                }
        }
        viewModelScope.launch {
            // canFinalise becomes true only when the box is ticked and a non-blank name is
            // entered.
            _signUiState.map { it.isValid() }.distinctUntilChanged().collect { status ->
                _signUiState.update {
                    it.copy(canFinalise = status)
                }
            }
        }
    }

    // region ProfessionalStatusScreen actions

    fun onProfessionalStatusClicked(status: ProfessionalStatusType) {
        // The state is updated before isEmployed() is read, so the check sees the status just
        // chosen.
        _professionalStatusUiState.update {
            it.copy(
                selectedProfessionalStatus = status,
                showIndustryField = status == ProfessionalStatusType.SELF_EMPLOYED
            )
        }
        // Employed and self-employed users enter company details first. Any other status is saved
        // at once, and the save then navigates to GROSS_ANNUAL.
        if (_professionalStatusUiState.value.isEmployed()) {
            navigateToDestination(Destination.COMPANY_INFO)
        } else {
            saveProfessionalStatus()
        }
    }

    // endregion

    // region CompanyInfoScreen actions

    fun onCompanyInfoContinue() {
        // Saves the status together with the company fields; navigation to GROSS_ANNUAL happens
        // only when the save succeeds.
        saveProfessionalStatus()
    }

    /**
     * The setters below only copy the new text into the state. The collector in init recomputes
     * enabledContinue after each change.
     */
    fun onOccupationChanged(value: String) {
        _professionalStatusUiState.update {
            it.copy(occupation = value)
        }
    }

    fun onCompanyNameChanged(value: String) {
        _professionalStatusUiState.update {
            it.copy(companyName = value)
        }
    }

    fun onCompanyAddressChanged(value: String) {
        _professionalStatusUiState.update {
            it.copy(companyAddress = value)
        }
    }

    fun onIndustryChanged(value: String) {
        _professionalStatusUiState.update {
            it.copy(industry = value)
        }
    }

    fun onPostalCodeChanged(value: String) {
        _professionalStatusUiState.update {
            it.copy(postalCode = value)
        }
    }

    fun onCityChanged(value: String) {
        _professionalStatusUiState.update {
            it.copy(city = value)
        }
    }

    fun setCountry(value: CountryPickerResult) {
        _professionalStatusUiState.update {
            // Only the first name in the picker result is stored. An empty list stores an empty
            // string, which canContinue() treats as missing.
            it.copy(country = value.countryNames.firstOrNull().orEmpty())
        }
    }

    // endregion

    // region ProfessionalNestedScreen

    fun onDestinationChanged(route: String) {
        _uiState.update {
            // Maps the current route to its Destination's progress value; a route with no matching
            // Destination resets progress to 0.
            it.copy(progress = Destination.values()
                .firstOrNull { item -> item.route == route }?.progress ?: 0.0f)
        }
    }

    private fun navigateToDestination(destination: Destination) {
        // Emits from a new coroutine so that non-suspending callers can trigger navigation.
        // Consecutive calls each start a separate launch.
        viewModelScope.launch {
            _uiActions.emit(UiActions.NavigateTo(destination))
        }
    }

    /**
     * Internal so it can be called from elsewhere in the module. Here it runs after finalisation
     * succeeds.
     */
    internal fun exitQuestionnaire() {
        viewModelScope.launch {
            _uiActions.emit(UiActions.ExitQuestionnaire)
        }
    }

    // endregion

    fun setProgress(progress: Float) {
        // Sets progress directly, bypassing the route lookup in onDestinationChanged.
        _uiState.update {
            it.copy(progress = progress)
        }
    }

    // region OriginOfFunds screen actions

    fun onOriginOfFundsClicked(value: OriginOfFundsType) {
        // Toggles membership: a selected source is removed and an unselected one is appended, so
        // the list keeps the order in which sources were picked.
        _financialUiState.update { uiState ->
            uiState.copy(originOfFunds = if (uiState.originOfFunds.contains(value)) {
                uiState.originOfFunds - value
            } else {
                uiState.originOfFunds + value
            })
        }
    }

    fun onOriginFundsTextChanged(value: String) {
        _financialUiState.update {
            it.copy(originOfFundsText = value)
        }
    }

    fun onOriginOfFundsContinue() {
        // Nothing is saved here. The origin-of-funds answers are sent with the rest of the
        // financial info when the investment goals step continues.
        navigateToDestination(Destination.INVESTMENT_GOALS)
    }

    // endregion

    // region InvestmentGoals screen actions
    fun onInvestmentGoalClicked(value: InvestmentGoalType) {
        // Uses the same toggle as origin of funds, applied to investment goals.
        _financialUiState.update { uiState ->
            uiState.copy(investmentGoal = if (uiState.investmentGoal.contains(value)) {
                uiState.investmentGoal - value
            } else {
                uiState.investmentGoal + value
            })
        }
    }

    fun onInvestmentGoalContinue() {
        // This single save covers all three ranges, the sources, the free text and the goals.
        saveFinancialInfo()
    }
    // endregion

    fun onGrossIncomeChanged(value: FinancialRangeType) {
        // Each range pick stores the value and advances straight to the next financial screen
        // without saving; the ranges are saved only in saveFinancialInfo.
        _financialUiState.update {
            it.copy(grossIncome = value)
        }
        navigateToDestination(Destination.NET_WORTH)
    }

    fun onNetWorthChanged(value: FinancialRangeType) {
        _financialUiState.update {
            it.copy(netWorth = value)
        }
        navigateToDestination(Destination.PLANNED_INVESTMENT)
    }

    fun onPlannedInvestmentChanged(value: FinancialRangeType) {
        _financialUiState.update {
            it.copy(plannedInvestment = value)
        }
        navigateToDestination(Destination.ORIGIN_OF_FUNDS)
    }

    // region TradingExperienceQuestionnaire actions

    fun onUsedTradingInstrumentsChanged(value: Boolean) {
        // Trading answers are stored as they change, and nothing is saved until
        // onTradingExperienceContinue.
        _tradingExperienceUiState.update {
            it.copy(usedTradingInstruments = value)
        }
    }

    fun onAssessRisksChanged(value: Boolean) {
        _tradingExperienceUiState.update {
            it.copy(assessRisks = value)
        }
    }

    fun onHasPreviousExperienceChanged(value: Boolean) {
        _tradingExperienceUiState.update {
            it.copy(hasPreviousExperience = value)
        }
    }

    fun onExpectedTradesLessThan10Changed(value: Boolean) {
        _tradingExperienceUiState.update {
            it.copy(expectedTradesLessThan10 = value)
        }
    }

    fun onTradingExperienceContinue() {
        saveTradingExperience()
    }

    // endregion

    // region BeneficialOwner screen actions

    fun onBeneficialOwnerOptionSelected(value: BeneficialOwnerType) {
        // Selecting an option saves it immediately; this step has no separate continue action.
        _beneficialOwnerUiState.update {
            it.copy(selectedOption = value)
        }
        saveBeneficialOwner()
    }

    // endregion

    // region Sign screen actions
    fun onSignChanged(value: Boolean) {
        _signUiState.update {
            it.copy(signed = value)
        }
    }

    fun onSignNameChanged(value: String) {
        _signUiState.update {
            it.copy(fullName = value)
        }
    }
    // endregion

    // region save data on nested routes onContinue actions
    private fun saveProfessionalStatus() {
        // The loading flag is set before the coroutine starts, while the state snapshot is taken
        // inside it, so it reflects the state when the coroutine runs.
        _professionalStatusUiState.update {
            it.copy(loading = true)
        }
        viewModelScope.launch {
            val uiState = _professionalStatusUiState.value
            // professionalStatus is true for both employed and self-employed. Occupation is sent
            // only for EMPLOYED and industry only for SELF_EMPLOYED, otherwise null. Company and
            // address fields are sent as they stand, which means empty strings for statuses that
            // skip the company screen.
            val status = KycProfessionalStatus(professionalStatus = uiState.isEmployed(),
                professionalStatusType = uiState.selectedProfessionalStatus?.id,
                occupation = when {
                    uiState.selectedProfessionalStatus == ProfessionalStatusType.EMPLOYED -> uiState.occupation
                    else -> null
                },
                industry = when {
                    uiState.selectedProfessionalStatus == ProfessionalStatusType.SELF_EMPLOYED -> uiState.industry
                    else -> null
                },
                companyName = uiState.companyName,
                companyAddress = uiState.companyAddress,
                postalCode = uiState.postalCode,
                city = uiState.city,
                country = uiState.country)

            // On failure only the loading flag is cleared and the user stays on the current
            // screen; no error event is emitted.
            saveKycProfessionalStatusUseCase(status).fold(
                onError = { _, _ ->
                    _professionalStatusUiState.update {
                        it.copy(loading = false)
                    }
                },
                onSuccess = {
                    _professionalStatusUiState.update {
                        it.copy(loading = false)
                    }
                    navigateToDestination(Destination.GROSS_ANNUAL)
                })
        }
    }

    private fun saveFinancialInfo() {
        // investmentGoalsLoading is the flag used because this save is triggered from the
        // investment goals screen.
        _financialUiState.update {
            it.copy(investmentGoalsLoading = true)
        }
        viewModelScope.launch {
            val uiState = financialUiState.value
            // With two sources selected and non-blank free text, originOfFunds is sent as the two
            // ids followed by the OTHER id, along with the text. With blank text, only the two ids
            // are sent and the text becomes null.
            val info = KycFinancialInfo(grossIncome = uiState.grossIncome.toModel(),
                netWorth = uiState.netWorth.toModel(),
                plannedInvestment = uiState.plannedInvestment.toModel(),
                originOfFunds = if (uiState.originOfFundsText.isBlank()) {
                    uiState.originOfFunds.map { it.id }
                } else {
                    uiState.originOfFunds.map { it.id } + OriginOfFundsType.OTHER.id
                },
                originOfFundsText = uiState.originOfFundsText.ifBlank { null },
                investmentGoal = uiState.investmentGoal.map { it.id })

            // A successful save moves on to the trading experience step.
            saveKycFinancialInfoUseCase(info).fold(
                onError = { _, _ ->
                    _financialUiState.update {
                        it.copy(investmentGoalsLoading = false)
                    }
                },
                onSuccess = {
                    _financialUiState.update {
                        it.copy(investmentGoalsLoading = false)
                    }
                    navigateToDestination(Destination.TRADING_EXPERIENCE)
                })
        }
    }

    private fun saveTradingExperience() {
        _tradingExperienceUiState.update {
            it.copy(loading = true)
        }
        viewModelScope.launch {
            val uiState = _tradingExperienceUiState.value
            // expectedTradesLessThan10 is written as a min/max pair: true becomes 0 and 10, false
            // becomes 10 and 0. This is the encoding decoded in init.
            val data = KycTradingExperience(
                useTradingInstruments = uiState.usedTradingInstruments,
                assessRisks = uiState.assessRisks,
                hasExperience = uiState.hasPreviousExperience,
                minTrades = when {
                    // A null answer throws at this non-null assertion; canContinue() is true only
                    // when the answer is set.
                    uiState.expectedTradesLessThan10!! -> 0
                    else -> 10
                }, maxTrades = when {
                    uiState.expectedTradesLessThan10!! -> 10
                    else -> 0
                })
            saveKycTradingExperienceUseCase(data).fold(
                onError = { _, _ ->
                    _tradingExperienceUiState.update {
                        it.copy(loading = false)
                    }
                },
                onSuccess = {
                    _tradingExperienceUiState.update {
                        it.copy(loading = false)
                    }
                    navigateToDestination(Destination.BENEFICIAL_OWNER)
                })
        }
    }

    private fun saveBeneficialOwner() {
        // This save sets no loading flag and its failure branch does nothing. The user stays on
        // the beneficial owner screen, and picking an option again repeats the save.
        viewModelScope.launch {
            val data = KycBeneficialOwner(
                beneficialOwner = _beneficialOwnerUiState.value.selectedOption?.id)
            saveKycBeneficialOwnerUseCase(data).fold(
                onError = { _, _ -> },
                onSuccess = {
                    navigateToDestination(Destination.SIGN)
                })
        }
    }

    fun onFinalise() {
        // Runs two calls in sequence: the signature is saved first, and finalisation runs only if
        // that succeeds. Loading stays true on success because the next step exits the
        // questionnaire; either failure clears it.
        _signUiState.update {
            it.copy(loading = true)
        }
        viewModelScope.launch {
            val uiState = _signUiState.value
            // Sends the checkbox value and the name as they stand when the coroutine runs.
            val kycSign = KycSign(uiState.signed, uiState.fullName)
            signKycUseCase(kycSign).fold(
                onError = { _, _ ->
                    _signUiState.update {
                        it.copy(loading = false)
                    }
                },
                onSuccess = {
                    finaliseKyc()
                })
        }
    }
    // endregion

    fun showCountryPickerSheet(show: Boolean) {
        // Only toggles the sheet's visibility; the picked country arrives through setCountry.
        _professionalStatusUiState.update { it.copy(showCountryPickerSheet = show) }
    }

    /**
     * Runs after the signature is saved. On success it exits the questionnaire; on failure it
     * clears the sign step's loading flag.
     */
    private fun finaliseKyc() {
        viewModelScope.launch {
            // This call with Unit invokes the injected use case of the same name, because this
            // method takes no arguments; the parameterless call in onFinalise reaches this method.
            finaliseKyc(Unit).fold(
                onError = { _, _ ->
                    _signUiState.update {
                        it.copy(loading = false)
                    }
                },
                onSuccess = {
                    exitQuestionnaire()
                })
        }
    }

    /**
     * maxProgress defaults to 5 and is never changed in this class. Loading defaults to true to
     * cover the initial load.
     */
    data class UiState(
        val loading: Boolean = true,
        val progress: Float = 0.0f,
        val maxProgress: Int = 5
    )

    /**
     * itemOptions lists every BeneficialOwnerType. selectedOption stays null until the user picks
     * one or a saved value is loaded.
     */
    data class BeneficialOwnerUiState(
        val itemOptions: List<BeneficialOwnerType> = BeneficialOwnerType.values().toList(),
        val selectedOption: BeneficialOwnerType? = null
    )

    /**
     * Shared by the professional status and company info screens. showIndustryField is true only
     * for SELF_EMPLOYED and decides which of occupation and industry is required.
     */
    data class ProfessionalStatusUiState(
        val professionalStatuses: List<ProfessionalStatusType> = ProfessionalStatusType.values()
            .toList(),
        val selectedProfessionalStatus: ProfessionalStatusType? = null,
        val showIndustryField: Boolean = false,
        val occupation: String = "",
        val companyName: String = "",
        val companyAddress: String = "",
        val industry: String = "",
        val postalCode: String = "",
        val city: String = "",
        val country: String = "",
        val enabledContinue: Boolean = false,
        val loading: Boolean = false,
        val showCountryPickerSheet: Boolean = false
    ) {
        fun isEmployed(): Boolean =
            selectedProfessionalStatus == ProfessionalStatusType.EMPLOYED || selectedProfessionalStatus == ProfessionalStatusType.SELF_EMPLOYED

        /**
         * Requires a chosen status and non-blank company name, address, postal code, city and
         * country. Occupation is needed when the industry field is hidden, and industry when it is
         * shown. For example, SELF_EMPLOYED with a blank occupation but industry and all address
         * fields filled passes, while EMPLOYED with a blank occupation fails.
         */
        fun canContinue(): Boolean =
            selectedProfessionalStatus != null && ((occupation.isNotBlank()) || showIndustryField) && companyAddress.isNotBlank() && companyName.isNotBlank() && (industry.isNotBlank() || !showIndustryField) && postalCode.isNotBlank() && city.isNotBlank() && country.isNotBlank()
    }

    /**
     * The option lists come from the enums. originOfFundOptions leaves out OTHER, which the
     * free-text field stands for.
     */
    data class FinancialUiState(
        val rangeOptions: List<FinancialRangeType> = FinancialRangeType.values().toList(),
        val originOfFundOptions: List<OriginOfFundsType> = OriginOfFundsType.values().toList()
            .minus(OriginOfFundsType.OTHER),
        val investmentOptions: List<InvestmentGoalType> = InvestmentGoalType.values().toList(),
        val grossIncome: FinancialRangeType? = null,
        val netWorth: FinancialRangeType? = null,
        val plannedInvestment: FinancialRangeType? = null,
        val originOfFunds: List<OriginOfFundsType> = listOf(),
        val investmentGoal: List<InvestmentGoalType> = listOf(),
        val originOfFundsText: String = "",
        val enabledOriginFundsContinue: Boolean = false,
        val enabledInvestmentGoalsContinue: Boolean = false,
        val investmentGoalsLoading: Boolean = false,
        val originFundsLoading: Boolean = false
    ) {
        /**
         * Valid with at least one selected source or any non-blank free text, so text alone is
         * enough.
         */
        fun originFundsValid(): Boolean =
            originOfFunds.isNotEmpty() || originOfFundsText.isNotBlank()

        fun investmentGoalsValid(): Boolean = investmentGoal.isNotEmpty()
    }

    /**
     * All answers start null, so an unanswered question can be told apart from a false answer.
     */
    data class TradingExperienceUiState(
        val usedTradingInstruments: Boolean? = null,
        val assessRisks: Boolean? = null,
        val hasPreviousExperience: Boolean? = null,
        val expectedTradesLessThan10: Boolean? = null,
        val canContinue: Boolean = false,
        val loading: Boolean = false
    ) {
        fun canContinue(): Boolean =
            usedTradingInstruments != null && assessRisks != null && hasPreviousExperience != null && expectedTradesLessThan10 != null
    }

    data class SignUiState(
        val signed: Boolean = false,
        val fullName: String = "",
        val canFinalise: Boolean = false,
        val loading: Boolean = false
    ) {
        fun isValid() = signed && fullName.isNotBlank()
    }

    /**
     * These are the navigation and exit events sent through uiActions.
     */
    sealed class UiActions {
        object ExitQuestionnaire : UiActions()
        class NavigateTo(val destination: Destination) : UiActions()
    }
}
