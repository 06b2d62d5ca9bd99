package com.brilaria.feature.orders.bottomsheets

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilaria.core.domain.orders.model.PartiallyCloseParams
import com.brilaria.core.domain.orders.usecase.ConditionallyCloseOrderUseCase
import com.brilaria.core.domain.storage.settings.repository.Settings
import com.brilaria.core.util.extension.formatComma
import com.brilaria.designsystem.localization.Localization
import java.math.BigDecimal
import java.math.RoundingMode
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class PartialCloseBottomSheetViewModel @Inject constructor(
    private val settings: Settings,
    private val partiallyCloseOrderUseCase: ConditionallyCloseOrderUseCase,
    private val localization: Localization,
) : ViewModel() {
    private val _uiState = MutableStateFlow(PartialCloseState())
    val uiState: StateFlow<PartialCloseState> = _uiState.asStateFlow()

    init {
        // Lot display is read once, when the ViewModel is created.
        getAmountSettings()
    }

    data class PartialCloseState(
        val displayInLots: Boolean = false,
        val id: String = "",
        val orderSymbol: String = "",
        val amount: BigDecimal = BigDecimal.ZERO,
        val minAmount: BigDecimal = BigDecimal.ZERO,
        val maxAmount: BigDecimal = BigDecimal.ZERO,
        val step: BigDecimal = BigDecimal.ZERO,
        val error: String = "",
        val isButtonEnabled: Boolean = true,
    )

    fun initData(
        id: String,
        amount: BigDecimal,
        minAmount: BigDecimal,
        step: BigDecimal,
        orderSymbol: String,
    ) {
        _uiState.update {
            it.copy(
                id = id,
                orderSymbol = orderSymbol,
                amount = minAmount,
                minAmount = minAmount,
                maxAmount = amount,
                step = step,
                error = "",
                isButtonEnabled = true,
            )
        }
    }

    /**
     * Обработка изменения значения из текстового поля
     * @param value новое значение в виде строки
     */
    fun onValueChange(value: String) {
        // Empty or unparsable text becomes zero, so it fails the min check when minAmount is
        // positive.
        val formattedValue = formatInput(value)
        _uiState.update {
            it.copy(
                amount = formattedValue,
            )
        }
        // Runs after the amount is stored, and reads the limits from current state.
        validateValue(formattedValue)
    }

    /**
     * Обработка нажатия на кнопки + / -
     * @param isPlusOperation true при нажатии на кнопку '+', false при нажатии на кнопку '-'
     */
    fun onStepChange(isPlusOperation: Boolean) {
        val step = uiState.value.step
        val amount = uiState.value.amount
        val minAmount = uiState.value.minAmount
        val maxAmount = uiState.value.maxAmount
        val hasError = uiState.value.error.isNotEmpty()

        // Если текущее значение некорректно,
        // то нужно сначала найти ближайшее подходящее значение,
        // а уже потом прибавить или отнять шаг
        val newAmount = when {
            // An error means the typed amount may not be a multiple of step, so snap it to the
            // grid instead of adding a step. For example, with 0.37 and step 0.1, plus gives 0.4
            // and minus gives 0.3.
            isPlusOperation && hasError -> roundUpToStep(amount, step)
            !isPlusOperation && hasError -> roundDownToStep(amount, step)
            isPlusOperation -> amount + step
            else -> amount - step
        }

        // убедиться, что значение находится в пределах лимитов min-max
        val verifiedAmount = when {
            // меньше минимального
            newAmount < minAmount -> minAmount
            // больше максимального
            newAmount > maxAmount -> maxAmount
            // корректно - ничего не меняем
            else -> newAmount
        }

        _uiState.update {
            it.copy(
                amount = verifiedAmount,
                error = "",
                isButtonEnabled = true,
            )
        }
    }

    fun partiallyCloseOrder() {
        viewModelScope.launch {
            // Amount is sent as a Double. The launch is cancelled if the ViewModel is cleared
            // first.
            partiallyCloseOrderUseCase(
                PartiallyCloseParams(
                    uiState.value.id,
                    uiState.value.amount.toDouble(),
                    uiState.value.orderSymbol,
                ),
            )
        }
    }

    private fun getAmountSettings() {
        _uiState.update { it.copy(displayInLots = settings.useLotAmount) }
    }

    /**
     * Форматирование введенного значения
     * @param inputValue введенное значение
     * @return преобразованное, готовое для работы значение
     */
    private fun formatInput(inputValue: String): BigDecimal {
        return inputValue
            .formatComma()
            .trim()
            .ifEmpty { null }?.toBigDecimalOrNull() ?: BigDecimal.ZERO
    }

    /**
     * Преобразовать значение в запрашиваемом формате
     * @param value исходное значение
     * @param step заданный шаг
     * @return преобразованное, готовое для работы значение
     */
    private fun roundUpToStep(value: BigDecimal, step: BigDecimal): BigDecimal {
        // Scale 0 with CEILING yields a whole number of steps, e.g. 0.37 / 0.1 -> 4 -> 0.4. A zero
        // step makes divide throw ArithmeticException.
        return value.divide(step, 0, RoundingMode.CEILING)
            .multiply(step)
    }

    /**
     * Преобразовать значение в запрашиваемом формате
     * @param value исходное значение
     * @param step заданный шаг
     * @return преобразованное, готовое для работы значение
     */
    private fun roundDownToStep(value: BigDecimal, step: BigDecimal): BigDecimal {
        // FLOOR rounds toward negative infinity, so -0.05 with step 0.1 becomes -0.1. The min
        // clamp below then lifts it back.
        return value.divide(step, 0, RoundingMode.FLOOR)
            .multiply(step)
    }

    /**
     * Проверить корректность введенного значения и заданного шага
     * @param amount исходное значение количества
     */
    private fun validateValue(amount: BigDecimal) {
        val minAmount = uiState.value.minAmount
        val maxAmount = uiState.value.maxAmount
        val step = uiState.value.step
        val instrumentName = uiState.value.orderSymbol

        val error = when {
            // Checks run in this order and only the first failing one is shown, so an amount above
            // max never reports a step mismatch.
            amount > maxAmount -> {
                localization.get("order_partial_close_max_amount_error")
            }

            amount < minAmount -> {
                localization.get("order_partial_close_min_amount_error") + " $instrumentName: ${step.toPlainString()}"
            }

            // compareTo ignores scale, unlike equals. For example, 0.30 remainder 0.1 is 0.00,
            // which equals() would not treat as ZERO. A zero step throws here as well.
            amount.remainder(step).compareTo(BigDecimal.ZERO) != 0 -> {
                localization.get("order_partial_close_incorrect_amount_error") + " ${step.toPlainString()}"
            }

            else -> {
                ""
            }
        }

        // The button is enabled only when every check has passed.
        val isButtonEnabled = error.isEmpty()

        _uiState.update { it.copy(error = error, isButtonEnabled = isButtonEnabled) }
    }
}
