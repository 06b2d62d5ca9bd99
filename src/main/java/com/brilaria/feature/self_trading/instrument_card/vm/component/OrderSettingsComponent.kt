/*
 * Holds the take-profit, stop-loss and trade-if settings of an order on the instrument card and
 * turns them into one UiState for the screen. Callers write values through the internal methods,
 * which put OrderConditionValue objects into three MutableStateFlows. initialize launches
 * collectors in the given scope that map those values, together with the tick, instrument, amount
 * and direction, into results, distances and formatted strings. The condition being edited lives
 * in UiState, while the set of confirmed conditions lives in its own flow that a collector copies
 * into UiState. Derived fields follow value changes only after initialize has launched its
 * collectors.
 */
package com.brilaria.feature.self_trading.instrument_card.vm.component

import com.brilaria.core.domain.instruments.mapper.InstrumentMapper
import com.brilaria.core.domain.instruments.model.Instrument
import com.brilaria.core.domain.orders.model.SlTpResult
import com.brilaria.core.domain.storage.settings.repository.Settings
import com.brilaria.core.domain.trade.Tick
import com.brilaria.core.domain.utils.Numbers
import com.brilaria.core.util.combine.combine
import com.brilaria.core.util.extension.hasNumbers
import com.brilaria.designsystem.UiText
import com.brilaria.feature.self_trading.instrument_card.overview.components.trade.TradeButtonType
import com.brilaria.feature.self_trading.instrument_card.overview.model.OrderCondition
import com.brilaria.feature.self_trading.instrument_card.overview.model.OrderConditionValue
import com.brilaria.feature.self_trading.instrument_card.vm.InstrumentOverviewHelper

import java.math.BigDecimal

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * Needs one initialize call before its derived state updates; calling initialize again launches a
 * second set of collectors on the same flows.
 */
class OrderSettingsComponent @Inject constructor(
    private val settingsWrapper: Settings,
    private val instrumentMapper: InstrumentMapper,
    private val instrumentOverviewHelper: InstrumentOverviewHelper,
) {
    /**
     * Snapshot rendered by the screen: the strings hold what the input fields show, results and
     * distances are recomputed from market data, and orderConditionInConfiguration names the
     * condition open for editing, or null when none is.
     */
    data class UiState(
        val takeProfitString: String? = null,
        val stopLossString: String? = null,
        val tradeIfString: String? = null,
        val takeProfitResult: SlTpResult? = null,
        val takeProfitDistance: UiText = UiText.Empty,
        val stopLossResult: SlTpResult? = null,
        val stopLossDistance: UiText = UiText.Empty,
        val isSlTpInPrice: Boolean = true,
        val orderConditionInConfiguration: OrderCondition? = null,
        val configuredOrderConditions: Set<OrderCondition> = emptySet(),
    ) {
        /**
         * Picks the result of the condition being edited; trade-if has no SlTpResult, so trade-if
         * and null both give null.
         */
        fun getTpSlConditionResult(): SlTpResult? = when (orderConditionInConfiguration) {
            OrderCondition.TAKE_PROFIT -> takeProfitResult
            OrderCondition.STOP_LOSS -> stopLossResult
            else -> null
        }

        /**
         * Null here means trade-if or no open condition, which differs from an Empty distance of
         * an open take-profit or stop-loss.
         */
        fun getTpSlConditionDistance(): UiText? = when (orderConditionInConfiguration) {
            OrderCondition.TAKE_PROFIT -> takeProfitDistance
            OrderCondition.STOP_LOSS -> stopLossDistance
            else -> null
        }

        /**
         * Unlike the two getters above, trade-if maps to its own string.
         */
        fun getConditionString(): String? = when (orderConditionInConfiguration) {
            OrderCondition.TAKE_PROFIT -> takeProfitString
            OrderCondition.STOP_LOSS -> stopLossString
            OrderCondition.TRADE_IF -> tradeIfString
            else -> null
        }

        /**
         * The display getters hide a value until its condition is in the confirmed set, so a value
         * that is only being edited is not returned.
         */
        fun getTakeProfitToDisplay(): SlTpResult? {
            return if (configuredOrderConditions.contains(OrderCondition.TAKE_PROFIT)) takeProfitResult else null
        }

        fun getStopLossToDisplay(): SlTpResult? {
            return if (configuredOrderConditions.contains(OrderCondition.STOP_LOSS)) stopLossResult else null
        }

        fun getTradeIfToDisplay(): String? {
            return if (configuredOrderConditions.contains(OrderCondition.TRADE_IF)) tradeIfString else null
        }

        /**
         * True only when the condition being edited was already confirmed; editing STOP_LOSS while
         * the set is {TAKE_PROFIT} gives false.
         */
        val isConditionRemoveAvailable: Boolean
            get() = when (orderConditionInConfiguration) {
                OrderCondition.TAKE_PROFIT -> configuredOrderConditions.contains(OrderCondition.TAKE_PROFIT)
                OrderCondition.STOP_LOSS -> configuredOrderConditions.contains(OrderCondition.STOP_LOSS)
                OrderCondition.TRADE_IF -> configuredOrderConditions.contains(OrderCondition.TRADE_IF)
                else -> false
            }
    }

    /**
     * Only this class writes the state; consumers get the read-only view.
     */
    private val _uiState = MutableStateFlow(UiState())
    internal val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Raw numeric values of the three conditions, null meaning not set. tradeIfValue is also
     * passed as ti into both the take-profit and stop-loss pipelines, so changing it recomputes
     * both.
     */
    internal val tradeIfValue = MutableStateFlow<OrderConditionValue?>(null)
    internal val stopLossValue = MutableStateFlow<OrderConditionValue?>(null)
    internal val takeProfitValue = MutableStateFlow<OrderConditionValue?>(null)

    /**
     * Confirmed conditions, kept apart from UiState and copied into it by a collector in
     * initialize.
     */
    internal val configuredOrderConditions = MutableStateFlow<Set<OrderCondition>>(setOf())

    internal fun initialize(
        scope: CoroutineScope,
        tick: SharedFlow<Tick>,
        instrument: StateFlow<Instrument?>,
        amount: StateFlow<Double>,
        tradeDirectionType: StateFlow<TradeButtonType>,
    ) {
        // The price-or-distance flag is read once here, so later settings changes reach the state
        // only when initialize runs again.
        val isSlTpInPrice = settingsWrapper.slTpInPrice
        _uiState.update { it.copy(isSlTpInPrice = isSlTpInPrice) }

        // Take-profit pipeline: a new tick, instrument, amount, take-profit value, direction or
        // trade-if value recomputes the pair. With takeProfitValue null both halves are null, so
        // the state gets a null result and an Empty distance.
        combine(
            tick, instrument, amount, takeProfitValue, tradeDirectionType, tradeIfValue,
        ) { tick, instrument, amount, conditionValue, direction, tiValue ->
            val conditionResult = conditionValue?.let {
                // tp = true selects the take-profit side of the mapping; the stop-loss pipeline
                // passes false.
                instrumentMapper.mapToSlTpResult(
                    tick = tick,
                    amount = amount,
                    price = it.value,
                    direction = direction.tradeDirection,
                    tp = true,
                    ti = tiValue?.value,
                )
            }

            // The distance also needs the instrument for its price scale, so it stays null while
            // the instrument is null, even when a result was computed.
            val conditionDistance = conditionValue?.let { value ->
                instrument?.let {
                    instrumentMapper.mapToPriceLevelDistance(
                        tick = tick,
                        userPrice = value.value,
                        direction = direction.tradeDirection,
                        takeProfit = true,
                        scale = instrument.priceScale,
                        ti = tiValue?.value,
                    )
                }
            }

            return@combine conditionResult to conditionDistance
        }.onEach { result ->
            _uiState.update { currentState ->
                currentState.copy(
                    takeProfitResult = result.first,
                    takeProfitDistance = result.second ?: UiText.Empty,
                )
            }
        }.launchIn(scope)

        // Mirror of the take-profit pipeline with tp and takeProfit set to false, writing the
        // stop-loss fields instead.
        combine(
            tick, instrument, amount, stopLossValue, tradeDirectionType, tradeIfValue,
        ) { tick, instrument, amount, conditionValue, direction, tiValue ->
            val conditionResult = conditionValue?.let {
                instrumentMapper.mapToSlTpResult(
                    tick = tick,
                    amount = amount,
                    price = it.value,
                    direction = direction.tradeDirection,
                    tp = false,
                    ti = tiValue?.value,
                )
            }

            val conditionDistance = conditionValue?.let { value ->
                instrument?.let {
                    instrumentMapper.mapToPriceLevelDistance(
                        tick = tick,
                        userPrice = value.value,
                        direction = direction.tradeDirection,
                        takeProfit = false,
                        scale = instrument.priceScale,
                        ti = tiValue?.value
                    )
                }
            }

            return@combine conditionResult to conditionDistance
        }.onEach { result ->
            _uiState.update { currentState ->
                currentState.copy(
                    stopLossResult = result.first,
                    stopLossDistance = result.second ?: UiText.Empty,
                )
            }
        }.launchIn(scope)

        // Turns the trade-if value into the text of its field. It first suspends until a non-null
        // instrument arrives, because the instrument's price scale sets the number of decimals.
        tradeIfValue.onEach { conditionValue ->
            val instrument = instrument.filterNotNull().first()

            // Values with isSetByUser false come from setConditionAmountText, where the field
            // already holds the typed text; skipping them keeps the input as typed instead of
            // reformatting it. A null value passes this check and clears the string.
            if (conditionValue?.isSetByUser == false) return@onEach

            print(instrument)

            val conditionStringValue = conditionValue?.let {
                Numbers.formatPriceWithoutGrouping(it.value, instrument.priceScale)
            }

            _uiState.update { currentState ->
                currentState.copy(tradeIfString = conditionStringValue)
            }
        }.launchIn(scope)

        // Same formatting path as trade-if, for the stop-loss field.
        stopLossValue.onEach { conditionValue ->
            val instrument = instrument.filterNotNull().first()

            if (conditionValue?.isSetByUser == false) return@onEach

            val conditionStringValue = conditionValue?.let {
                Numbers.formatPriceWithoutGrouping(it.value, instrument.priceScale)
            }

            _uiState.update { currentState ->
                currentState.copy(stopLossString = conditionStringValue)
            }
        }.launchIn(scope)

        // Same formatting path again, for the take-profit field.
        takeProfitValue.onEach { conditionValue ->
            val instrument = instrument.filterNotNull().first()

            if (conditionValue?.isSetByUser == false) return@onEach

            val conditionStringValue = conditionValue?.let {
                Numbers.formatPriceWithoutGrouping(it.value, instrument.priceScale)
            }

            _uiState.update { currentState ->
                currentState.copy(takeProfitString = conditionStringValue)
            }
        }.launchIn(scope)

        // Copies each new confirmed set into UiState so the display getters and
        // isConditionRemoveAvailable see it.
        configuredOrderConditions.onEach { conditions ->
            _uiState.update { currentState ->
                currentState.copy(configuredOrderConditions = conditions)
            }
        }.launchIn(scope)
    }

    /**
     * Opens a condition for editing and seeds a value from the tick, the trade-if value and the
     * direction when it has none. The condition is marked as edited before the early returns, so
     * an existing value is kept while the editor still opens.
     */
    internal fun configureInitialCondition(orderCondition: OrderCondition, tick: Tick, tradeDirection: TradeButtonType) {
        setCurrentOrderCondition(orderCondition)

        val ti = tradeIfValue.value
        val direction = tradeDirection.tradeDirection
        when (orderCondition) {
            OrderCondition.TAKE_PROFIT -> {
                if (takeProfitValue.value != null) return

                // Take-profit and stop-loss get their seed from the same mapToSlTp call; they
                // differ later through the tp flag in the pipelines.
                val value = instrumentMapper.mapToSlTp(tick, ti?.value, direction)
                // Passed as true so the string collector formats the seed into the field.
                setConditionValue(orderCondition, value, true)
            }
            OrderCondition.STOP_LOSS -> {
                if (stopLossValue.value != null) return

                val value = instrumentMapper.mapToSlTp(tick, tradeIfValue.value?.value, direction)
                setConditionValue(orderCondition, value, true)
            }
            OrderCondition.TRADE_IF -> {
                if (tradeIfValue.value != null) return

                // Trade-if is seeded from the tick alone.
                val value = instrumentMapper.mapToTi(tick)
                setConditionValue(orderCondition, value, true)
            }
        }
    }

    /**
     * Handles typing in a condition field. The text is stored first, so the field shows exactly
     * what was typed even when it does not parse.
     */
    internal fun setConditionAmountText(condition: OrderCondition, input: String) {
        try {
            when (condition) {
                OrderCondition.TAKE_PROFIT -> {
                    _uiState.update { it.copy(takeProfitString = input) }
                }
                OrderCondition.STOP_LOSS -> {
                    _uiState.update { it.copy(stopLossString = input) }
                }
                OrderCondition.TRADE_IF -> {
                    _uiState.update { it.copy(tradeIfString = input) }
                }
            }

            // Input without digits, or that parses to null, leaves the numeric value unchanged.
            // Otherwise the value is stored with isSetByUser false, so the string collector does
            // not overwrite the text. Any exception inside the try is caught and discarded.
            if (input.hasNumbers()) {
                val parsedValue = Numbers.parse(input)
                parsedValue?.let { setConditionValue(condition, parsedValue, false) }
            }
        } catch (e: Exception) {}
    }

    internal fun setCurrentOrderCondition(condition: OrderCondition?) {
        _uiState.update { it.copy(orderConditionInConfiguration = condition) }
    }

    /**
     * Confirms the condition being edited by adding it to the set and closing the editor. Does
     * nothing when no condition is open; adding one already present yields an equal set, so the
     * StateFlow does not emit.
     */
    internal fun setConfiguredOrderCondition() {
        val currentCondition = _uiState.value.orderConditionInConfiguration ?: return
        val currentConditions = configuredOrderConditions.value.toMutableSet()
        currentConditions.add(currentCondition)
        configuredOrderConditions.update { currentConditions.toSet() }
        _uiState.update { it.copy(orderConditionInConfiguration = null) }
    }

    /**
     * Removes the condition being edited: drops it from the set, closes the editor and clears its
     * value. Clearing the value makes the collectors in initialize reset its string, result and
     * distance.
     */
    internal fun resetCurrentOrderCondition() {
        val currentCondition = _uiState.value.orderConditionInConfiguration ?: return
        val currentConditions = configuredOrderConditions.value.toMutableSet()
        currentConditions.remove(currentCondition)
        configuredOrderConditions.update { currentConditions.toSet() }
        _uiState.update { it.copy(orderConditionInConfiguration = null) }

        when (currentCondition) {
            OrderCondition.TAKE_PROFIT -> { takeProfitValue.update { null } }
            OrderCondition.STOP_LOSS -> { stopLossValue.update { null } }
            OrderCondition.TRADE_IF -> { tradeIfValue.update { null } }
        }
    }

    /**
     * Steps a condition value by the instrument's distanceStep. With a step of 0.5 and isPlus
     * false, the signed step becomes -0.5, while the unsigned 0.5 is passed separately as
     * instrumentStep.
     */
    internal fun setConditionProgress(
        condition: OrderCondition,
        isPlus: Boolean,
        instrument: Instrument,
    ) {
        var step = instrument.distanceStep
        if (!isPlus) { step = step.negate() }
        when (condition) {
            OrderCondition.TAKE_PROFIT -> {
                limitAndChangeConditionValue(takeProfitValue.value?.value, step, instrument.distanceStep, condition)
            }
            OrderCondition.STOP_LOSS -> {
                limitAndChangeConditionValue(stopLossValue.value?.value, step, instrument.distanceStep, condition)
            }
            OrderCondition.TRADE_IF -> {
                limitAndChangeConditionValue(tradeIfValue.value?.value, step, instrument.distanceStep, condition)
            }
        }
    }

    /**
     * Clears all three values and the confirmed set; orderConditionInConfiguration is left as it
     * is.
     */
    internal fun resetAllOrderConditions() {
        takeProfitValue.update { null }
        stopLossValue.update { null }
        tradeIfValue.update { null }
        configuredOrderConditions.update { setOf() }
    }

    // MARK: - Helper methods

    private fun setConditionValue(condition: OrderCondition, value: BigDecimal, isSetByUser: Boolean) {
        // Write path for condition values inside this class; the flag travels with the value and
        // decides in the string collectors whether the field text is regenerated.
        val conditionValue = OrderConditionValue(value, isSetByUser)

        when (condition) {
            OrderCondition.TAKE_PROFIT -> { takeProfitValue.update { conditionValue } }
            OrderCondition.STOP_LOSS -> { stopLossValue.update { conditionValue } }
            OrderCondition.TRADE_IF -> { tradeIfValue.update { conditionValue } }
        }
    }

    private fun limitAndChangeConditionValue(
        value: BigDecimal?,
        step: BigDecimal,
        instrumentStep: BigDecimal,
        type: OrderCondition,
    ) {
        // A null current value is handed to the helper as is, and the helper computes the new
        // value from it and the two steps. The result is always stored as set by user, so the
        // field text is reformatted.
        val result = instrumentOverviewHelper.calculateConditionValue(value, step, instrumentStep)
        setConditionValue(type, result, true)
    }
}
