/*
 * Drives a bottom sheet where the user sets or removes a take-profit or stop-loss on an order,
 * entering it either as a price or as a distance from a reference price. initData seeds the state
 * from a TpSlItem. After that, onValueChange and onStepChange edit whichever quantity
 * displayInPrice selects, and each edit goes through updateResult, which derives the other
 * quantity, the projected profit or loss text and the button state. setTakeProfit, setStopLoss and
 * onRemove send the resulting tp and sl pair to editOrderUseCase. All state lives in one
 * TakeProfitState flow, and initData must run first because every later call reads tpSlCalcData,
 * orderType, orderDirection and triggerType from it.
 */
package com.brilaria.feature.orders.bottomsheets

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilaria.core.domain.balance.model.PlState
import com.brilaria.core.domain.orders.model.OrderDirection
import com.brilaria.core.domain.orders.model.OrderType
import com.brilaria.core.domain.orders.model.TpSlItem
import com.brilaria.core.domain.orders.model.TriggerType
import com.brilaria.core.domain.orders.usecase.EditOrderUseCase
import com.brilaria.core.domain.storage.settings.repository.Settings
import com.brilaria.core.domain.trade.TradeFormatter
import com.brilaria.core.util.extension.formatComma
import java.math.BigDecimal
import java.math.BigDecimal.ZERO
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class TpSlBottomSheetViewModel @Inject constructor(
    settings: Settings,
    private val editOrderUseCase: EditOrderUseCase,
    private val tradeFormatter: TradeFormatter,
) : ViewModel() {

    private val _uiState = MutableStateFlow(TakeProfitState())
    val uiState: StateFlow<TakeProfitState> = _uiState.asStateFlow()

    /**
     * Settings are read once, at construction, so a later change to slTpInPrice or slTpValidation
     * does not reach an open sheet.
     */
    init {
        updateSettingsState(
            displayInPrice = settings.slTpInPrice,
            safeTpEnabled = settings.slTpValidation
        )
    }

    private fun updateSettingsState(displayInPrice: Boolean, safeTpEnabled: Boolean) {
        _uiState.update { it.copy(displayInPrice = displayInPrice, safeTpSlEnabled = safeTpEnabled) }
    }

    fun initData(
        item: TpSlItem,
        orderDirection: OrderDirection,
        id: String,
        orderType: OrderType,
        triggerType: TriggerType
    ) {
        // getInitPrice also writes isRemoveButtonVisible as a side effect, before the update below
        // copies in the order fields.
        val initPrice = getInitPrice(item, orderType, triggerType)
        _uiState.update {
            it.copy(
                id = id,
                orderType = orderType,
                triggerType = triggerType,
                orderDirection = orderDirection,
                price = initPrice,
                priceDisplay = initPrice.toPlainString(),
                tpSlCalcData = item
            )
        }

        // This must follow the update above, because initDistance reads orderDirection from state
        // and getCalculationPrice reads the tpSlCalcData just stored. updateResult then receives
        // whichever quantity the input field shows.
        initDistance(initPrice, getCalculationPrice(orderType), triggerType)
        updateResult(
            if (uiState.value.displayInPrice) initPrice else uiState.value.distance,
            getCalculationPrice(orderType)
        )
    }

    private fun getInitPrice(
        item: TpSlItem,
        orderType: OrderType,
        triggerType: TriggerType
    ): BigDecimal = when {
        // compareTo is used so that a zero stored with any scale, such as 0.00, counts as unset.
        // An existing value for this trigger is edited and can be removed; otherwise the sheet
        // starts from the reference price with no remove button.
        item.tp.compareTo(ZERO) != 0 && triggerType == TriggerType.TP -> {
            _uiState.update { it.copy(isRemoveButtonVisible = true) }
            item.tp
        }

        item.sl.compareTo(ZERO) != 0 && triggerType == TriggerType.SL -> {
            _uiState.update { it.copy(isRemoveButtonVisible = true) }
            item.sl
        }

        orderType == OrderType.OPEN_ORDER -> {
            _uiState.update { it.copy(isRemoveButtonVisible = false) }
            item.openPrice
        }

        else -> {
            _uiState.update { it.copy(isRemoveButtonVisible = false) }
            item.triggerPrice
        }
    }

    /**
     * This is the reference price for all distance and profit math: the open price for open orders
     * and the trigger price for any other type.
     */
    private fun getCalculationPrice(orderType: OrderType): BigDecimal =
        if (orderType == OrderType.OPEN_ORDER) uiState.value.tpSlCalcData.openPrice
        else uiState.value.tpSlCalcData.triggerPrice


    /**
     * A blank or unparsable entry after formatComma and trim becomes ZERO, so "abc" or "" is
     * treated as 0 instead of throwing.
     */
    private fun formatInput(inputValue: String): BigDecimal =
        inputValue.formatComma().trim().ifEmpty { null }
            ?.toBigDecimalOrNull() ?: ZERO

    fun onValueChange(inputValue: String) {
        val formattedInputValue = formatInput(inputValue)
        // The raw text is kept in the display field while the parsed value goes to the numeric
        // field, so partial input such as "1." stays visible as typed.
        if (uiState.value.displayInPrice) {
            _uiState.update {
                it.copy(
                    price = formattedInputValue,
                    priceDisplay = inputValue
                )
            }
        } else {
            _uiState.update {
                it.copy(
                    distance = formattedInputValue,
                    distanceDisplay = inputValue
                )
            }
        }
        updateResult(formattedInputValue, getCalculationPrice(uiState.value.orderType))
    }

    fun onStepChange(isPlusOperation: Boolean) {
        val displayInPrice = uiState.value.displayInPrice
        val inputValue = if (displayInPrice) uiState.value.price else uiState.value.distance
        // The step is the instrument's pip. Prices may be stepped below zero, but distances are
        // clamped further down.
        val step = uiState.value.tpSlCalcData.pip
        val openPrice = getCalculationPrice(uiState.value.orderType)

        var newInputValue =
            if (isPlusOperation) inputValue + step else inputValue - step

        // Example: a distance of 0.0002 minus a pip of 0.0005 gives -0.0003, which is clamped to
        // 0.
        if (newInputValue < ZERO && !displayInPrice) newInputValue = ZERO

        if (displayInPrice) {
            _uiState.update {
                it.copy(
                    price = newInputValue,
                    priceDisplay = newInputValue.toPlainString()
                )
            }
        } else {
            _uiState.update {
                it.copy(
                    distance = newInputValue,
                    distanceDisplay = newInputValue.toPlainString()
                )
            }
        }
        updateResult(
            value = newInputValue,
            openPrice = openPrice
        )

    }

    private fun initDistance(
        price: BigDecimal,
        openPrice: BigDecimal,
        triggerType: TriggerType
    ) {
        val distance: BigDecimal = tradeFormatter.calculateDistance(
            orderDirection = uiState.value.orderDirection,
            openPrice = openPrice,
            price = price,
            triggerType = triggerType
        )
        _uiState.update { it.copy(distance = distance, distanceDisplay = distance.toPlainString()) }
    }

    /**
     * In price mode, result is the distance from openPrice to the entered price. In distance mode,
     * result is the target price.
     */
    private fun updateResult(value: BigDecimal, openPrice: BigDecimal) {
        val orderDirection = uiState.value.orderDirection
        val triggerType = uiState.value.triggerType
        val result: BigDecimal =
            if (uiState.value.displayInPrice) {
                tradeFormatter.calculateDistance(
                    orderDirection = uiState.value.orderDirection,
                    openPrice = openPrice,
                    price = value,
                    triggerType = uiState.value.triggerType
                )
            } else {
                // A TP on BUY or an SL on SELL adds the distance; the other two cases subtract it.
                // Example: BUY, open 1.1000, distance 0.0050 gives 1.1050 for TP and 1.0950 for
                // SL.
                val addIfTrue =
                    (triggerType == TriggerType.TP) == (orderDirection == OrderDirection.BUY)
                if (addIfTrue) (openPrice + value)
                else (openPrice - value)
            }

        // updateTpSl always receives a target price: the typed value in price mode or the derived
        // result in distance mode.
        if (uiState.value.displayInPrice) {
            updateTpSl(value)
        } else {
            updateTpSl(result)
        }
        _uiState.update { it.copy(result = result, resultDisplay = result.toPlainString()) }
        updateButtonState()
    }

    private fun updateTpSl(tpSl: BigDecimal) {
        // The projected profit or loss is computed from the quote rate, the closable amount, the
        // reference price and the target, then converted to Double. Its sign alone picks the
        // PlState colour.
        val tickValue = tradeFormatter.calculateTpSl(
            tickRate = uiState.value.tpSlCalcData.quote.rate.toBigDecimal(),
            closableAmount = uiState.value.tpSlCalcData.closableAmount,
            price = getCalculationPrice(uiState.value.orderType),
            tpSl = tpSl
        ).toDouble()

        val plState = when {
            tickValue > 0 -> PlState.POSITIVE
            tickValue < 0 -> PlState.NEGATIVE
            else -> PlState.NEUTRAL
        }

        val formattedResult =
            tradeFormatter.appendCurrencySymbol(null, tickValue, withPrefix = true)
        _uiState.update { it.copy(tpSl = formattedResult, tpSlState = plState) }
    }

    /**
     * Despite its name, this also validates stop-losses. It returns true whenever validation is
     * off. The target is compared with the current bid for BUY or ask for SELL on open orders, and
     * with the trigger price on other orders. A BUY TP must lie above that price and a BUY SL
     * below it, and the reverse holds for SELL.
     */
    fun checkIfTpGreaterThanCurrentPrice(): Boolean {
        val tp = if (uiState.value.displayInPrice) uiState.value.price
        else uiState.value.result

        val ticks = uiState.value.tpSlCalcData.quote
        val orderDirection = uiState.value.orderDirection
        val orderType = uiState.value.orderType
        val triggerPrice = uiState.value.tpSlCalcData.triggerPrice
        val triggerType = uiState.value.triggerType
        val checkingEnabled = uiState.value.safeTpSlEnabled
        if (!checkingEnabled) return true

        val currentPrice = if (orderDirection == OrderDirection.BUY) ticks.bid else ticks.ask
        val openPrice =
            if (orderType == OrderType.OPEN_ORDER) currentPrice.toBigDecimal() else triggerPrice

        return when (triggerType) {
            TriggerType.TP -> {
                if (orderDirection == OrderDirection.BUY) tp > openPrice
                else tp < openPrice
            }

            else -> {
                if (orderDirection == OrderDirection.BUY) tp < openPrice
                else tp > openPrice
            }
        }
    }

    /**
     * Only the chosen side is cleared by sending ZERO. The other side keeps the value loaded in
     * tpSlCalcData, not anything edited in this sheet.
     */
    fun onRemove(triggerType: TriggerType) {
        val tp = uiState.value.tpSlCalcData.tp
        val sl = uiState.value.tpSlCalcData.sl
        if (triggerType == TriggerType.TP)
            performOrderUpdate(ZERO, sl)
        else performOrderUpdate(tp, ZERO)
    }

    /**
     * The stop-loss is resent unchanged from tpSlCalcData so that setting a take-profit does not
     * clear it. setStopLoss mirrors this for the take-profit.
     */
    fun setTakeProfit() {
        val tp = if (uiState.value.displayInPrice) uiState.value.price
        else uiState.value.result

        val sl = uiState.value.tpSlCalcData.sl
        performOrderUpdate(tp, sl)
    }

    fun setStopLoss() {
        val sl = if (uiState.value.displayInPrice) uiState.value.price
        else uiState.value.result

        val tp = uiState.value.tpSlCalcData.tp
        performOrderUpdate(tp, sl)
    }

    private fun performOrderUpdate(tp: BigDecimal, sl: BigDecimal) {
        val orderType = uiState.value.orderType
        // A trigger price is sent only for pending orders. Other order types pass null.
        val triggerPrice = if (orderType == OrderType.PENDING_ORDER) {
            uiState.value.tpSlCalcData.triggerPrice
        } else null

        // The edit runs in viewModelScope, so it is cancelled if the view model is cleared. Its
        // outcome is not written back to uiState here.
        viewModelScope.launch {
            editOrderUseCase.invoke(uiState.value.id, triggerPrice, tp, sl)
        }
    }

    private fun updateButtonState() {
        // In both modes this tests the distance: result holds the distance in price mode, and
        // distance is the input in distance mode. A zero distance disables the button.
        val isEnabled = if (uiState.value.displayInPrice) {
            uiState.value.result.compareTo(ZERO) != 0
        } else {
            uiState.value.distance.compareTo(ZERO) != 0
        }
        _uiState.update { it.copy(isButtonEnabled = isEnabled) }
    }

    /**
     * Numeric fields hold parsed values, and the matching Display strings hold what the text
     * fields show. The defaults apply until initData runs.
     */
    data class TakeProfitState(
        val id: String = "",
        val displayInPrice: Boolean = false,
        val safeTpSlEnabled: Boolean = false,
        val isRemoveButtonVisible: Boolean = false,
        val orderType: OrderType = OrderType.OPEN_ORDER,
        val triggerType: TriggerType = TriggerType.TP,
        val orderDirection: OrderDirection = OrderDirection.BUY,
        val isButtonEnabled: Boolean = false,
        val price: BigDecimal = ZERO,
        val priceDisplay: String = "",
        val distance: BigDecimal = ZERO,
        val distanceDisplay: String = "",
        val tpSl: String = "\$0.00",
        val tpSlState: PlState = PlState.NEUTRAL,
        val result: BigDecimal = ZERO,
        val resultDisplay: String = "0.00",
        val tpSlCalcData: TpSlItem = TpSlItem.empty()
    )
}
