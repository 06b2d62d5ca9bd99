/*
 * Shows the KYC financial questionnaire step where the user picks investment goals from a list and
 * then continues. The route collects the shared questionnaire view model's financial state and
 * hands it to a stateless screen. Option taps go to onInvestmentGoalClicked and the button goes to
 * onInvestmentGoalContinue. The screen only reads state and emits callbacks, so selection,
 * enabling and loading are all decided by the view model. A private composable renders the screen
 * with default state inside ForexTheme(true).
 */
package com.brilaria.feature.profile.kyc.questionnaire.financial.investment_goal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.feature.profile.kyc.questionnaire.KycQuestionnaireViewModel
import com.brilaria.feature.profile.kyc.questionnaire.components.OptionButton
import com.brilaria.feature.profile.kyc.questionnaire.financial.model.InvestmentGoalType

@Composable
fun InvestmentGoalIncomeRoute(
    vm: KycQuestionnaireViewModel = hiltViewModel(),
) {
    // Collection pauses while the lifecycle is below STARTED, and each new state emitted triggers
    // recomposition.
    val uiState by vm.financialUiState.collectAsStateWithLifecycle()

    InvestmentGoalIncomeScreen(
        uiState = uiState,
        onInvestmentGoalChanged = vm::onInvestmentGoalClicked,
        onContinue = vm::onInvestmentGoalContinue,
    )
}

/**
 * Every parameter has a default, so the screen can render with an empty FinancialUiState and no-op
 * callbacks, as Preview does.
 */
@Composable
fun InvestmentGoalIncomeScreen(
    modifier: Modifier = Modifier,
    uiState: KycQuestionnaireViewModel.FinancialUiState = KycQuestionnaireViewModel.FinancialUiState(),
    onInvestmentGoalChanged: (InvestmentGoalType) -> Unit = {},
    onContinue: () -> Unit = {},
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(forexColors.primaryBackground)
            .padding(16.dp),
    ) {
        Text(
            text = stringResource("kyc_investment_goals_title"),
            style = forexTypography.title2SemiBold18,
            color = forexColors.primaryOnLight,
        )

        // weight(1f) gives the list all height left after the title and button, keeping the button
        // at the bottom while the options scroll.
        LazyColumn(modifier = Modifier.weight(1f)) {
            item { Spacer(modifier = Modifier.height(16.dp)) }
            // Options are read by index from the state. An option counts as selected when
            // investmentGoal contains it, so the highlight follows whatever the view model stores
            // after each click.
            items(uiState.investmentOptions.size) { index ->
                val option = uiState.investmentOptions[index]
                // textKey is a localization key resolved for each row.
                val text = stringResource(option.textKey).asUiText
                val isSelected = uiState.investmentGoal.contains(option)
                OptionButton(
                    title = text,
                    isSelected = isSelected,
                    onClick = {
                        onInvestmentGoalChanged(option)
                    },
                )
                Spacer(modifier = Modifier.height(8.dp))
            }
            item { Spacer(modifier = Modifier.height(16.dp)) }
        }

        // Whether the button is enabled or shows loading comes from state flags, not from the
        // current selection.
        ForexButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
            text = stringResource("general_continue").asUiText,
            enabled = uiState.enabledInvestmentGoalsContinue,
            loading = uiState.investmentGoalsLoading,
            onClick = onContinue,
        )
    }
}

@Composable
private fun Preview() {
    ForexTheme(true) {
        InvestmentGoalIncomeScreen()
    }
}
