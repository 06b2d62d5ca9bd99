/*
 * Renders the trading-experience step of the KYC questionnaire as four two-choice questions and a
 * continue button. TradingExperienceRoute reads the step's state from the shared
 * KycQuestionnaireViewModel and hands it to the stateless TradingExperienceScreen along with
 * view-model method references. Each answer change and the continue tap go back to the view model,
 * which produces a new TradingExperienceUiState that recomposes the screen. The view model, not
 * the screen, holds the answers.
 */
package com.brilaria.feature.profile.kyc.questionnaire.trading_experience

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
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
import com.brilaria.feature.profile.kyc.questionnaire.trading_experience.components.ExperienceItem

@Composable
fun TradingExperienceRoute(
    vm: KycQuestionnaireViewModel = hiltViewModel()
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so state
    // changes made in the background show up when the screen returns.
    val uiState by vm.tradingExperienceUiState.collectAsStateWithLifecycle()

    // Method references keep the screen free of view-model types apart from the state class, so it
    // can be previewed and tested with plain lambdas.
    TradingExperienceScreen(
        uiState = uiState,
        onUsedTradingInstrumentsChanged = vm::onUsedTradingInstrumentsChanged,
        onAssessRisksChanged = vm::onAssessRisksChanged,
        onHasPreviousExperienceChanged = vm::onHasPreviousExperienceChanged,
        onExpectedTradesLessThan10Changed = vm::onExpectedTradesLessThan10Changed,
        onContinue = vm::onTradingExperienceContinue,
    )
}

/**
 * Every parameter has a default, so calling it with no arguments renders an empty
 * TradingExperienceUiState with no-op callbacks.
 */
@Composable
fun TradingExperienceScreen(
    modifier: Modifier = Modifier,
    uiState: KycQuestionnaireViewModel.TradingExperienceUiState = KycQuestionnaireViewModel.TradingExperienceUiState(),
    onUsedTradingInstrumentsChanged: (Boolean) -> Unit = {},
    onAssessRisksChanged: (Boolean) -> Unit = {},
    onHasPreviousExperienceChanged: (Boolean) -> Unit = {},
    onExpectedTradesLessThan10Changed: (Boolean) -> Unit = {},
    onContinue: () -> Unit = {},
) {
    // Modifier order matters here: the background is drawn before the 16dp padding, so it covers
    // the inset area, while the scrolling content sits inside the inset.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(forexColors.primaryBackground)
            .padding(16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Text is looked up by string key through the design system's own stringResource, not
        // through Android resource IDs.
        Text(
            text = stringResource("kyc_trading_experience_title"),
            color = forexColors.primaryOnLight,
            style = forexTypography.title2SemiBold18,
        )

        Spacer(modifier = Modifier.height(24.dp))

        // Each ExperienceItem gets a question, two option labels, the current answer from uiState
        // and a callback that forwards the new answer to the view model.
        ExperienceItem(
            text = stringResource("kyc_trading_experience_instruments").asUiText,
            positiveText = stringResource("general_yes").asUiText,
            negativeText = stringResource("general_no").asUiText,
            value = uiState.usedTradingInstruments,
            onValueChange = onUsedTradingInstrumentsChanged,
        )

        Spacer(modifier = Modifier.height(24.dp))

        ExperienceItem(
            text = stringResource("kyc_trading_experience_risks").asUiText,
            positiveText = stringResource("general_yes").asUiText,
            negativeText = stringResource("general_no").asUiText,
            value = uiState.assessRisks,
            onValueChange = onAssessRisksChanged,
        )

        Spacer(modifier = Modifier.height(24.dp))

        ExperienceItem(
            text = stringResource("kyc_trading_experience_professional_qualification").asUiText,
            positiveText = stringResource("general_yes").asUiText,
            negativeText = stringResource("general_no").asUiText,
            value = uiState.hasPreviousExperience,
            onValueChange = onHasPreviousExperienceChanged,
        )

        Spacer(modifier = Modifier.height(24.dp))

        // Here the "positive" choice means fewer than 10 trades, so true in
        // expectedTradesLessThan10 stands for the "less than 10" option and false for "more than
        // 10".
        ExperienceItem(
            text = stringResource("kyc_trading_experience_expected").asUiText,
            positiveText = stringResource("kyc_trading_experience_option_less_than_10").asUiText,
            negativeText = stringResource("kyc_trading_experience_option_more_than_10").asUiText,
            value = uiState.expectedTradesLessThan10,
            onValueChange = onExpectedTradesLessThan10Changed,
        )

        Spacer(modifier = Modifier.weight(1f))

        // The button is enabled only when uiState.canContinue is true, and uiState.loading
        // controls its loading display.
        Modifier
            .fillMaxWidth()
            .padding(top = 24.dp)
            .let{modifier->
                ForexButton(
                    modifier = modifier,
                    enabled = uiState.canContinue,
                    loading = uiState.loading,
                    text = stringResource("general_continue").asUiText,
                    onClick = onContinue,
                )
            }
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    // The preview uses the dark theme with the default state, so every answer shows as it does
    // before the view model supplies any state.
    ForexTheme(darkTheme = true) {
        TradingExperienceScreen()
    }
}
