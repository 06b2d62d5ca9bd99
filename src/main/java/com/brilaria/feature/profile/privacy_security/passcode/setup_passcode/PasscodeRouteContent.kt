/*
 * Picks the passcode step screen to show for a PasscodeAction and connects that screen's callbacks
 * to a PasscodeViewModel. The class holds the padding, view model, state and outer callbacks, and
 * its invoke renders one branch per call. The step callbacks call setPasscodeSetupState to move
 * between steps: CURRENT can go to CREATE, and CREATE can go to COMPARE. COMPARE hands completion
 * to the caller's onPasscodeSaved. Any other action, including null, shows a centered loading
 * indicator.
 */
package com.brilaria.feature.profile.privacy_security.passcode.setup_passcode

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.brilaria.designsystem.component.ForexLoadingIndicator
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.feature.profile.privacy_security.passcode.setup_passcode.model.PasscodeAction

/**
 * Constructor values stay fixed for the instance. uiState is a State whose value is read on every
 * invoke, so each screen gets the latest PasscodeState.
 */
internal class PasscodeRouteContent(
    private val paddingValues: PaddingValues,
    private val viewModel: PasscodeViewModel,
    private val onPasscodeSaved: () -> Unit,
    private val shouldFinishOnCurrentPasscodeCheck: Boolean,
    private val onCurrentPasscodeConfirmed: () -> Unit,
    private val uiState: State<PasscodeState>,
) {
    /**
     * Called with the step to render; animatedScope is accepted alongside it, but only targetState
     * decides the branch.
     */
    @Composable
    fun invoke(animatedScope: AnimatedContentScope, targetState: PasscodeAction?) {
        when (targetState) {
            PasscodeAction.CREATE -> {
                // Each callback is wrapped in remember keyed on viewModel. The same object is
                // reused across recompositions and is rebuilt only when a different view model
                // instance is passed in.
                CreatePasscodeScreen(
                    modifier = Modifier.padding(paddingValues),
                    uiState = uiState.value,
                    onEraseClick = remember(viewModel) { PasscodeRouteCreateRef1(viewModel) },

                    resetPasscode = remember(viewModel) { PasscodeRouteCreateRef2(viewModel) },

                    onNumberClick = remember(viewModel) { PasscodeRouteCreateRef3(viewModel) },

                    setPasscode = remember(viewModel) { PasscodeRouteCreateRef4(viewModel) },

                    resetPasscodeInput = remember(viewModel) { PasscodeRouteCreateRef5(viewModel) },

                    checkShowErrorOnCreate = remember(viewModel) { PasscodeRouteCreateRef6(viewModel) },

                    moveToValidationAction = remember(viewModel) {
                        {
                            // Asks the view model to move setup to the COMPARE step once the
                            // screen triggers moveToValidationAction.
                            viewModel.setPasscodeSetupState(PasscodeAction.COMPARE)
                        }
                    },
                )
            }

            PasscodeAction.COMPARE -> {
                // onPasscodeSaved is passed through unchanged, so the caller's completion action
                // runs from inside the compare screen rather than from this class.
                ComparePasscodeScreen(
                    modifier = Modifier.padding(paddingValues),
                    uiState = uiState.value,

                    onEraseClick = remember(viewModel) { PasscodeRouteCompareRef1(viewModel) },

                    onNumberClick = remember(viewModel) { PasscodeRouteCompareRef2(viewModel) },
                    setPasscode = remember(viewModel) { PasscodeRouteCompareRef3(viewModel) },

                    resetPasscode = remember(viewModel) { PasscodeRouteCompareRef4(viewModel) },

                    checkShowErrorOnCompare = remember(viewModel) { PasscodeRouteCompareRef5(viewModel) },

                    savePasscode = remember(viewModel) { PasscodeRouteCompareRef6(viewModel) },

                    onPasscodeSaved = onPasscodeSaved,
                )
            }

            PasscodeAction.CURRENT -> {
                // shouldFinishOnCurrentPasscodeCheck and onCurrentPasscodeConfirmed are forwarded
                // as given, next to moveToCreateAction. Which of these the screen uses is left to
                // the screen.
                CurrentPasscodeScreen(
                    modifier = Modifier.padding(paddingValues),
                    uiState = uiState.value,
                    onEraseClick = remember(viewModel) { PasscodeRouteCurrentRef1(viewModel) },

                    shouldFinishOnCurrentPasscodeCheck = shouldFinishOnCurrentPasscodeCheck,

                    moveToCreateAction = remember(viewModel) {
                        {
                            // Moves the view model's setup state to CREATE, the step that follows
                            // the current passcode check.
                            viewModel.setPasscodeSetupState(PasscodeAction.CREATE)
                        }
                    },

                    onCurrentPasscodeConfirmed = onCurrentPasscodeConfirmed,

                    resetPasscodeInput = remember(viewModel) { PasscodeRouteCurrentRef2(viewModel) },

                    checkShowErrorOnCurrent = remember(viewModel) { PasscodeRouteCurrentRef3(viewModel) },

                    onNumberClick = remember(viewModel) { PasscodeRouteCurrentRef4(viewModel) },

                    setPasscode = remember(viewModel) { PasscodeRouteCurrentRef5(viewModel) },
                )
            }

            else -> {
                // Padding is applied before fillMaxSize, so the indicator is centered in the area
                // that remains after the padding.
                Box(
                    modifier = Modifier
                        .padding(paddingValues)
                        .fillMaxSize(),
                ) {
                    ForexLoadingIndicator(
                        modifier = Modifier.align(Alignment.Center),
                        color = ForexTheme.colors.primary,
                    )
                }
            }
        }
    }
}
