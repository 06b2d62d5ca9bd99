/*
 * Renders the last KYC questionnaire step: a switch to accept the declaration, a full-name field
 * and a finalise button. SignRoute collects the sign state from the shared questionnaire view
 * model and passes it down to the stateless SignScreen. The switch and name field are wired
 * straight to the view model. Finalising takes two steps: the button only opens a confirmation
 * dialog held in local state, and only the dialog's confirm action calls the view model's
 * onFinalise.
 */
package com.brilaria.feature.profile.kyc.questionnaire.sign

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexDialog
import com.brilaria.designsystem.component.ForexOutlinedInputText
import com.brilaria.designsystem.component.ForexSwitch
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.feature.profile.kyc.questionnaire.KycQuestionnaireViewModel

@Composable
fun SignRoute(vm: KycQuestionnaireViewModel = hiltViewModel()) {
    val uiState by vm.signUiState.collectAsStateWithLifecycle()
    // Dialog visibility lives only in this composition, and plain remember is not saved, so it
    // resets to hidden if the route is recreated, for example after a configuration change.
    var showDialog by remember { mutableStateOf(false) }

    SignScreen(
        uiState = uiState,
        onSignedChanged = remember(vm) { vm::onSignChanged },
        onSignNameChanged = remember(vm) { vm::onSignNameChanged },
        onFinalise = remember { { showDialog = true } },
    )

    // Dismiss clears showDialog, and confirm forwards to vm.onFinalise.
    if (showDialog) ForexDialog(
        message = stringResource("kyc_sign_finalise_popup_message").asUiText,
        dismissText = stringResource("kyc_sign_stay").asUiText,
        confirmText = stringResource("kyc_sign_finalise").asUiText,
        onDismiss = remember { { showDialog = false } },
        onConfirm = remember(vm) { vm::onFinalise }
    )
}

/**
 * Every parameter has a default, so the preview can render this screen with an empty state, no-op
 * callbacks and no view model.
 */
@Composable
fun SignScreen(
    modifier: Modifier = Modifier,
    uiState: KycQuestionnaireViewModel.SignUiState = KycQuestionnaireViewModel.SignUiState(),
    onSignedChanged: (Boolean) -> Unit = {},
    onSignNameChanged: (String) -> Unit = {},
    onFinalise: () -> Unit = {}
) {
    // Padding is applied before verticalScroll, so the 16dp inset stays fixed around the viewport
    // while the content scrolls inside it.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = forexColors.primaryBackground)
            .padding(16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource("kyc_sign_title"),
            color = forexColors.primaryOnLight,
            style = forexTypography.title2SemiBold18
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the description all the row width left after the switch, so long
            // text wraps instead of pushing the switch aside.
            Text(
                text = stringResource("kyc_sign_description"),
                modifier = Modifier
                    .weight(1f),
                color = forexColors.primaryOnLight,
                style = forexTypography.body1Regular14,
            )

            ForexSwitch(
                modifier = Modifier.padding(start = 16.dp),
                checked = uiState.signed,
                onCheckedChange = onSignedChanged
            )
        }
        
        ForexOutlinedInputText(
            modifier = Modifier.padding(top = 16.dp),
            value = uiState.fullName,
            onValueChange = onSignNameChanged,
            label = stringResource("placeholder_enter_fullname").asUiText
        )

        Spacer(modifier = Modifier.weight(1f))

        // Enablement comes from canFinalise in the view model state, and a click only reaches
        // onFinalise, which SignRoute turns into showing the dialog.
        ForexButton(
            modifier = Modifier.fillMaxWidth(),
            enabled = uiState.canFinalise,
            loading = uiState.loading,
            text = stringResource("kyc_sign_finalise").asUiText,
            onClick = onFinalise
        )
    }
}

@Preview
@Composable
private fun Preview() {
    ForexTheme(true) { SignScreen() }
}
