/*
 * Shows the KYC financial question on planned investment as a list of selectable range options.
 * The route reads the financial state from the shared questionnaire view model and passes it to a
 * stateless screen, along with the view model's change handler. The screen lists one button per
 * range option in that state. A tap sends the chosen option back to the view model, which must
 * then emit new state before the highlight moves.
 */
package com.brilaria.feature.profile.kyc.questionnaire.financial.planned_investment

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
fun PlannedInvestmentIncomeRoute(
    vm: KycQuestionnaireViewModel = hiltViewModel()
) {
    // Collection pauses while the lifecycle is below STARTED, and each new state value triggers a
    // recomposition.
    val uiState by vm.financialUiState.collectAsStateWithLifecycle()

    PlannedInvestmentIncomeScreen(
        uiState = uiState,
        onPlannedInvestmentChanged = vm::onPlannedInvestmentChanged
    )
}

@Composable
fun PlannedInvestmentIncomeScreen(
    modifier: Modifier = Modifier,
    uiState: FinancialUiState = FinancialUiState(),
    onPlannedInvestmentChanged: (FinancialRangeType) -> Unit = {},
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(forexColors.primaryBackground)
            .padding(16.dp)
    ) {
        Text(
            text = stringResource("kyc_intro_financial_information_planned_investment"),
            style = forexTypography.title2SemiBold18,
            color = forexColors.primaryOnLight,
        )
        LazyColumn {
            item { Spacer(Modifier.height(36.dp)) }
            // Items are built by index over the range options, so an empty list leaves only the
            // title and the two 36 dp spacers.
            items(uiState.rangeOptions.size) { index ->
                val option = uiState.rangeOptions[index]
                // The selected button is found by equality with the stored planned investment; if
                // nothing matches, no button is highlighted.
                OptionButton(
                    title = stringResource(option.textKey).asUiText,
                    isSelected = option == uiState.plannedInvestment,
                    onClick = { onPlannedInvestmentChanged.invoke(option) })
                // This spacer follows every button, including the last one, so the list ends with
                // 8 dp plus 36 dp of space.
                Spacer(Modifier.height(8.dp))
            }
            item { Spacer(Modifier.height(36.dp)) }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    ForexTheme(darkTheme = true) {
        // The preview uses the default state, so whatever options that state holds are what get
        // drawn.
        PlannedInvestmentIncomeScreen(
            uiState = FinancialUiState(),
        )
    }
}
