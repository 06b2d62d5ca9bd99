/*
 * Shows the company-information step of a KYC questionnaire and keeps all of its state in the
 * shared questionnaire view model. CompanyInfoRoute collects the professional-status state and
 * passes the view model's handlers down as callbacks. It also adds a country-picker bottom sheet
 * while the state's flag is set. CompanyInfoScreen only renders: each keystroke goes to the view
 * model, which sends back a new state that refills the fields. The country field cannot be typed
 * into. It changes only when the picker calls setCountry, after a tap on the field has raised the
 * sheet flag through showCountryPickerSheet(true).
 */
package com.brilaria.feature.profile.kyc.questionnaire.professional.company_info

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quararo.common.country_picker.CountryPickerScreen
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexOutlinedInputText
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.component.sheet.ForexBottomSheet
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.feature.profile.kyc.questionnaire.KycQuestionnaireViewModel
import com.brilaria.feature.profile.kyc.questionnaire.KycQuestionnaireViewModel.ProfessionalStatusUiState
import kotlinx.coroutines.launch

/**
 * Connects the view model to the stateless screen and owns the sheet state and coroutine scope the
 * picker needs. The defaults take the Hilt-provided view model and the current composition's focus
 * manager.
 */
@Composable
fun CompanyInfoRoute(
    vm: KycQuestionnaireViewModel = hiltViewModel(),
    focusManager: FocusManager = LocalFocusManager.current,
) {
    // Collection pauses while the lifecycle is below STARTED, and reading .value during
    // composition makes the route recompose on each new state.
    val uiState = vm.professionalStatusUiState.collectAsStateWithLifecycle()
    // With skipPartiallyExpanded set, the sheet opens straight to full height and skips the
    // half-open stop.
    val modalSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )
    // hide() is a suspend function, so the back handler needs a scope tied to this composition to
    // call it from a click.
    val coroutineScope = rememberCoroutineScope()

    CompanyInfoScreen(
        uiState = uiState.value,
        onOccupationChanged = vm::onOccupationChanged,
        onCompanyNameChanged = vm::onCompanyNameChanged,
        onCompanyAddressChanged = vm::onCompanyAddressChanged,
        onIndustryChanged = vm::onIndustryChanged,
        onPostalCodeChanged = vm::onPostalCodeChanged,
        onCityChanged = vm::onCityChanged,
        onShowCountryPickerSheet = { vm.showCountryPickerSheet(true) },
        onContinue = vm::onCompanyInfoContinue
    )

    // The view model flag alone decides whether the sheet is in the composition. Each way out
    // (swipe or outside tap through onHide, apply, back) must set it to false, or the sheet stays
    // composed.
    if (uiState.value.showCountryPickerSheet) {
        ForexBottomSheet(
            modifier = Modifier.padding(top = 42.dp),
            onHide = { vm.showCountryPickerSheet(false) },
            modalSheetState = modalSheetState,
            dragHandle = true,
            containerColor = ForexTheme.colors.primarySurface,
        ) {
            // The picker gets the route's focus manager rather than its own. On apply, the chosen
            // country is stored before the flag is cleared, so the field already shows it when the
            // sheet leaves.
            CountryPickerScreen(
                focusManager = focusManager,
                onCountryApply = {
                    vm.setCountry(it)
                    vm.showCountryPickerSheet(false)
                },
                onBack = {
                    coroutineScope.launch {
                        // Back waits for the hide animation to finish before clearing the flag, so
                        // the sheet slides out rather than vanishing. The apply path clears the
                        // flag at once without this wait.
                        modalSheetState.hide()
                        vm.showCountryPickerSheet(false)
                    }
                }
            )
        }
    }
}

/**
 * Stateless: every parameter has a default, a fresh ProfessionalStatusUiState and no-op callbacks,
 * so previews and tests can call it with no view model.
 */
@Composable
fun CompanyInfoScreen(
    modifier: Modifier = Modifier,
    uiState: KycQuestionnaireViewModel.ProfessionalStatusUiState = ProfessionalStatusUiState(),
    onOccupationChanged: (String) -> Unit = {},
    onCompanyNameChanged: (String) -> Unit = {},
    onCompanyAddressChanged: (String) -> Unit = {},
    onIndustryChanged: (String) -> Unit = {},
    onPostalCodeChanged: (String) -> Unit = {},
    onCityChanged: (String) -> Unit = {},
    onShowCountryPickerSheet: () -> Unit = {},
    onContinue: () -> Unit = {},
) {
    // Padding comes before verticalScroll, so the 16dp inset wraps the scroll area and the content
    // scrolls inside it.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(forexColors.primaryBackground)
            .padding(16.dp)
            .verticalScroll(rememberScrollState())
    ) {
        Text(
            text = stringResource(key = "kyc_intro_professional_status_company_info_title"),
            style = forexTypography.title2SemiBold18,
            color = forexColors.primaryOnLight,
        )

        Text(
            modifier = Modifier.padding(top = 4.dp),
            text = stringResource(key = "kyc_intro_professional_status_company_info_description"),
            style = forexTypography.caption1Regular14,
            color = forexColors.secondaryOnLight,
        )

        // Occupation and industry swap on the same flag, so exactly one of the two fields is shown
        // at any time. Occupation appears only when the industry field is hidden.
        if (uiState.showIndustryField.not()) {
            ForexOutlinedInputText(
                modifier = Modifier
                    .padding(top = 24.dp),
                onValueChange = onOccupationChanged,
                value = uiState.occupation,
                label = stringResource(key = "kyc_intro_professional_status_company_info_field_occupation").asUiText,
            )
        }

        ForexOutlinedInputText(
            modifier = Modifier
                .padding(top = 16.dp),
            onValueChange = onCompanyNameChanged,
            value = uiState.companyName,
            label = stringResource(key = "kyc_intro_professional_status_company_info_field_company_name").asUiText,
        )

        // This is the counterpart of the occupation check above. Industry takes that slot, placed
        // here below the company name.
        if (uiState.showIndustryField) {
            ForexOutlinedInputText(
                modifier = Modifier
                    .padding(top = 16.dp),
                onValueChange = onIndustryChanged,
                value = uiState.industry,
                label = stringResource(key = "kyc_intro_professional_status_company_info_field_industry").asUiText,
            )
        }

        ForexOutlinedInputText(
            modifier = Modifier
                .padding(top = 16.dp),
            onValueChange = onCompanyAddressChanged,
            value = uiState.companyAddress,
            label = stringResource(key = "kyc_intro_professional_status_company_info_field_company_address").asUiText,
        )

        ForexOutlinedInputText(
            modifier = Modifier
                .padding(top = 16.dp),
            onValueChange = onPostalCodeChanged,
            value = uiState.postalCode,
            label = stringResource(key = "kyc_intro_professional_status_company_info_field_postal_code").asUiText,
        )

        // Disabled field so that taps reach the clickable modifier and open the country picker
        ForexOutlinedInputText(
            modifier = Modifier
                .padding(top = 16.dp)
                .clickable(onClick = onShowCountryPickerSheet),
            enabled = false,
            onValueChange = { },
            value = uiState.country,
            label = stringResource(key = "kyc_intro_professional_status_company_info_field_country").asUiText,
            trailingIcon = {
                Icon(
                    imageVector = Icons.Default.KeyboardArrowDown,
                    contentDescription = null,
                )
            },
        )

        ForexOutlinedInputText(
            modifier = Modifier
                .padding(top = 16.dp),
            onValueChange = onCityChanged,
            value = uiState.city,
            label = stringResource(key = "kyc_intro_professional_status_company_info_field_city").asUiText,
        )

        Spacer(modifier = Modifier.weight(1f))

        // The continue button shows the view model's enabledContinue and loading values as they
        // are. The screen does no validation of its own.
        ForexButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource("general_continue").asUiText,
            enabled = uiState.enabledContinue,
            onClick = onContinue,
            loading = uiState.loading,
        )
    }
}

/**
 * Preview of the industry variant: with showIndustryField true, the occupation field is left out
 * and all callbacks are the defaults that do nothing.
 */
@Preview(showSystemUi = true)
@Composable
private fun Preview() {
    ForexTheme(true) {
        CompanyInfoScreen(
            uiState = ProfessionalStatusUiState(
                showIndustryField = true,
            )
        )
    }
}
