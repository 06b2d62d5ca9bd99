/*
 * Drives a bottom sheet that creates a new copy rule for a leader or edits an existing one,
 * keeping every field in one CopyRuleSheetState held in a state flow. A screen calls a passData
 * overload first. That stores the rule and merges it into the state, and when a leader account id
 * is known it loads the leader and the applicable accounts. Their combined emissions run setup,
 * which builds the symbol list, a fresh validator, recommended values for new rules and the
 * preselected account. Input handlers then rewrite the state, while collectors started at
 * construction derive canCopy, the multiplier error, the multiplier button flags and default
 * volume limits from it. onStartCopy turns the state back into a CopyRule, sends it to the create
 * or update use case and reports the outcome through one-shot snackbar actions.
 */
package com.quararo.copy_trading.rule_edit_copy

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quararo.copy_trading.rule_edit_copy.advanced_screen.components.InputModel
import com.quararo.copy_trading.rule_edit_copy.validation.CopyRuleValidator
import com.quararo.copy_trading.rule_edit_copy.validation.CopyRuleValidatorImpl
import com.brilaria.analytics.analytics.interactors.copy_trading.CopyTradingAnalyticsInteractor
import com.brilaria.common.di.Currency
import com.brilaria.common.fold
import com.brilaria.core.domain.asFlowNullable
import com.brilaria.core.domain.copy_rules.CreateCopyRuleUseCase
import com.brilaria.core.domain.copy_rules.UpdateCopyRuleUseCase
import com.brilaria.core.domain.copy_rules.model.CopyRule
import com.brilaria.core.domain.copy_rules.model.DetailedCopyRuleSettingsDisplay
import com.brilaria.core.domain.leaders.GetCopyRuleApplicableAccountsUseCase
import com.brilaria.core.domain.leaders.GetLeaderApplicableAccountsUseCase
import com.brilaria.core.domain.leaders.GetLeaderUseCase
import com.brilaria.core.domain.leaders.model.ApplicableAccount
import com.brilaria.core.domain.leaders.model.Leader
import com.brilaria.core.util.extension.toDisplayFormat
import com.brilaria.core.util.validation.TextInputState
import com.brilaria.core.util.validation.ValidationResult
import com.brilaria.core.util.validation.validateDefaultAmount
import com.brilaria.core.util.validation.validateInvestmentValue
import com.brilaria.core.util.validation.validateRuleName
import com.brilaria.core.util.validation.validateTradeStopLossAmount
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.snackbar.ForexSnackbarVisuals
import com.brilaria.designsystem.localization.Localization
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * Hilt builds it with the injected use cases; the Currency-qualified string becomes the investment
 * currency whenever a rule carries none.
 */
@HiltViewModel
class CopyRuleSheetViewModel @Inject constructor(
    private val createCopyRuleUseCase: CreateCopyRuleUseCase,
    private val updateCopyRuleUseCase: UpdateCopyRuleUseCase,
    private val getLeaderUseCase: GetLeaderUseCase,
    private val getLeaderApplicableAccountsUseCase: GetLeaderApplicableAccountsUseCase,
    private val getCopyRuleApplicableAccountsUseCase: GetCopyRuleApplicableAccountsUseCase,
    private val copyTradingAnalytics: CopyTradingAnalyticsInteractor,
    @Currency private val currency: String,
    internal val localization: Localization
) : ViewModel() {

    /**
     * Leader account id used to load leader data; the two-argument overloads set it, and
     * passData(CopyRule) prefers the rule's own leader account over it.
     */
    private var leaderUserAccountId: Int? = null
    /**
     * Internal so the collector classes started in init can read and write the same state; the
     * initial button label is later replaced by setup.
     */
    internal val _uiState =
        MutableStateFlow(CopyRuleSheetState(copyButtonString = localization["copy_rule_start_to_copy"].asUiText))
    val uiState: StateFlow<CopyRuleSheetState> = _uiState.asStateFlow()

    /**
     * No replay, so a snackbar emitted while nothing collects uiActions is dropped rather than
     * kept for a later collector.
     */
    private val _uiActions: MutableSharedFlow<UiAction> = MutableSharedFlow()
    val uiActions: SharedFlow<UiAction> = _uiActions.asSharedFlow()

    /**
     * Rule being created or edited. mergeWithState copies only the sheet's fields onto it, so
     * values the sheet never shows, such as id and leaderId, pass through to the use case
     * unchanged.
     */
    internal var copyRule = CopyRule()
    /**
     * Default validator until setup builds one from the leader's figures; onInvestmentChange reads
     * its deposit bounds at the moment of typing.
     */
    internal var copyRuleValidator: CopyRuleValidator = CopyRuleValidatorImpl()

    init {
        viewModelScope.launch {
            // This collector writes back into the state it observes. Each write re-emits once, and
            // the next pass computes the same canCopy, so the loop settles after one extra round.
            _uiState.asSharedFlow().distinctUntilChanged()
                .collect(CopyRuleSheetValidityCollector(this@CopyRuleSheetViewModel))
        }
        viewModelScope.launch {
            // The multiplier error follows both the multiplier and the investment text.
            CopyRuleMultiplierPairFlow(_uiState).distinctUntilChanged()
                .collect(CopyRuleSheetMultiplierErrorCollector(this@CopyRuleSheetViewModel))
        }
        viewModelScope.launch {
            // The multiplier follows each new investment amount while the rule has no scale.
            CopyRuleDepositFilterFlow(CopyRuleInvestmentDoubleFlow(_uiState).filterNotNull().distinctUntilChanged(), this@CopyRuleSheetViewModel)
                .collect(CopyRuleSheetMultiplierOnDepositCollector(this@CopyRuleSheetViewModel))
        }
        // Recomputes the increase and decrease flags whenever the parsed multiplier changes; the
        // flag update re-emits state with the same multiplier, so distinctUntilChanged ends the
        // loop.
        viewModelScope.launch {
            _uiState
                .map { it.multiplierValue }
                .distinctUntilChanged()
                .collect {
                    enableDisableMultiplierButtons()
                }
        }

        viewModelScope.launch {
            // Skip the empty default account.
            _uiState
                .map { it.selectedApplicableAccount }
                .filterNotNull()
                .filterNot { it.accountId == null }
                .distinctUntilChanged()
                .collect { account ->
                    _uiState.update {
                        // Limits the user already entered are kept; only an empty field takes the
                        // account's limit, and a null account limit leaves it empty.
                        it.copy(
                            maxAllowedVolume = it.maxAllowedVolume.ifEmpty {
                                account.maxTotalVolume?.toString().orEmpty()
                            },
                            maxTradeVolume = it.maxTradeVolume.ifEmpty {
                                account.maxTradeVolume?.toString().orEmpty()
                            }
                        )
                    }
                }
        }
    }

    /**
     * Only records an analytics event; the state is untouched.
     */
    fun onViewCopyRuleMoreOptionEvent() {
        copyTradingAnalytics.onViewCopyRuleMoreOptions()
    }

    /**
     * Create entry: the id given is the leader account to load, and the rule carries only
     * leaderId, so it has no id and the sheet opens in create mode.
     */
    fun passData(leaderId: Int, userAccountId: Int) {
        leaderUserAccountId = userAccountId
        passData(CopyRule(leaderId = leaderId))
    }

    /**
     * Edit entry that rebuilds a CopyRule from displayed settings. A stored 0.0 volume or stop
     * loss becomes null, which mergeWithCopyRule shows as an empty field, so maxTradeVolume 0.0
     * appears blank rather than as "0.0".
     */
    fun passData(
        copyRuleId: Int,
        leaderId: Int,
        leaderTrId: Int,
        settings: DetailedCopyRuleSettingsDisplay
    ) {
        leaderUserAccountId = leaderTrId
        passData(
            CopyRule(
                id = copyRuleId,
                leaderId = leaderId,
                scale = settings.scale,
                investment = settings.investmentAmount,
                autoRescale = settings.autoRescale,
                minTradeVolume = if (settings.minTradeVolume == 0.0) null else settings.minTradeVolume,
                maxTradeVolume = if (settings.maxTradeVolume == 0.0) null else settings.maxTradeVolume,
                maxTotalVolume = if (settings.maxAllowedOpenVolume == 0.0) null else settings.maxAllowedOpenVolume,
                stopLossSpreads = if (settings.stopLossSpread == 0.0) null else settings.stopLossSpread,
                allowedSymbols = settings.allowedSymbols,
                name = settings.name
            )
        )
    }

    fun passData(copyRule: CopyRule) {
        this.copyRule = copyRule

        // The rule's embedded leader account wins; otherwise the id set by an overload or by an
        // earlier call stays.
        leaderUserAccountId =
            copyRule.leader?.userAccountId ?: leaderUserAccountId

        // Without any leader account id nothing is fetched, so setup never runs and no validator,
        // symbol list or account is prepared.
        leaderUserAccountId?.let { accountId ->
            fetchData(accountId, copyRule.id)
        }

        // isEditing comes only from the rule's id, and setup later reads it to choose between
        // recommended values and the update label.
        _uiState.update { state ->
            val copyRuleState = state.mergeWithCopyRule(copyRule)
            copyRuleState.copy(isEditing = copyRule.id != null)
        }
    }

    fun onStartCopy() {
        // On success loading stays true and canCopy false, because the success branches only set
        // navigateBack.
        _uiState.update { it.copy(loading = true, canCopy = false) }

        viewModelScope.launch {
            if (_uiState.value.isEditing) {
                // The rule is built from the state as it is now; edits made while the request runs
                // are not sent.
                val rule = copyRule.mergeWithState(_uiState.value)
                // Both outcomes set navigateBack. Failure also clears loading, restores canCopy
                // and shows the error snackbar.
                updateCopyRuleUseCase(rule)
                    .fold(onError = { exception, _ ->
                        _uiState.update { it.copy(navigateBack = true, loading = false, canCopy = true) }
                        showErrorSnackbar()
                    }, onSuccess = {
                        _uiState.update { it.copy(navigateBack = true) }
                        showUpdateSnackbar()
                    })
            } else {
                val rule = copyRule.mergeWithState(_uiState.value)
                // Create uses the same merge as update; only the use case and the success snackbar
                // differ.
                createCopyRuleUseCase(rule)
                    .fold(onError = { exception, _ ->
                        _uiState.update { it.copy(navigateBack = true, loading = false, canCopy = true) }
                        showErrorSnackbar()
                    }, onSuccess = {
                        _uiState.update { it.copy(navigateBack = true) }
                        showCreateSnackbar()
                    })
            }
        }
    }

    /**
     * Emits in a new coroutine, so the caller returns before any collector receives the action.
     */
    private fun showUpdateSnackbar() {
        viewModelScope.launch {
            _uiActions.emit(
                UiAction.ShowSnackbar(
                    ForexSnackbarVisuals.GenericVisuals(
                        iconType = ForexSnackbarVisuals.IconType.UPDATED,
                        message = localization["copy_rule_settings_edit_success_toast"].asUiText
                    )
                )
            )
        }
    }

    private fun showCreateSnackbar() {
        viewModelScope.launch {
            _uiActions.emit(
                UiAction.ShowSnackbar(
                    ForexSnackbarVisuals.GenericVisuals(
                        iconType = ForexSnackbarVisuals.IconType.SUCCESS,
                        message = localization["copy_rule_settings_success_toast"].asUiText
                    )
                )
            )
        }
    }

    internal fun showErrorSnackbar() {
        viewModelScope.launch {
            _uiActions.emit(
                UiAction.ShowSnackbar(
                    ForexSnackbarVisuals.GenericVisuals(
                        iconType = ForexSnackbarVisuals.IconType.ERROR,
                        message = localization["general_server_error"].asUiText
                    )
                )
            )
        }
    }

    /**
     * Stores the raw text together with its validation result, so the shown error always matches
     * what was typed.
     */
    fun onRuleNameChange(value: String) {
        _uiState.update {
            it.copy(
                ruleNameInput = _uiState.value.ruleNameInput.copy(
                    input = value,
                    validationResult = value.validateRuleName(localization)
                )
            )
        }
    }

    /**
     * Bounds come from the validator current at typing time, so an amount typed before setup is
     * not checked again when the leader's validator arrives, unless setRecommendedValues replaces
     * it.
     */
    fun onInvestmentChange(value: String) {
        _uiState.update {
            it.copy(
                investmentInput = _uiState.value.investmentInput.copy(
                    input = value,
                    validationResult = value.validateInvestmentValue(
                        localization = localization,
                        minDeposit = copyRuleValidator.getMinDeposit(),
                        maxDeposit = copyRuleValidator.getMaxDeposit(),
                    )
                )
            )
        }
    }

    /**
     * Replaces the whole state with defaults, keeping only the symbol list and selecting index 0
     * when symbols exist. isEditing, the button label and the currency texts also return to their
     * defaults.
     */
    fun reset() {
        _uiState.update { state ->
            val symbols = state.allowedSymbols
            val selectedSymbols = if (symbols.isNotEmpty()) listOf(0) else emptyList()
            CopyRuleSheetState(
                allowedSymbols = symbols,
                selectedSymbolsIndex = selectedSymbols
            )
        }
    }


    /**
     * Like reset, but keeps edit mode and the button label, and keeps the investment only while
     * editing; a new rule's investment becomes an empty input.
     */
    fun clear() {
        _uiState.update { state ->
            val symbols = state.allowedSymbols
            val investment = if (state.isEditing)
                state.investmentInput
            else
                TextInputState()
            val selectedSymbols = if (symbols.isNotEmpty()) listOf(0) else emptyList()
            CopyRuleSheetState(
                isEditing = state.isEditing,
                allowedSymbols = symbols,
                investmentInput = investment,
                copyButtonString = state.copyButtonString,
                selectedSymbolsIndex = selectedSymbols
            )
        }
    }

    /**
     * Steps by 0.25 and clamps to 1.0 to 1000.0: 2.0 becomes 2.25 and 999.9 becomes 1000.0.
     * Unparseable multiplier text leaves the state unchanged.
     */
    fun onMultiplierIncrease() {
        _uiState.value.multiplierValue?.let { currentValue ->
            _uiState.update {
                it.copy(
                    multiplier = (currentValue + DEFAULT_MULTIPLIER_STEP).coerceIn(
                        MULTIPLIER_MIN,
                        MULTIPLIER_MAX
                    ).toDisplayFormat()
                )
            }
        }
    }

    /**
     * Reads the multiplier before updating. Example: 1.0 gives canDecrease false and canIncrease
     * true; unparseable text disables both buttons.
     */
    internal fun enableDisableMultiplierButtons() {
        val multiplier = _uiState.value.multiplierValue
        _uiState.update { state ->
            state.copy(
                canDecrease = multiplier != null && multiplier > MULTIPLIER_MIN,
                canIncrease = multiplier != null && multiplier < MULTIPLIER_MAX
            )
        }
    }

    /**
     * Mirror of onMultiplierIncrease: 1.1 becomes 1.0 rather than 0.85 because of the clamp.
     */
    fun onMultiplierDecrease() {
        _uiState.value.multiplierValue?.let { currentValue ->
            _uiState.update {
                it.copy(
                    multiplier = (currentValue - DEFAULT_MULTIPLIER_STEP).coerceIn(
                        MULTIPLIER_MIN,
                        MULTIPLIER_MAX
                    ).toDisplayFormat()
                )
            }
        }
    }

    /**
     * Flips the stored flag; the rule only receives it in mergeWithState.
     */
    fun onIsRescaleCheckedChanged() {
        _uiState.update {
            it.copy(
                isRescaleChecked = !it.isRescaleChecked
            )
        }
    }

    fun onIsCopyOpenedTradesChecked() {
        _uiState.update {
            it.copy(
                isCopyOpenedTradesChecked = !it.isCopyOpenedTradesChecked
            )
        }
    }

    /**
     * selectedInput is remembered so onInputChange and onBottomSheetInputDone know which check and
     * which field to use.
     */
    fun onShowInputSheet(type: CopyRuleSheetState.SelectedInput) {
        _uiState.update {
            it.copy(
                selectedInput = type,
                inputSheetState = CopyRuleSheetState.InputSheetState(
                    showSheet = true,
                    inputModel = getBottomSheetModel(type)
                )
            )
        }
    }

    /**
     * Leader data always comes from the leader account; accounts come from the rule when editing
     * and from the leader account when creating.
     */
    private fun fetchData(accountId: Int, ruleId: Int?) {
        viewModelScope.launch {
            // loading is cleared only in setupAndPreselectAccounts, so it stays true until both
            // flows have emitted at least once.
            _uiState.update { it.copy(loading = true) }
            val leaderFlow = getLeaderUseCase.asFlowNullable(accountId)
            val applicableAccountFlow = if (ruleId != null) {
                getCopyRuleApplicableAccountsUseCase.asFlowNullable(ruleId)
            } else
                getLeaderApplicableAccountsUseCase.asFlowNullable(accountId)

            // combine waits for one value from each flow, then calls setup again on every later
            // emission of either one, redoing the whole setup each time.
            combine(
                leaderFlow,
                applicableAccountFlow
            ) { leader, applicableAccounts ->
                setup(leader, applicableAccounts)
            }.collect()
        }
    }

    /**
     * Order matters: the validator is rebuilt before setRecommendedValues reads it, and account
     * preselection runs last because it clears loading.
     */
    internal fun setup(leader: Leader?, accounts: List<ApplicableAccount>?) {
        setupInstrumentSymbols(leader)
        initValidator(leader)

        // A new rule gets the validator's recommended investment and multiplier; an edited rule
        // keeps its own values and has any multiplier error cleared.
        if (!_uiState.value.isEditing) {
            setRecommendedValues()
            _uiState.update { it.copy(copyButtonString = localization["copy_rule_start_to_copy"].asUiText) }
        } else {
            _uiState.update {
                it.copy(
                    multiplierError = UiText.Empty,
                    copyButtonString = localization["copy_rule_update"].asUiText
                )
            }
        }

        setupAndPreselectAccounts(accounts)
    }

    private fun setupInstrumentSymbols(leader: Leader?) {
        val anySymbol =
            listOf(ANY_SYMBOL) // Placeholder entry at index 0 that stands for any symbol
        // Example: leader symbols [A, B] give the list [ANY_SYMBOL, A, B]; a null leader gives
        // only the placeholder.
        val symbols = leader?.symbols ?: emptyList()
        val allowedSymbols = anySymbol + symbols
        _uiState.update { state ->
            val selectedSymbolsIndex =
                if (copyRule.allowedSymbols != null && copyRule.allowedSymbols!!.isNotEmpty()) {
                    // Rule symbols map to their positions in that list; unknown ones give -1 and
                    // are dropped, so a rule with [B, C] selects [2], and if none match the
                    // selection is empty.
                    copyRule.allowedSymbols!!.map { allowedSymbols.indexOf(it) }
                        .filter { it >= 0 }
                } else listOf(0)
            state.copy(
                selectedSymbolsIndex = selectedSymbolsIndex,
                allowedSymbols = allowedSymbols
            )
        }
    }

    private fun setupAndPreselectAccounts(accounts: List<ApplicableAccount>?) {
        _uiState.update { state ->
            val selected = accounts?.firstOrNull { it.accountId == copyRule.followerAccount?.accountId }
            state.copy(selectedApplicableAccount = selected, loading = false)
        }
    }

    /**
     * Goes through onInvestmentChange so the recommended investment is validated against the new
     * validator; the multiplier is written as plain text without a check.
     */
    private fun setRecommendedValues() {
        onInvestmentChange("${copyRuleValidator.getInitialInvestment()}")

        _uiState.update {
            it.copy(multiplier = "${copyRuleValidator.getRecommendedMultiplier()}")
        }
    }

    private fun initValidator(leader: Leader?) {
        // Built from the leader's 30-day volumes, equity, balance and copy fee; a null leader
        // gives a validator with all of these null.
        copyRuleValidator = CopyRuleValidatorImpl(
            leaderMinTradeVolume = leader?.minTradeVolume30d?.toDouble(),
            leaderMaxTradeVolume = leader?.maxTradeVolume30d?.toDouble(),
            equityInCurrency = leader?.equityInCurrency,
            balanceInCurrency = leader?.balanceInCurrency,
            copyFee = leader?.copyFee
        )
    }

    fun hideInputSheet() {
        // Only hides the sheet; its input model stays until onBottomSheetInputDone or the next
        // onShowInputSheet replaces it.
        _uiState.update { it.copy(inputSheetState = it.inputSheetState.copy(showSheet = false)) }
    }

    /**
     * The three volume fields share one amount check and the stop loss has its own. The validation
     * lambda runs three times per keystroke, once each for canProceed, isError and error.
     */
    fun onInputChange(input: String) {
        _uiState.update { state ->
            val validationResult = {
                when (_uiState.value.selectedInput) {
                    CopyRuleSheetState.SelectedInput.MIN_TRADE_VOLUME,
                    CopyRuleSheetState.SelectedInput.MAX_TRADE_VOLUME,
                    CopyRuleSheetState.SelectedInput.MAX_ALLOWED_VOLUME -> {
                        input.validateDefaultAmount(localization)
                    }

                    CopyRuleSheetState.SelectedInput.TRADE_STOP_LOSS -> {
                        input.validateTradeStopLossAmount(localization)
                    }
                }
            }

            state.copy(
                inputSheetState = state.inputSheetState.copy(
                    inputModel = state.inputSheetState.inputModel.copy(
                        input = input,
                        canProceed = validationResult().isValid(),
                        isError = validationResult().isInvalid(),
                        error = validationResult().errorText()
                    )
                )
            )
        }
    }

    /**
     * Toggles one index, with index 0 exclusive of the rest. Examples: [0] plus 2 gives [2]; [2]
     * minus 2 gives [0]; [2, 3] plus 0 gives [0]; [0] minus 0 gives [0] again, so the selection is
     * never empty.
     */
    fun onSymbolClicked(index: Int) {
        _uiState.update { state ->
            val currentItems = (
                if (state.selectedSymbolsIndex.contains(index)) state.selectedSymbolsIndex - index
                else state.selectedSymbolsIndex + index
                ).toMutableList()

            if (currentItems.isEmpty()) {
                currentItems.add(0)
            } else if (index != 0) {
                currentItems.remove(0)
            } else {
                currentItems.clear()
                currentItems.add(0)
            }
            state.copy(selectedSymbolsIndex = currentItems)
        }
    }

    fun onBottomSheetInputDone(input: String) {
        // Resetting the sheet state first closes it and drops its model; the raw text is then
        // stored unvalidated in the field that selectedInput names.
        _uiState.update { it.copy(inputSheetState = CopyRuleSheetState.InputSheetState()) }

        when (_uiState.value.selectedInput) {
            CopyRuleSheetState.SelectedInput.MIN_TRADE_VOLUME -> {
                _uiState.update { state ->
                    state.copy(minTradeVolume = input)
                }
            }

            CopyRuleSheetState.SelectedInput.MAX_TRADE_VOLUME -> {
                _uiState.update { state ->
                    state.copy(maxTradeVolume = input)
                }
            }

            CopyRuleSheetState.SelectedInput.MAX_ALLOWED_VOLUME -> {
                _uiState.update { state ->
                    state.copy(maxAllowedVolume = input)
                }
            }

            CopyRuleSheetState.SelectedInput.TRADE_STOP_LOSS -> {
                _uiState.update { state ->
                    state.copy(tradeStopLoss = input)
                }
            }
        }
    }

    /**
     * All four fields share the same placeholder; only the title differs.
     */
    private fun getBottomSheetModel(type: CopyRuleSheetState.SelectedInput): InputModel {
        return when (type) {
            CopyRuleSheetState.SelectedInput.MIN_TRADE_VOLUME -> {
                InputModel(
                    title = localization["copy_rules_settings_min_trade_volume"].asUiText,
                    placeHolder = localization["copy_rule_settings_set_amount"].asUiText
                )
            }

            CopyRuleSheetState.SelectedInput.MAX_TRADE_VOLUME -> {
                InputModel(
                    title = localization["copy_rules_settings_max_trade_volume"].asUiText,
                    placeHolder = localization["copy_rule_settings_set_amount"].asUiText
                )
            }

            CopyRuleSheetState.SelectedInput.MAX_ALLOWED_VOLUME -> {
                InputModel(
                    title = localization["copy_rules_settings_max_allowed_open_volume"].asUiText,
                    placeHolder = localization["copy_rule_settings_set_amount"].asUiText
                )
            }

            CopyRuleSheetState.SelectedInput.TRADE_STOP_LOSS -> {
                InputModel(
                    title = localization["copy_rules_settings_trade_stop_loss"].asUiText,
                    placeHolder = localization["copy_rule_settings_set_amount"].asUiText
                )
            }
        }
    }

    /**
     * Blank or unparseable numbers become null; "1,5" also gives null, since only multiplierValue
     * accepts a comma. The rule's own currency is kept, else the injected one. isPaused is always
     * false, and a selection containing index 0 sends null symbols, otherwise the names at the
     * selected indexes.
     */
    private fun CopyRule.mergeWithState(uiState: CopyRuleSheetState): CopyRule =
        this.copy(
            name = uiState.ruleNameInput.input,
            investment = uiState.investmentInput.input.toDoubleOrNull(),
            investmentCurrency = investmentCurrency ?: currency,
            scale = uiState.multiplierValue,
            minTradeVolume = uiState.minTradeVolume.toDoubleOrNull(),
            maxTradeVolume = uiState.maxTradeVolume.toDoubleOrNull(),
            stopLossSpreads = uiState.tradeStopLoss.toDoubleOrNull(),
            maxTotalVolume = uiState.maxAllowedVolume.toDoubleOrNull(),
            autoRescale = uiState.isRescaleChecked,
            copyOpenTrades = uiState.isCopyOpenedTradesChecked,
            isPaused = false,
            followerAccountId = uiState.selectedApplicableAccount?.id,
            allowedSymbols = if (uiState.selectedSymbolsIndex.contains(0)) null else uiState.selectedSymbolsIndex.map { uiState.allowedSymbols[it] }
        )

    /**
     * A missing name leaves an empty input with an Empty result instead of an error, a missing
     * investment keeps the current text, and the investment is marked valid without a check.
     * Missing volumes and stop loss become empty strings; rescale defaults to on and copying open
     * trades to off.
     */
    private fun CopyRuleSheetState.mergeWithCopyRule(copyRule: CopyRule): CopyRuleSheetState =
        this.copy(
            ruleNameInput = ruleNameInput.copy(
                input = copyRule.name.orEmpty(),
                validationResult = copyRule.name?.let { it.validateRuleName(localization) }
                    ?: ValidationResult.Empty
            ),
            investmentInput = investmentInput.copy(
                input = copyRule.investment?.toString() ?: investmentInput.input,
                validationResult = ValidationResult.Valid
            ),
            multiplier = copyRule.scale?.toString() ?: multiplier.toDoubleOrNull().toString(),
            minTradeVolume = copyRule.minTradeVolume?.toString() ?: "",
            maxTradeVolume = copyRule.maxTradeVolume?.toString() ?: "",
            tradeStopLoss = copyRule.stopLossSpreads?.toString() ?: "",
            maxAllowedVolume = copyRule.maxTotalVolume?.toString() ?: "",
            isRescaleChecked = copyRule.autoRescale ?: true,
            isCopyOpenedTradesChecked = copyRule.copyOpenTrades ?: false,
            investmentAmountCurrency = UiText.DynamicString(
                copyRule.investmentCurrency ?: currency
            )
        )

    /**
     * Number fields hold raw text and are parsed only when read, as in multiplierValue or
     * mergeWithState. The non-null default account has a null accountId, which the account
     * collector in init skips.
     */
    data class CopyRuleSheetState(
        val loading: Boolean = false,
        val isEditing: Boolean = false,
        val canCopy: Boolean = false,
        val navigateBack: Boolean = false,
        val ruleNameInput: TextInputState = TextInputState(),
        val investmentInput: TextInputState = TextInputState(),
        val multiplier: String = "$DEFAULT_MULTIPLIER",
        val canDecrease: Boolean = true,
        val canIncrease: Boolean = true,
        val multiplierError: UiText? = null,
        val selectedInput: SelectedInput = SelectedInput.MAX_TRADE_VOLUME,
        val inputSheetState: InputSheetState = InputSheetState(),
        val selectedApplicableAccount: ApplicableAccount? = ApplicableAccount(),
        val minTradeVolume: String = "",
        val maxTradeVolume: String = "",
        val tradeStopLoss: String = "",
        val maxAllowedVolume: String = "",
        val allowedSymbols: List<String> = emptyList(),
        val selectedSymbolsIndex: List<Int> = emptyList(),
        val isRescaleChecked: Boolean = true,
        val isCopyOpenedTradesChecked: Boolean = false,
        val investmentAmountCurrency: UiText = UiText.DynamicString("USD"),
        val investmentAmountCurrencySymbol: UiText = UiText.DynamicString("$"),
        val copyButtonString: UiText = UiText.Empty,
    ) {
        data class InputSheetState(
            val showSheet: Boolean = false,
            val inputModel: InputModel = InputModel()
        )

        // Accepts a comma separator: "1,5" gives 1.5, while "" or "abc" gives null, which disables
        // both multiplier buttons.
        val multiplierValue get() = multiplier.replace(",", ".").toDoubleOrNull()

        // Defaults to MAX_TRADE_VOLUME before any input sheet is opened.
        enum class SelectedInput {
            MIN_TRADE_VOLUME,
            MAX_TRADE_VOLUME,
            TRADE_STOP_LOSS,
            MAX_ALLOWED_VOLUME,
        }
    }

    /**
     * One-shot events sent through uiActions rather than held in state, so a new collector never
     * receives an old snackbar.
     */
    sealed class UiAction {
        class ShowSnackbar(val visuals: ForexSnackbarVisuals) : UiAction()
    }

    companion object {
        /**
         * The initial multiplier text is "2.0"; the buttons move it in 0.25 steps within the
         * bounds below.
         */
        const val DEFAULT_MULTIPLIER = 2.0
        const val DEFAULT_MULTIPLIER_STEP = 0.25
        const val MULTIPLIER_MIN = 1.0
        const val MULTIPLIER_MAX = 1000.0

        /**
         * Sentinel at index 0 of allowedSymbols; mergeWithState sends null symbols whenever it is
         * selected.
         */
        const val ANY_SYMBOL = "ANY_SYMBOL"
    }
}
