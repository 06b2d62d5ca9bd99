/*
 * Lets the user enter an email address and start its verification. EmailVerificationRoute collects
 * the view model's uiState with lifecycle awareness, passes the navigation argument to setEmail,
 * and forwards typing and the verify tap back to the view model. When the state's openNextScreen
 * flag turns true, it navigates with the current email and then calls nextScreenOpened.
 * EmailVerificationScreen is stateless and draws only from the state it is given, so PreviewScreen
 * can render it with defaults.
 */
package com.brilaria.feature.profile.verification.email

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brilaria.core.util.extension.OnCreateBlock
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexAppBar
import com.brilaria.designsystem.component.ForexOutlinedInputText
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme

@Composable
internal fun EmailVerificationRoute(
    vm: EmailVerificationViewModel = hiltViewModel(),
    newEmail: String,
    onBack: () -> Unit,
    navigateToEmailVerificationCode: (String) -> Unit,
) {
    val uiState by vm.uiState.collectAsStateWithLifecycle()
    val lifecycleOwner = LocalLifecycleOwner.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Seeds the field with newEmail through setEmail, the same method that typing calls, inside
    // lifecycleOwner.OnCreateBlock instead of directly in the composable body.
    lifecycleOwner.OnCreateBlock {
        vm.setEmail(newEmail)
    }
    val openNextScreen = uiState.openNextScreen
    // Keyed on the flag, so the block restarts only when openNextScreen changes, and it navigates
    // only when the new value is true. The view model is then told through nextScreenOpened, which
    // lets it reset the flag so a later true value triggers navigation again.
    LaunchedEffect(
        openNextScreen,
    ) {
        if (openNextScreen) {
            navigateToEmailVerificationCode(uiState.email)
            vm.nextScreenOpened()
        }
    }
    Scaffold(
        topBar = {
            ForexAppBar(
                onNavigateClicked = {
                    keyboardController?.hide()
                    onBack()
                }
            )
        },
        containerColor = ForexTheme.colors.primaryBackground,
    ) {
        // Applies the Scaffold's content padding, so the column starts below the app bar.
        EmailVerificationScreen(
            modifier = Modifier.padding(it),
            uiState = uiState,
            onEmailChange = { vm.setEmail(it) },
            onVerify = { vm.verify() },
        )
    }
}

@Composable
fun EmailVerificationScreen(
    modifier: Modifier = Modifier,
    uiState: EmailVerificationState = EmailVerificationState(),
    onEmailChange: (String) -> Unit = {},
    onVerify: () -> Unit = {},
) {
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .fillMaxHeight()
            .verticalScroll(rememberScrollState()),
    ) {
        Text(
            stringResource("verification_email_title"),
            style = ForexTheme.typography.largeTitleSemiBold34.copy(
                color = ForexTheme.colors.primaryOnLight
            )
        )
        Spacer(
            modifier = Modifier.height(12.dp)
        )
        Text(
            stringResource("verification_email_subtitle"),
            style = ForexTheme.typography.body1Regular14.copy(
                color = ForexTheme.colors.secondaryOnLight,
            )
        )
        Spacer(
            modifier = Modifier.height(32.dp)
        )
        // Input is disabled while loading, so the email cannot change during a verify request;
        // isError only colours the field, and the messages are drawn below.
        ForexOutlinedInputText(
            value = uiState.email,
            onValueChange = onEmailChange,
            label = stringResource("auth_login_hint_email").asUiText,
            isError = uiState.error,
            enabled = !uiState.loading,
            autofillContentType = ContentType.EmailAddress,
        )
        // Messages appear only when error is true; a null errorInfo then shows none, and each
        // entry gets its own line.
        if (uiState.error) {
            uiState.errorInfo?.forEach {
                Text(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 8.dp)
                        .fillMaxWidth(),
                    text = it.asString(),
                    color = ForexTheme.colors.dangerousPrimaryButtonDefault,
                    style = ForexTheme.typography.caption2Regular12,
                )
            }
        }
        // The weighted spacer takes the leftover height, pushing the button toward the bottom.
        Spacer(
            modifier = Modifier.weight(1f)
        )
        // Enabled only for a non-blank email, so an empty or all-space value cannot be submitted.
        ForexButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            enabled = uiState.email.isNotBlank(),
            text = stringResource("verification_email_verify").asUiText,
            loading = uiState.loading,
            onClick = onVerify,
        )
    }
}

/**
 * Uses every default: empty state and no-op callbacks.
 */
@Composable
fun PreviewScreen(

) {
    EmailVerificationScreen()
}
