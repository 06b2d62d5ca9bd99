/*
 * Holds the state of a bottom sheet for editing an order's price, and sends the edit. initData
 * seeds the id, step, prices and tp/sl values. onValueChange and onStepChange then rewrite the
 * price, and each of these ends by recomputing whether the select button is enabled.
 * updateTakeIfPrice reads the current state and passes it to EditOrderUseCase in viewModelScope.
 */
package com.brilaria.feature.orders.bottomsheets

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilaria.core.domain.orders.usecase.EditOrderUseCase
import com.brilaria.core.util.extension.formatComma
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class TradeIfBottomSheetViewModel @Inject constructor(
    private val editOrderUseCase: EditOrderUseCase
) : ViewModel() {

    /**
     * Immutable snapshot emitted through uiState; every change goes through copy, so collectors
     * receive a new value.
     */
    data class TradeIfState(
        val id: String = "",
        val step: BigDecimal = BigDecimal.ZERO,
        val price: BigDecimal = BigDecimal.ZERO,
        val isSelectButtonEnabled: Boolean = false,
        val currentPrice: BigDecimal = BigDecimal.ZERO
        , val tp: BigDecimal = BigDecimal.ZERO
        , val sl: BigDecimal = BigDecimal.ZERO
    )

    private val _uiState = MutableStateFlow(TradeIfState())
    val uiState: StateFlow<TradeIfState> = _uiState.asStateFlow()

    fun initData(id: String, step: BigDecimal, price: BigDecimal, currentPrice: BigDecimal
                 , tp: BigDecimal
                 , sl: BigDecimal
    ) {
        _uiState.update {
            it.copy(
                id = id,
                step = step,
                price = price,
                currentPrice = currentPrice
                , tp = tp
                , sl = sl
            )
        }

        updateSelectButtonState()
    }

    fun onValueChange(value: String) {
        val formatted = formatInput(value)
        _uiState.update { it.copy(price = formatted) }
        updateSelectButtonState()
    }

    fun onStepChange(isPlusOperation: Boolean) {
        val step = uiState.value.step
        val input = uiState.value.price
        // Example: price 0.5 and step 1 with minus gives -0.5, which the next line clamps to 0.
        var newPrice = if (isPlusOperation) input.add(step) else input.subtract(step)
        if (newPrice < BigDecimal.ZERO) newPrice = BigDecimal.ZERO
        _uiState.update { it.copy(price = newPrice) }
        updateSelectButtonState()
    }

    fun updateTakeIfPrice() {
        val id = uiState.value.id
        val price = uiState.value.price
        val tp = uiState.value.tp
        val sl = uiState.value.sl

        // Values are read before launching, so edits made while the request runs do not change
        // what is sent; the use case's result is not read here.
        viewModelScope.launch {
            editOrderUseCase(id, price, tp, sl)
        }
    }

    /**
     * Enabled only when the chosen price differs from currentPrice, so selecting the present price
     * again is blocked.
     */
    private fun updateSelectButtonState() {
        val input = uiState.value.price
        val currentPrice = uiState.value.currentPrice
        _uiState.update {
            it.copy(isSelectButtonEnabled = input != currentPrice)
        }
    }

    /**
     * After formatComma and trim, blank or non-numeric input maps to zero instead of keeping the
     * previous price.
     */
    private fun formatInput(value: String): BigDecimal =
        value.formatComma()
            .trim()
            .takeIf { it.isNotEmpty() }
            ?.toBigDecimalOrNull() ?: BigDecimal.ZERO
}
