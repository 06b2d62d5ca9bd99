/*
 * Shows one KYC questionnaire step: a title, a scrollable list of selectable options, a free-text
 * field below them, and a continue button fixed at the bottom. The route reads the view model's
 * financial UI state and passes view model methods in as the screen's callbacks. The screen holds
 * no state of its own. Every tap, keystroke and the button's enabled flag goes to the view model
 * and comes back as a new state that redraws the screen.
 */
package com.brilaria.feature.profile.kyc.questionnaire.financial.origin_of_funds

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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexOutlinedInputText
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.feature.profile.kyc.questionnaire.KycQuestionnaireViewModel
import com.brilaria.feature.profile.kyc.questionnaire.components.OptionButton
import com.brilaria.feature.profile.kyc.questionnaire.financial.model.OriginOfFundsType

/**
 * collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so state
 * updates pause while the screen is in the background.
 */
@Composable
fun OriginOfFundsIncomeRoute(
    vm: KycQuestionnaireViewModel = hiltViewModel()
) {
    val uiState by vm.financialUiState.collectAsStateWithLifecycle()

    OriginOfFundsIncomeScreen(
        uiState = uiState,
        onOriginOfFundsClicked = vm::onOriginOfFundsClicked,
        onOriginOtherTextChanged = vm::onOriginFundsTextChanged,
        onContinue = vm::onOriginOfFundsContinue
    )
}

/**
 * Every parameter has a default, including no-op callbacks and an empty state object, so previews
 * can call the screen with no arguments.
 */
@Composable
fun OriginOfFundsIncomeScreen(
    modifier: Modifier = Modifier,
    uiState: KycQuestionnaireViewModel.FinancialUiState = KycQuestionnaireViewModel.FinancialUiState(),
    onOriginOfFundsClicked: (OriginOfFundsType) -> Unit = {},
    onOriginOtherTextChanged: (String) -> Unit = {},
    onContinue: () -> Unit = {}
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(forexColors.primaryBackground)
            .padding(16.dp)
    ) {
        Text(
            text = stringResource("kyc_origin_of_funds_title"),
            style = forexTypography.title2SemiBold18,
            color = forexColors.primaryOnLight
        )

        // weight(1f) gives the list only the height left over in the Column, so the options scroll
        // while the continue button stays at the bottom.
        LazyColumn(modifier = Modifier.weight(1f)) {
            item { Spacer(Modifier.height(8.dp)) }

            // Options are indexed by count. Selection is checked with contains on a collection, so
            // any number of options can show as selected at once.
            items(uiState.originOfFundOptions.size) {
                val option = uiState.originOfFundOptions[it]
                // A click only reports the option; whether it becomes selected or unselected is
                // decided in the view model.
                OptionButton(
                    title = stringResource(option.textKey).asUiText,
                    isSelected = uiState.originOfFunds.contains(option),
                    onClick = { onOriginOfFundsClicked(option) }
                )
                Spacer(Modifier.height(8.dp))
            }

            item {
                Text(
                    text = stringResource("kyc_origin_of_funds_option_other_label"),
                    style = forexTypography.body1Medium14,
                    color = forexColors.primaryOnLight,
                    modifier = Modifier.padding(top = 16.dp)
                )
                // The field shows only uiState.originOfFundsText, so a keystroke appears only
                // after onOriginOtherTextChanged updates the state and the screen recomposes.
                ForexOutlinedInputText(
                    value = uiState.originOfFundsText,
                    onValueChange = onOriginOtherTextChanged,
                    modifier = Modifier.padding(top = 8.dp)
                )
            }

            item { Spacer(Modifier.height(16.dp)) }
        }

        // The enabled flag is read straight from state; the screen does not work out when
        // continuing is allowed.
        ForexButton(
            text = stringResource("general_continue").asUiText,
            enabled = uiState.enabledOriginFundsContinue,
            onClick = onContinue,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Renders the screen with its default empty state and no-op callbacks.
 */
@Preview
@Composable
private fun Preview() {
    ForexTheme(true) {
        OriginOfFundsIncomeScreen()
    }
}
