/*
 * Shows one step of a KYC questionnaire, where the user picks a professional status from a list of
 * option buttons. ProfessionalStatusRoute gets the shared questionnaire view model, collects its
 * professional-status state and hands a click callback to the stateless ProfessionalStatusScreen.
 * Each click goes back to the view model through onProfessionalStatusClicked, and the updated
 * state redraws the screen with the new selection.
 */
package com.brilaria.feature.profile.kyc.questionnaire.professional.professional_status

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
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
import com.brilaria.feature.profile.kyc.questionnaire.components.OptionButton
import com.brilaria.feature.profile.kyc.questionnaire.professional.professional_status.model.ProfessionalStatusType

@Composable
fun ProfessionalStatusRoute(vm: KycQuestionnaireViewModel = hiltViewModel()) {
    // Collection runs only while the lifecycle is at least STARTED, so the screen does not pull
    // updates while it is in the background.
    val state by vm.professionalStatusUiState.collectAsStateWithLifecycle()
    // Keyed on vm, so the same function reference survives recompositions and is rebuilt only if
    // the view model instance changes.
    val onOptionClick = remember(vm) { vm::onProfessionalStatusClicked }

    ProfessionalStatusScreen(onOptionClick = onOptionClick, uiState = state)
}

/**
 * All parameters have defaults, so the preview can call it with no view model.
 */
@Composable
fun ProfessionalStatusScreen(
    modifier: Modifier = Modifier,
    onOptionClick: (ProfessionalStatusType) -> Unit = {},
    uiState: KycQuestionnaireViewModel.ProfessionalStatusUiState = KycQuestionnaireViewModel.ProfessionalStatusUiState()
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(forexColors.primaryBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            stringResource("kyc_intro_professional_status_title"),
            modifier = Modifier.padding(16.dp),
            style = forexTypography.title2SemiBold18,
            color = forexColors.primaryOnLight
        )

        // Buttons follow the list order, and an empty list leaves only the title.
        uiState.professionalStatuses.forEach { professionalStatus ->
            val title = stringResource(professionalStatus.textKey).asUiText
            // Only the status equal to the selected one is highlighted.
            val isSelected = professionalStatus == uiState.selectedProfessionalStatus
            // Keyed on both the callback and the status, so each button keeps a stable lambda that
            // reports its own status.
            val onClick = remember(onOptionClick, professionalStatus) { { onOptionClick(professionalStatus) } }

            OptionButton(
                modifier = Modifier.padding(horizontal = 16.dp),
                title = title,
                isSelected = isSelected,
                onClick = onClick
            )

            // The spacer follows every button, the last one included.
            Spacer(modifier = Modifier.height(8.dp))
        }
    }

}

@Preview(
    showBackground = true,
)
@Composable
private fun Preview() {
    ForexTheme {
        ProfessionalStatusScreen()
    }
}
