/*
 * Keeps one flag telling the UI whether the copy-rule bottom sheet is shown. It starts hidden, is
 * exposed read-only through uiState, and is set by the two methods.
 */
package com.brilaria.feature.copy_trading.copy_rules.re_Invest

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class ReInvestViewModel @Inject constructor() : ViewModel() {
    data class ReInvestState(
        val showCopyRuleBottomSheet: Boolean = false
    )

    private val _uiState: MutableStateFlow<ReInvestState> = MutableStateFlow(ReInvestState())
    val uiState = _uiState.asStateFlow()

    fun onShowCopyRuleBottomSheet() {
        /**
         * update retries its copy until the compare-and-set succeeds, so a concurrent hide is
         * never lost.
         */
        _uiState.update { it.copy(showCopyRuleBottomSheet = true) }
    }

    fun onHideCopyRuleBottomSheet() {
        _uiState.update { it.copy(showCopyRuleBottomSheet = false) }
    }
}
