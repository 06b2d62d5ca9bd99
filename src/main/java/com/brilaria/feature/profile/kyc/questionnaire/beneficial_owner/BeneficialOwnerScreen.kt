/*
 * Shows the beneficial-owner question of the KYC questionnaire. The route reads state from the
 * shared questionnaire view model and hands it, with the selection handler, to a stateless screen.
 * The screen draws a title and one option button per item, highlighting the selected one. Taps go
 * back to the view model, and the screen recomposes when new state arrives.
 */
package com.brilaria.feature.profile.kyc.questionnaire.beneficial_owner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
import com.brilaria.feature.profile.kyc.questionnaire.KycQuestionnaireViewModel.BeneficialOwnerUiState
import com.brilaria.feature.profile.kyc.questionnaire.beneficial_owner.model.BeneficialOwnerType
import com.brilaria.feature.profile.kyc.questionnaire.components.OptionButton

@Composable
fun BeneficialOwnerRoute(vm: KycQuestionnaireViewModel = hiltViewModel()) {
    // Collection pauses while the lifecycle is below STARTED, and each new emission recomposes the
    // screen.
    val uiState by vm.beneficialOwnerUiState.collectAsStateWithLifecycle()

    BeneficialOwnerScreen(
        uiState = uiState,
        onOptionClick = vm::onBeneficialOwnerOptionSelected
    )
}

/**
 * Every parameter has a default so the preview can call it with no arguments; the default click
 * handler does nothing.
 */
@Composable
fun BeneficialOwnerScreen(
    modifier: Modifier = Modifier,
    uiState: BeneficialOwnerUiState = BeneficialOwnerUiState(),
    onOptionClick: (BeneficialOwnerType) -> Unit = { }
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(forexColors.primaryBackground)
            .padding(16.dp)
            .verticalScroll(rememberScrollState()),
    ) {
        Text(
            text = stringResource("kyc_beneficial_owner_title"),
            style = forexTypography.title2SemiBold18,
            color = forexColors.primaryOnLight
        )

        Spacer(Modifier.height(24.dp))

        // Buttons follow list order; an empty list leaves only the title.
        uiState.itemOptions.forEach {
            OptionButton(
                title = stringResource(it.textKey).asUiText,
                isSelected = it == uiState.selectedOption,
                onClick = { onOptionClick.invoke(it) }
            )
            // This gap follows every button, including the last.
            Spacer(Modifier.height(8.dp))
        }
    }
}

@Composable
@Preview(device = "spec:id=reference_phone,shape=Normal,width=841,height=411,unit=dp,dpi=480")
private fun Preview() {
    ForexTheme(darkTheme = true) {
        BeneficialOwnerScreen()
    }
}
