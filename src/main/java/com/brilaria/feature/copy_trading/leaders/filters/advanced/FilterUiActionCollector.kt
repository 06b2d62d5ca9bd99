/*
 * Turns one-off UI actions from the shared filter view model into navigation, picker-state changes
 * or snackbars for the advanced filter screen. It is passed as the collector of a flow of
 * `FilterViewModel.UiAction`, and `emit` handles one action at a time.
 */
package com.brilaria.feature.copy_trading.leaders.filters.advanced

import com.brilaria.common.snackbar.ForexSnackbarDelegate
import com.brilaria.feature.copy_trading.leaders.filters.FilterViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class FilterUiActionCollector(
    private val navigateToLeaders: () -> Unit,
    private val vm: AdvancedFilterViewModel,
    private val snackbarDelegate: ForexSnackbarDelegate
): FlowCollector<FilterViewModel.UiAction> {

    override suspend fun emit(value: FilterViewModel.UiAction) {
        when(value){
            FilterViewModel.UiAction.OnShowLeadersList -> {
               navigateToLeaders()
            }

            is FilterViewModel.UiAction.OnShowCountryPicker -> {
                // The selected codes are stored before the flag is raised, so the picker opens
                // with them already in the state.
                vm.setSelectedCountries(value.selectedCountryCodes)
                vm.showCountryPicker(true)
            }

            is FilterViewModel.UiAction.ShowSnackbar -> {
                snackbarDelegate.showSnackbar(
                    visuals = value.visuals
                )
            }
        }
    }
}
