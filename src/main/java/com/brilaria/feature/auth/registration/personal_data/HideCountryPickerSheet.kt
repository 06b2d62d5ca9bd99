/*
 * Dismisses the country picker sheet and then marks it hidden in the view model; because it
 * suspends, it must run in a coroutine.
 */
package com.brilaria.feature.auth.registration.personal_data

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import com.brilaria.feature.auth.registration.personal_data.view_model.RegistrationPersonalDataViewModel

@OptIn(ExperimentalMaterial3Api::class)
suspend fun hideCountryPickerSheet(
    countryPickerSheetState: SheetState,
    vm: RegistrationPersonalDataViewModel
) {
    // The view model flag is changed only after hide() returns.
    countryPickerSheetState.hide()
    vm.showCountryPickerSheetVisible(false)
}
