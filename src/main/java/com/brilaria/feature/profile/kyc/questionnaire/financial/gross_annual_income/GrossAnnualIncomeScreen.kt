/*
 * Shows the gross annual income step of the KYC financial questionnaire. A route composable reads
 * the financial state from the shared questionnaire view model and passes it to a stateless
 * screen, which draws a title and one option button per income range. Data flows one way: tapping
 * a button sends that range to the view model, and the screen redraws from the newly collected
 * state, marking the option equal to the stored gross income as selected.
 */
package com.brilaria.feature.profile.kyc.questionnaire.financial.gross_annual_income

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.feature.profile.kyc.questionnaire.KycQuestionnaireViewModel
import com.brilaria.feature.profile.kyc.questionnaire.KycQuestionnaireViewModel.FinancialUiState
import com.brilaria.feature.profile.kyc.questionnaire.components.OptionButton
import com.brilaria.feature.profile.kyc.questionnaire.financial.model.FinancialRangeType

@Composable
fun GrossAnnualIncomeRoute(
    vm: KycQuestionnaireViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle pauses collection while the lifecycle is below STARTED, so state
    // changed in the background appears once the screen is visible again.
    val uiState by vm.financialUiState.collectAsStateWithLifecycle()
    // The screen's callback parameter is named onNetWorthChanged, but here it is bound to the view
    // model's gross income setter.
    GrossAnnualIncomeScreen(
        uiState = uiState,
        onNetWorthChanged = vm::onGrossIncomeChanged
    )
}

/**
 * Every parameter has a default, so the screen can be drawn without a view model, as the preview
 * does.
 */
@Composable
fun GrossAnnualIncomeScreen(
    modifier: Modifier = Modifier,
    uiState: FinancialUiState = FinancialUiState(),
    onNetWorthChanged: (FinancialRangeType) -> Unit = {}
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(forexColors.primaryBackground)
            .padding(16.dp)
    ) {
        Text(
            text = stringResource(key = "kyc_intro_financial_information_gross_annual_income"),
            style = forexTypography.title2SemiBold18,
            color = forexColors.primaryOnLight
        )

        LazyColumn(
        ) {
            item {
                Spacer(modifier = Modifier.height(8.dp))
            }

            // Options are read by index from rangeOptions; an empty list leaves only the two 8 dp
            // spacers.
            items(uiState.rangeOptions.size) { index ->
                val item = uiState.rangeOptions[index]

                val displayText = stringResource(key = item.textKey).asUiText
                // Selection is decided by equality with grossIncome, so when no option equals it,
                // no button is highlighted.
                val isSelected = item == uiState.grossIncome

                OptionButton(
                    title = displayText,
                    isSelected = isSelected,
                    onClick = { onNetWorthChanged(item) }
                )
                Spacer(modifier = Modifier.height(8.dp))
            }
            item {
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}

@Composable
@Preview
private fun Preview() {
    // Uses the dark theme with default state and a no-op callback.
    ForexTheme(darkTheme = true) {
        GrossAnnualIncomeScreen()
    }
}
