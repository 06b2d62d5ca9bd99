/*
 * Loads one copy rule's details and its leader's profile, and gives them to the screen as a single
 * immutable state that each action replaces through update. init must run first: it fills
 * settings, general and leader, and both the balance action and the leader lookup read ids from
 * those fields. The other user actions (balance operation, pause, delete, share sheet) each change
 * only their own fields, and only on success, so a failed call leaves the state as it was. The
 * file provider authority is injected once and carried in the state unchanged.
 */
package com.brilaria.feature.copy_trading.copy_rules

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilaria.common.di.FileAuthority
import com.brilaria.common.fold
import com.brilaria.core.domain.account.usecase.GetCurrencyUseCase
import com.brilaria.core.domain.account.usecase.GetTraderroomActionUrlUseCase
import com.brilaria.core.domain.balance.model.BalanceOperationType
import com.brilaria.core.domain.balance.model.DepositWithdrawParams
import com.brilaria.core.domain.copy_rules.DeleteCopyRuleLeaderUseCase
import com.brilaria.core.domain.copy_rules.GetDetailedCopyRuleUseCase
import com.brilaria.core.domain.copy_rules.PauseCopyRuleUseCase
import com.brilaria.core.domain.copy_rules.model.DetailedCopyRuleGeneralDisplay
import com.brilaria.core.domain.copy_rules.model.DetailedCopyRuleLeaderDisplay
import com.brilaria.core.domain.copy_rules.model.DetailedCopyRuleSettingsDisplay
import com.brilaria.core.domain.leaders.GetLeaderUseCase
import com.brilaria.core.util.extension.toFlagEmoji
import com.brilaria.core.util.formatCurrencyNumber
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class CopyRuleDetailsViewModel @Inject constructor(
    private val getDepositWithdrawalUseCase: GetTraderroomActionUrlUseCase,
    private val getDetailedCopyRuleUseCase: GetDetailedCopyRuleUseCase,
    private val pauseCopyRuleUseCase: PauseCopyRuleUseCase,
    private val getCurrencyUseCase: GetCurrencyUseCase,
    private val deleteCopyRuleLeaderUseCase: DeleteCopyRuleLeaderUseCase,
    private val getLeaderUseCase: GetLeaderUseCase,
    @FileAuthority fileProviderAuthority: String
) : ViewModel() {
    /**
     * The state starts with loading set to true and empty display models; fileProviderAuthority is
     * the only constructor value copied into it.
     */
    private val _uiState = MutableStateFlow(
        CopyRuleDetailsState(fileProviderAuthority = fileProviderAuthority)
    )
    val uiState: StateFlow<CopyRuleDetailsState> = _uiState.asStateFlow()

    /**
     * Sets loading to true at once, before the coroutine starts, so a collector sees the loading
     * state even when init is called again to reload.
     */
    fun init(copyRuleId: Int) {
        _uiState.update { state ->
            state.copy(loading = true)
        }

        viewModelScope.launch {
            // Set only inside onSuccess, so the code after fold can tell whether the state now
            // holds this rule's leader id.
            var ruleLoaded = false
            // Both formatted amounts use the rule's own currency. isBalanceEmpty is true only for
            // a balance of exactly 0.0, so a balance of 0.001 counts as not empty.
            getDetailedCopyRuleUseCase
                .invoke(copyRuleId)
                .fold(
                    onSuccess = { detail ->
                        ruleLoaded = true
                        _uiState.update { state ->
                            state.copy(
                                settings = detail.settings,
                                general = detail.general,
                                leader = detail.leader,
                                balanceFormatted = formatCurrencyNumber(
                                    detail.general.balance,
                                    getCurrencyUseCase.invoke(detail.general.currency)
                                ),
                                profitFormatted = formatCurrencyNumber(
                                    detail.general.profit,
                                    getCurrencyUseCase.invoke(detail.general.currency)
                                ),
                                profitColor = StatColor.assignStatColor(detail.general.profit),
                                isPaused = detail.general.paused,
                                isBalanceEmpty = detail.general.balance == 0.0
                            )
                        }
                    }
                )

            // Without this early return, the leader lookup would run with the leader id from the
            // empty default model.
            if (!ruleLoaded) {
                _uiState.update { state -> state.copy(loading = false) }
                return@launch
            }

            // Runs after the rule details update so it reads the leader id stored there; it is
            // skipped when that update did not happen. loading is set back to false whether or
            // not this lookup succeeds.
            getLeaderUseCase(_uiState.value.leader.leaderTrId)
                .fold { leader ->
                    _uiState.update { state ->
                        state.copy(
                            loading = false,
                            isArchived = leader.isArchived,
                            flagEmoji = leader.countryCode?.toFlagEmoji().orEmpty()
                        )
                    }
                }
            _uiState.update { state -> state.copy(loading = false) }
        }
    }

    /**
     * Reads followerTrId from the loaded general model. Before init succeeds, that id comes from
     * DetailedCopyRuleGeneralDisplay.empty().
     */
    fun onBalanceOperation(type: BalanceOperationType) {
        viewModelScope.launch {
            getDepositWithdrawalUseCase(
                DepositWithdrawParams(_uiState.value.general.followerTrId, type)
            ).fold { url ->
                _uiState.update {
                    // The URL is stored percent-encoded by Uri.encode, so any reader must decode
                    // it before loading it.
                    it.copy(webviewEncodedUrl = Uri.encode(url))
                }
            }
        }
    }

    /**
     * Resetting to null restores the initial value, so a URL fetched earlier is not kept once the
     * screen pauses.
     */
    fun onScreenPause() {
        _uiState.update {
            it.copy(webviewEncodedUrl = null)
        }
    }

    /**
     * Sets isPaused only to true, and only after success. No method here sets it back to false
     * except a later init, which reloads general.paused.
     */
    fun pauseCopyLeader(copyRuleId: Int) {
        viewModelScope.launch {
            pauseCopyRuleUseCase(copyRuleId)
                .fold {
                    _uiState.update { state ->
                        state.copy(isPaused = true)
                    }
                }
        }
    }

    /**
     * On success this goes through updateNavigateBackState, so the same toggle behaviour applies.
     */
    fun deleteCopyRuleLeader(copyRuleId: Int) {
        viewModelScope.launch {
            deleteCopyRuleLeaderUseCase.invoke(copyRuleId)
                .fold {
                    updateNavigateBackState()
                }
        }
    }

    /**
     * Flips the flag rather than setting it. From the default false, one call gives true and a
     * second call gives false again.
     */
    fun updateNavigateBackState() {
        _uiState.update { state ->
            state.copy(canNavigateBack = !state.canNavigateBack)
        }
    }

    fun showShareBottomSheet(show: Boolean) {
        _uiState.update { state ->
            state.copy(showShareBottomSheet = show)
        }
    }

    /**
     * One snapshot that the screen renders. flagEmoji stays empty when the leader has no country
     * code, and loading stays true from the default until init finishes.
     */
    data class CopyRuleDetailsState(
        val settings: DetailedCopyRuleSettingsDisplay = DetailedCopyRuleSettingsDisplay.empty(),
        val general: DetailedCopyRuleGeneralDisplay = DetailedCopyRuleGeneralDisplay.empty(),
        val leader: DetailedCopyRuleLeaderDisplay = DetailedCopyRuleLeaderDisplay.empty(),
        val balanceFormatted: String = "",
        val profitFormatted: String = "",
        val profitColor: StatColor = StatColor.BLACK,
        val loading: Boolean = true,
        val canNavigateBack: Boolean = false,
        val isPaused: Boolean = false,
        val isArchived: Boolean = false,
        val webviewEncodedUrl: String? = null,
        val isBalanceEmpty: Boolean = false,
        val showShareBottomSheet: Boolean = false,
        val fileProviderAuthority: String = "",
        val flagEmoji: String = ""
    )
}
