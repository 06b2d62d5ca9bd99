/*
 * Backs the copy rules screen by keeping one CopyRulesState and filling it from use cases: the
 * rule list, the summary figures, the personal data state and deposit or withdrawal URLs. Creating
 * the view model runs refresh and starts collecting the personal data state in viewModelScope.
 * Refresh first shows placeholder rows, then starts two separate loads, and each one merges its
 * own fields into the state when it finishes. Deleting a rule needs setCopyRuleToDelete to be
 * called first, and a successful delete sends a one-off OnCopyRuleDeleted action.
 */
package com.brilaria.feature.copy_trading.copy_rules

import android.net.Uri

import androidx.lifecycle.viewModelScope

import com.brilaria.common.fold
import com.brilaria.common.view_model.InteractiveStatefulViewModel
import com.brilaria.core.domain.account.usecase.GetCurrencyUseCase
import com.brilaria.core.domain.account.usecase.GetTraderroomActionUrlUseCase
import com.brilaria.core.domain.balance.model.BalanceOperationType
import com.brilaria.core.domain.balance.model.DepositWithdrawParams
import com.brilaria.core.domain.build_flavor.FlavorProvider
import com.brilaria.core.domain.copy_rules.DeleteCopyRuleLeaderUseCase
import com.brilaria.core.domain.copy_rules.GetCopyRulesGeneralInfoUseCase
import com.brilaria.core.domain.copy_rules.GetCopyRulesListUseCase
import com.brilaria.core.domain.user.usecase.GetPersonalDataStateUseCase
import com.brilaria.core.domain.user.usecase.PersonalDataState
import com.brilaria.core.util.formatCurrencyNumberShort
import com.brilaria.feature.copy_trading.copy_rules.model.CopyRuleItem

import javax.inject.Inject

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * The initial state takes isMarkets4You from the build flavor provider, so that flag is fixed for
 * the life of this instance.
 */
@HiltViewModel
class CopyRulesViewModel @Inject constructor(
    private val getCopyRulesList: GetCopyRulesListUseCase,
    private val getCopyRulesGeneralInfoUseCase: GetCopyRulesGeneralInfoUseCase,
    private val getDepositWithdrawalUseCase: GetTraderroomActionUrlUseCase,
    private val deleteCopyRuleLeaderUseCase: DeleteCopyRuleLeaderUseCase,
    private val flavorConfig: FlavorProvider,
    private val getPersonalDataStateUseCase: GetPersonalDataStateUseCase,
    private val getCurrencyUseCase: GetCurrencyUseCase
) : InteractiveStatefulViewModel<CopyRulesViewModel.CopyRulesState, CopyRulesViewModel.CopyRuleUiAction>(
    CopyRulesState(isMarkets4You = flavorConfig.isMarkets4You())
) {

    init {
        refresh()
        // Keep the personal data state in sync with the latest emitted value
        viewModelScope.launch {
            getPersonalDataStateUseCase().collectLatest {
                state = state.copy(
                    personalDataState = it
                )
            }
        }
    }

    fun refresh() {
        viewModelScope.launch {
            // Shows 10 placeholder rows and the amount "10" while loading, and clears
            // haveCopyRulesLoaded until the list request finishes.
            state = state.copy(
                copyRuleList = placeholderList(),
                copyRuleAmount = placeholderList().size.toString(),
                haveCopyRulesLoaded = false
            )
            // Each of these calls launches its own coroutine and returns at once, so the two
            // requests run side by side and may finish in either order. Each copies the state as
            // it is at that moment, so neither overwrites the other's fields.
            getCopyRulesGeneralInfo()
            getCopyRulesList()
        }
    }

    private fun getCopyRulesList() = viewModelScope.launch {
        // On error the placeholders are replaced by an empty list and the amount "0", and the list
        // is still marked as loaded, so the loading state always ends.
        getCopyRulesList(Unit).fold(
            onSuccess = { copyRuleList ->
                val items = with(CopyRuleItem) { copyRuleList.toCopyRuleItemList() }
                state = state.copy(
                    copyRuleList = items,
                    copyRuleAmount = items.size.toString(),
                    haveCopyRulesLoaded = true
                )
            },
            onError = { _, _ ->
                state = state.copy(
                    copyRuleList = emptyList(),
                    copyRuleAmount = "0",
                    haveCopyRulesLoaded = true
                )
            }
        )
    }

    private fun getCopyRulesGeneralInfo() = viewModelScope.launch {
        // There is no error branch, so a failure leaves copyResult, equity and balance at their
        // previous values, which start as empty strings. All three figures use the currency
        // returned with the info.
        getCopyRulesGeneralInfoUseCase(Unit).fold(
            onSuccess = { generalInfo ->
                state = state.copy(
                    copyResult = formatCurrencyNumberShort(generalInfo.totalProfit, getCurrencyUseCase(generalInfo.currency)),
                    equity = formatCurrencyNumberShort(generalInfo.equity, getCurrencyUseCase(generalInfo.currency)),
                    balance = formatCurrencyNumberShort(generalInfo.balance, getCurrencyUseCase(generalInfo.currency)),
                    copyResultColor = StatColor.assignStatColor(amount = generalInfo.totalProfit)
                )
            }
        )
    }

    fun onBalanceOperation(accountId: String, type: BalanceOperationType) {
        viewModelScope.launch {
            // The URL is encoded as a single value, so ":" becomes "%3A" and "/" becomes "%2F". A
            // failure leaves the state unchanged.
            getDepositWithdrawalUseCase(DepositWithdrawParams(accountId, type)).fold(
                onSuccess = { url ->
                    state = state.copy(
                        webviewEncodedUrl = Uri.encode(url)
                    )
                }
            )
        }
    }

    /**
     * Each placeholder receives its index, from 0 to PLACEHOLDER_COUNT - 1.
     */
    private fun placeholderList() = (0 until PLACEHOLDER_COUNT).map {
        CopyRuleItem.CopyRulePlaceholderItem(it)
    }

    fun deleteCopyRuleLeader() {
        viewModelScope.launch {
            // The rule is read before the suspending call, so the later removal targets the same
            // item even if setCopyRuleToDelete runs in the meantime.
            val copyRuleToDelete = state.copyRuleToDelete
            // If the rule has no id, nothing is deleted and no action is sent.
            val leaderAccountId = copyRuleToDelete.copyRule.id ?: return@launch
            deleteCopyRuleLeaderUseCase(leaderAccountId).fold(
                onSuccess = {
                    val remaining = state.copyRuleList.minus(copyRuleToDelete)
                    state = state.copy(
                        copyRuleList = remaining,
                        copyRuleAmount = remaining.size.toString()
                    )
                    launchAction(CopyRuleUiAction.OnCopyRuleDeleted)
                }
            )
        }
    }

    fun onPause() {
        // Clears the URL set by onBalanceOperation. It stays null until another balance operation
        // succeeds.
        state = state.copy(webviewEncodedUrl = null)
    }

    fun showDeleteCopyRuleDialog(show: Boolean) {
        state = state.copy(showDeleteCopyRuleDialog = show)
    }

    fun setCopyRuleToDelete(rule: CopyRuleItem.CopyRuleLoadedItem) {
        state = state.copy(copyRuleToDelete = rule)
    }

    /**
     * copyRuleAmount is null only until the first refresh sets it. copyRuleToDelete starts as the
     * empty item, which must be replaced before a delete can succeed.
     */
    data class CopyRulesState(
        val isMarkets4You: Boolean = true,
        var copyRuleList: List<CopyRuleItem> = emptyList(),
        var copyResult: String = "",
        var equity: String = "",
        val balance: String = "",
        var copyResultColor: StatColor = StatColor.BLACK,
        var copyRuleAmount: String? = null,
        val webviewEncodedUrl: String? = null,
        val haveCopyRulesLoaded: Boolean = false,
        val personalDataState: PersonalDataState = PersonalDataState.HAS_PERSONAL_DATA,
        val showDeleteCopyRuleDialog: Boolean = false,
        val copyRuleToDelete: CopyRuleItem.CopyRuleLoadedItem = CopyRuleItem.CopyRuleLoadedItem.empty()
    )

    sealed interface CopyRuleUiAction {
        data object OnCopyRuleDeleted : CopyRuleUiAction
    }

    companion object {
        /**
         * Sets both the number of placeholder rows and the amount shown while loading.
         */
        const val PLACEHOLDER_COUNT = 10
    }
}
