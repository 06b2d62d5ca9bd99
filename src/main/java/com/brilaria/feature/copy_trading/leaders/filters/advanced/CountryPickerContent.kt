/*
 * Shows a multi-select country picker inside the advanced filter's bottom sheet and sends its
 * outcome to the two view models. Applying passes the chosen countries to the shared
 * `FilterViewModel` and clears the picker flag in `AdvancedFilterViewModel`. Going back animates
 * the sheet closed before clearing that flag.
 */
package com.brilaria.feature.copy_trading.leaders.filters.advanced

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.quararo.common.country_picker.CountryPickerScreen
import com.quararo.common.country_picker.model.CountryPickerResult
import com.brilaria.feature.copy_trading.leaders.filters.FilterViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun CountryPickerContent(
    commonVm: FilterViewModel,
    vm: AdvancedFilterViewModel,
    coroutineScope: CoroutineScope,
    bottomSheetState: SheetState,
    lazyListState: LazyListState,
    uiStateDelegate: State<AdvancedFilterViewModel.AdvancedFilterState>
) {
    // The initial selection is read from the state value during composition, so a new
    // `selectedCountries` list recomposes the picker with it.
    CountryPickerScreen(
        modifier = Modifier,
        initCountryCodes = uiStateDelegate.value.selectedCountries,
        isSingleChoice = false,
        onCountryApply = remember(commonVm, vm) {
            { result: CountryPickerResult ->
                commonVm.setCountries(result)
                // The apply path clears the flag at once, without awaiting
                // `bottomSheetState.hide()` as the back path does.
                vm.showCountryPicker(false)
            }
        },
        onBack = remember(coroutineScope, bottomSheetState, vm) {
            {
                // Hide the sheet first, then drop the picker from the state
                coroutineScope.launch {
                    // `hide()` suspends until the sheet finishes animating, and if it is cancelled
                    // the next line never runs, so the picker flag stays set.
                    bottomSheetState.hide()
                    vm.showCountryPicker(false)
                }
            }
        },
        lazyListState = lazyListState
    )
}
