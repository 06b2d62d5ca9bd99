/*
 * Runs a passcode flow of up to three steps from a view model's state: checking the current
 * passcode, creating a new one, and confirming it. PasscodeRoute collects PasscodeState, picks the
 * step composable for passcodeAction, and routes view model calls into it. Each step screen reacts
 * to state with keyed LaunchedEffect blocks. One effect fires on every change to the typed input
 * and asks the view model to recheck that step's error flag. Others watch flags such as
 * canNavigateToCompare, canSavePasscode or canNavigateToCreate and move the flow forward. The
 * error message's visibility is local remembered state and is cleared once the user types again.
 */
package com.brilaria.feature.profile.privacy_security.passcode.setup_passcode

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brilaria.core.util.extension.OnCreateBlock
import com.brilaria.core.util.extension.isValidPasscodeLength
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexAppBar
import com.brilaria.designsystem.component.passcode.Numpad
import com.brilaria.designsystem.component.passcode.PasscodeCircleItem
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.feature.profile.privacy_security.passcode.setup_passcode.model.PasscodeAction

/**
 * Owns the view model and maps its state to one of three step screens. Callers decide whether back
 * navigation is shown, whether a confirmed current passcode ends the flow, and what runs after a
 * new passcode is saved.
 */
@Composable
fun PasscodeRoute(
    onBack: () -> Unit = {},
    isNavigationBackVisible: Boolean = true,
    shouldFinishOnCurrentPasscodeCheck: Boolean = false,
    onCurrentPasscodeConfirmed: () -> Unit = {},
    onPasscodeSaved: () -> Unit = {},
    vm: PasscodeViewModel = hiltViewModel(),
) {
    // Collected with lifecycle awareness, so updates pause while the screen is below STARTED.
    // Every branch below reads this one snapshot.
    val uiState by vm.uiState.collectAsStateWithLifecycle()
    val lifecycleOwner = LocalLifecycleOwner.current
    // On the confirmation step, back returns to the creation step instead of leaving the screen
    val onBackPressed: () -> Unit = {
        if (uiState.passcodeAction == PasscodeAction.COMPARE) {
            vm.setPasscodeSetupState(PasscodeAction.CREATE)
        } else if (isNavigationBackVisible) {
            onBack()
        }
    }
    // Sends the step already held in state back to the view model. uiState is read when the block
    // runs, not when the lambda is created.
    val onCreate: () -> Unit = {
        vm.setPasscodeSetupState(uiState.passcodeAction)
    }
    lifecycleOwner.OnCreateBlock(onCreate)
    // System back goes through the same handler as the app bar icon, so both always behave the
    // same way.
    BackHandler(onBack = { onBackPressed() })
    // Step changes animate. The new step fades in while sliding from a full width offset on the
    // right (slideInHorizontally { it }), and the old step only fades out.
    Scaffold(
        modifier = Modifier,
        topBar = {
            if (isNavigationBackVisible) {
                ForexAppBar(
                    onNavigateClicked = onBackPressed,
                )
            } else {
                // With navigation hidden, the bar has no icon and a no-op click. It shows the
                // setup title in the actions slot only while confirming.
                ForexAppBar(
                    onNavigateClicked = {},
                    navigationIcon = {},
                    actions = {
                        if (uiState.passcodeAction == PasscodeAction.COMPARE) {
                            Text(text = stringResource("setup_passcode_title"))
                        }
                    },
                )
            }
        },
        containerColor = ForexTheme.colors.primaryBackground,
    ) { paddingValues ->
        AnimatedContent(
            targetState = uiState.passcodeAction,
            transitionSpec = {
                ContentTransform(
                    fadeIn() + slideInHorizontally { it },
                    fadeOut(),
                )
            },
            label = "",
        ) { passcodeAction ->
            // This branches on the state AnimatedContent passes in, so each child it renders
            // during a transition shows its own step.
            when (passcodeAction) {
                PasscodeAction.CREATE -> {
                    // Switching to COMPARE is left to the screen. The screen clears the input
                    // first, so the confirm step starts empty.
                    CreatePasscodeScreen(
                        modifier = Modifier.padding(paddingValues),
                        uiState = uiState,
                        setPasscode = vm::setPasscode,
                        resetPasscode = vm::resetPasscode,
                        resetPasscodeInput = vm::resetPasscodeInput,
                        onNumberClick = vm::addPinNumber,
                        onEraseClick = vm::removePinNumber,
                        checkShowErrorOnCreate = vm::checkShowErrorOnCreate,
                        moveToValidationAction = { vm.setPasscodeSetupState(PasscodeAction.COMPARE) },
                    )
                }

                PasscodeAction.COMPARE -> {
                    ComparePasscodeScreen(
                        modifier = Modifier.padding(paddingValues),
                        uiState = uiState,
                        setPasscode = vm::setPasscode,
                        resetPasscode = vm::resetPasscode,
                        checkShowErrorOnCompare = vm::checkShowErrorOnCompare,
                        onNumberClick = vm::addPinNumber,
                        onEraseClick = vm::removePinNumber,
                        onPasscodeSaved = {
                            onPasscodeSaved()
                            vm.resetPasscodeInput()
                        },
                        savePasscode = vm::savePasscode,
                    )
                }

                PasscodeAction.CURRENT -> {
                    // shouldFinishOnCurrentPasscodeCheck decides whether a matching current
                    // passcode ends the flow or moves on to CREATE. Any PasscodeAction value not
                    // matched here renders an empty content area.
                    CurrentPasscodeScreen(
                        modifier = Modifier.padding(paddingValues),
                        uiState = uiState,
                        resetPasscodeInput = vm::resetPasscodeInput,
                        shouldFinishOnCurrentPasscodeCheck = shouldFinishOnCurrentPasscodeCheck,
                        onCurrentPasscodeConfirmed = onCurrentPasscodeConfirmed,
                        setPasscode = vm::setPasscode,
                        onNumberClick = vm::addPinNumber,
                        onEraseClick = vm::removePinNumber,
                        checkShowErrorOnCurrent = vm::checkShowErrorOnCurrent,
                        moveToCreateAction = { vm.setPasscodeSetupState(PasscodeAction.CREATE) },
                    )
                }

                else -> Unit
            }
        }
    }
}

/**
 * The creation step. Its default parameters let it render with an empty PasscodeState and no-op
 * callbacks, as the previews do.
 */
@Composable
internal fun CreatePasscodeScreen(
    modifier: Modifier = Modifier,
    uiState: PasscodeState = PasscodeState(),
    setPasscode: () -> Unit = {},
    resetPasscode: () -> Unit = {},
    resetPasscodeInput: () -> Unit = {},
    checkShowErrorOnCreate: () -> Unit = {},
    onNumberClick: (String) -> Unit = {},
    onEraseClick: () -> Unit = {},
    moveToValidationAction: () -> Unit = {},
) {
    val passcodeInput = uiState.passcodeInput
    val passcodeLength = uiState.passcodeInput.length
    val showErrorOnCreate = uiState.showErrorOnCreate
    // Kept locally so the message stays visible after resetPasscode changes state. The next
    // non-blank input hides it again.
    var isError by remember { mutableStateOf(false) }
    val canNavigateToCompare = uiState.canNavigateToCompare

    // Keyed on the flag, so the effect runs only when the flag changes. A flag that stays true
    // does not fire the reset again until it has gone false and back to true.
    LaunchedEffect(key1 = showErrorOnCreate) {
        if (showErrorOnCreate) {
            resetPasscode()
            isError = true
        }
    }
    // Order matters: setPasscode runs before the error check, so the check sees the full entry. On
    // first composition the input is empty, so only checkShowErrorOnCreate runs. For "1234",
    // setPasscode runs if isValidPasscodeLength accepts it, isError is cleared, and then the check
    // is made.
    LaunchedEffect(key1 = passcodeInput) {
        if (passcodeInput.isValidPasscodeLength()) setPasscode()
        if (passcodeInput.isNotBlank()) isError = false
        checkShowErrorOnCreate()
    }
    // The input is cleared before the step switches, so the confirm screen's circles start
    // unfilled.
    LaunchedEffect(key1 = canNavigateToCompare) {
        if (canNavigateToCompare) {
            resetPasscodeInput()
            moveToValidationAction()
        }
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TitleSpacer()
        TitleText(stringResource("setup_create_passcode_title").asUiText)
        Spacer(modifier = Modifier.height(48.dp))
        // Each circle is filled when the length is greater than its index. Length 2 fills the
        // first two circles, and any length above four fills all four.
        Row {
            PasscodeCircleItem(passcodeLength > 0)
            PasscodeCircleItem(passcodeLength > 1)
            PasscodeCircleItem(passcodeLength > 2)
            PasscodeCircleItem(passcodeLength > 3)
        }
        // This is the only message on this step, shown whenever isError is set.
        ErrorText(stringResource("settings_passcode_can_not_use_same").asUiText, isError)
        Spacer(modifier = Modifier.fillMaxHeight().weight(1f))
        // The erase key appears only once at least one digit is typed. The other two steps always
        // use Numpad's default.
        Numpad(
            hasDeleteButton = passcodeLength > 0,
            onNumberClick = onNumberClick,
            onEraseClick = onEraseClick,
        )
    }
}

/**
 * The confirmation step. Saving takes two stages: canSavePasscode triggers savePasscode, and a
 * later passcodeSaved triggers onPasscodeSaved.
 */
@Composable
internal fun ComparePasscodeScreen(
    modifier: Modifier = Modifier,
    uiState: PasscodeState = PasscodeState(),
    setPasscode: () -> Unit = {},
    resetPasscode: () -> Unit = {},
    checkShowErrorOnCompare: () -> Unit = {},
    savePasscode: () -> Unit = {},
    onNumberClick: (String) -> Unit = {},
    onEraseClick: () -> Unit = {},
    onPasscodeSaved: () -> Unit = {},
) {
    val passcodeInput = uiState.passcodeInput
    val passcodeLength = uiState.passcodeInput.length
    var isError by remember { mutableStateOf(false) }
    val showErrorOnCompare = uiState.showErrorOnCompare
    val canSavePasscode = uiState.canSavePasscode
    val passcodeSaved = uiState.passcodeSaved

    // Same input handling as the create step, but the error flag is rechecked with
    // checkShowErrorOnCompare.
    LaunchedEffect(key1 = passcodeInput) {
        if (passcodeInput.isValidPasscodeLength()) setPasscode()
        if (passcodeInput.isNotBlank()) isError = false
        checkShowErrorOnCompare()
    }
    // Runs only on a change of canSavePasscode. A second true without a false in between does not
    // save again.
    LaunchedEffect(key1 = canSavePasscode) {
        if (canSavePasscode) {
            savePasscode()
        }
    }
    // Reacting to passcodeSaved rather than calling back right after savePasscode means the caller
    // is notified only once the view model reports success.
    LaunchedEffect(key1 = passcodeSaved) {
        if (passcodeSaved) onPasscodeSaved()
    }
    // A mismatch calls resetPasscode, like the create step, and shows the confirm error until the
    // next digit.
    LaunchedEffect(key1 = showErrorOnCompare) {
        if (showErrorOnCompare) {
            resetPasscode()
            isError = true
        }
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TitleSpacer()
        TitleText(stringResource("setup_confirm_passcode_title").asUiText)
        Spacer(modifier = Modifier.height(48.dp))
        Row {
            PasscodeCircleItem(passcodeLength > 0)
            PasscodeCircleItem(passcodeLength > 1)
            PasscodeCircleItem(passcodeLength > 2)
            PasscodeCircleItem(passcodeLength > 3)
        }
        ErrorText(stringResource("setup_confirm_passcode_error").asUiText, isError)
        Spacer(modifier = Modifier.fillMaxHeight().weight(1f))
        Numpad(
            onNumberClick = onNumberClick,
            onEraseClick = onEraseClick,
        )
    }
}

/**
 * Checks the existing passcode before a new one may be created, or on its own when the caller sets
 * shouldFinishOnCurrentPasscodeCheck.
 */
@Composable
internal fun CurrentPasscodeScreen(
    modifier: Modifier = Modifier,
    uiState: PasscodeState = PasscodeState(),
    resetPasscodeInput: () -> Unit = {},
    shouldFinishOnCurrentPasscodeCheck: Boolean = false,
    moveToCreateAction: () -> Unit = {},
    onCurrentPasscodeConfirmed: () -> Unit = {},
    checkShowErrorOnCurrent: () -> Unit = {},
    onNumberClick: (String) -> Unit = {},
    setPasscode: () -> Unit = {},
    onEraseClick: () -> Unit = {},
) {
    val passcodeInput = uiState.passcodeInput
    val passcodeLength = passcodeInput.length
    val showErrorOnCurrent = uiState.showErrorOnCurrent
    var isError by remember { mutableStateOf(false) }
    val canNavigateToCreate = uiState.canNavigateToCreate

    // Same input handling as the other steps, with the current step's error check.
    LaunchedEffect(key1 = passcodeInput) {
        if (passcodeInput.isValidPasscodeLength()) setPasscode()
        if (passcodeInput.isNotBlank()) isError = false
        checkShowErrorOnCurrent()
    }
    // canNavigateToCreate marks a successful check. The flag then selects between finishing
    // through the caller and moving on to CREATE.
    LaunchedEffect(key1 = canNavigateToCreate) {
        if (canNavigateToCreate) {
            if (shouldFinishOnCurrentPasscodeCheck) {
                onCurrentPasscodeConfirmed()
            } else {
                moveToCreateAction()
            }
        }
    }
    // Unlike the other two steps, a wrong entry here calls resetPasscodeInput rather than
    // resetPasscode.
    LaunchedEffect(key1 = showErrorOnCurrent) {
        if (showErrorOnCurrent) {
            resetPasscodeInput()
            isError = true
        }
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TitleSpacer()
        TitleText(stringResource("settings_passcode_enter").asUiText)
        Spacer(modifier = Modifier.height(48.dp))
        Row {
            PasscodeCircleItem(passcodeLength > 0)
            PasscodeCircleItem(passcodeLength > 1)
            PasscodeCircleItem(passcodeLength > 2)
            PasscodeCircleItem(passcodeLength > 3)
        }
        // Uses the same message key as the confirm step.
        ErrorText(stringResource("setup_confirm_passcode_error").asUiText, isError)
        Spacer(modifier = Modifier.fillMaxHeight().weight(1f))
        Numpad(
            onNumberClick = onNumberClick,
            onEraseClick = onEraseClick,
        )
    }
}

/**
 * Pushes the title down by half of the available width. On a 360dp wide screen that is a 180dp
 * gap, and on 414dp it is 207dp.
 */
@Composable
private fun TitleSpacer() {
    BoxWithConstraints(
        content = {
            Spacer(
                modifier =
                    Modifier
                        .height(maxWidth / 2f),
            )
        },
    )
}

/**
 * Centred title with 16dp side padding, using the large semibold style tinted primaryOnLight.
 */
@Composable
private fun TitleText(
    text: UiText,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text.asString(),
        modifier = modifier.padding(horizontal = 16.dp),
        textAlign = TextAlign.Center,
        style = ForexTheme.typography.largeTitleSemiBold34.copy(color = forexColors.primaryOnLight),
    )
}

/**
 * When hidden, it takes no space at all, including its 24dp top spacer, so the numpad below does
 * not shift while an error is off.
 */
@Composable
private fun ErrorText(
    text: UiText,
    isVisible: Boolean,
) {
    if (isVisible) {
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = text.asString(),
            textAlign = TextAlign.Center,
            style =
                ForexTheme.typography.body1Regular14
                    .copy(color = ForexTheme.colors.dangerousPrimaryButtonDefault),
        )
    }
}

/**
 * Shows the creation step with default empty state and no-op callbacks on a 360dp wide device.
 */
@Preview(
    name = "Phone XS",
    device = "spec:width=360dp,height=740dp,dpi=440",
    showBackground = true,
)
@Composable
fun CreatePasscodeScreenPreview() {
    ForexTheme {
        Scaffold(
            topBar = {
                ForexAppBar(
                    title = "Create new password".asUiText,
                    navigationIcon = {},
                    actions = {},
                )
            },
        ) { scaffoldPaddings ->
            CreatePasscodeScreen(modifier = Modifier.padding(scaffoldPaddings))
        }
    }
}

@Preview(
    name = "Phone XS Max",
    device = "spec:width=414dp,height=822dp,dpi=460",
    showBackground = true,
)
/**
 * The same preview on a 414dp wide device, for comparing the width-based title gap.
 */
@Composable
fun CreatePasscodeScreenPreviewBig() {
    ForexTheme {
        Scaffold(
            topBar = {
                ForexAppBar(
                    title = "Create new password".asUiText,
                    navigationIcon = {},
                    actions = {},
                )
            },
        ) { scaffoldPaddings ->
            CreatePasscodeScreen(modifier = Modifier.padding(scaffoldPaddings))
        }
    }
}
