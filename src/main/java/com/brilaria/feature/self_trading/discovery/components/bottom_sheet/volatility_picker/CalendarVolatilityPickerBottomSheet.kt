/*
 * Shows a bottom sheet where the user toggles low, medium and high volatility filters, resets
 * them, and applies the choice. The entry composable gets a Hilt view model and collects its UI
 * state and button-enabled flow. It calls restore when the sheet enters composition and passes the
 * view model's setters down as callbacks. The content composable holds no state and only draws
 * what it receives and forwards clicks. Apply hides the sheet, passes the view model's filter and
 * whether any level is counted to the caller, then tells the view model to save.
 */
package com.brilaria.feature.self_trading.discovery.components.bottom_sheet.volatility_picker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.component.sheet.ForexBottomSheet
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.designsystem.util.forexClickable

@Composable
fun CalendarVolatilityPickerBottomSheet(
    show: Boolean,
    onHide: () -> Unit,
    onSave: (CalendarVolatilityPickerFilter, Boolean) -> Unit,
) {
    // Returning early keeps the sheet out of composition while hidden, so each time show becomes
    // true the LaunchedEffect below starts again and restore runs for that opening.
    if (!show) return

    // The true argument is skipPartiallyExpanded, so the sheet opens straight to full height with
    // no half-open stop.
    val bottomSheetState = rememberModalBottomSheetState(true)
    val vm: CalendarVolatilityPickerViewModel = hiltViewModel()
    val uiState by vm.uiState.collectAsStateWithLifecycle()
    val buttonState by vm.enableButtonState.collectAsStateWithLifecycle()

    // Keyed on vm, this runs once per entry into composition, not on every recomposition caused by
    // the collected state.
    LaunchedEffect(vm) { vm.restore() }

    ForexBottomSheet(
        modalSheetState = bottomSheetState,
        onHide = onHide,
        containerColor = forexColors.primarySurface,
        content = {
            CalendarVolatilityPickerBottomSheetContent(
                uiState = uiState,
                enableButton = buttonState,
                setLow = remember(vm) { vm::setLow },
                setMedium = remember(vm) { vm::setMedium },
                setHigh = remember(vm) { vm::setHigh },
                clear = remember(vm) { vm::clearAll },
                apply = remember(onHide, onSave, vm, uiState) {
                    {
                        onHide()
                        // The Boolean is true when enabledCount is above zero. For example, a
                        // count of 2 passes true, and a count of 0 passes false.
                        onSave(vm.filter(), uiState.enabledCount > 0)
                        vm.save()
                    }
                }
            )
        },
    )
}

@Composable
fun CalendarVolatilityPickerBottomSheetContent(
    uiState: CalendarVolatilityPickerViewModel.CalendarVolatilityPickerState,
    enableButton: Boolean,
    setLow: (Boolean) -> Unit,
    setMedium:  (Boolean) -> Unit,
    setHigh:  (Boolean) -> Unit,
    clear: () -> Unit,
    apply: () -> Unit,
) {
    // With enabledCount 2, the label is the calendar_apply text followed by " (2)". With 0, it is
    // the plain text with no suffix.
    val applyText: String = if(uiState.enabledCount == 0) {
       stringResource("calendar_apply")
    } else {
        stringResource("calendar_apply") + " (${uiState.enabledCount})"
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                .height(48.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A weight of 1f lets the title take all the width left over, which pushes the reset
            // button to the end of the row.
            Text(
                modifier = Modifier
                    .weight(1f),
                style = forexTypography.subtitle1SemiBold16,
                color = forexColors.primaryOnLight,
                text = stringResource("calendar_volatility"),
            )
            // The reset button is only composed when enabledCount is non-zero, so nothing is shown
            // when there is nothing to clear.
            if (uiState.enabledCount != 0) {
                TextButton(
                    onClick = clear,
                ) {
                    Text(
                        style = forexTypography.body2Medium12,
                        color = forexColors.secondaryOnLight,
                        text = stringResource("calendar_reset"),
                    )
                }
            }
        }

        Row(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 28.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Each chip sends the opposite of its current flag. If enableLow is true, a click
            // calls setLow(false). Keying on uiState keeps the captured flag current.
            Filter(
                selected = uiState.enableLow,
                iconColor = forexColors.successButtonDefault,
                text = stringResource("calendar_low"),
                onCLick = remember(setLow, uiState) {
                    { setLow(!uiState.enableLow) }
                }
            )
            Spacer(modifier = Modifier.width(8.dp))
            Filter(
                selected = uiState.enableMedium,
                iconColor = forexColors.warning,
                text = stringResource("calendar_medium"),
                onCLick = remember(setMedium, uiState) {
                    { setMedium(!uiState.enableMedium) }
                }
            )
            Spacer(modifier = Modifier.width(8.dp))
            Filter(
                selected = uiState.enableHigh,
                iconColor = forexColors.dangerousPrimaryButtonDefault,
                text = stringResource("calendar_high"),
                onCLick = remember(setHigh, uiState) {
                    { setHigh(!uiState.enableHigh) }
                }
            )
            Spacer(modifier = Modifier.width(8.dp))
        }
        // Whether the button is enabled comes only from the view model's separate button flow, not
        // from enabledCount.
        ForexButton(
           modifier = Modifier
               .fillMaxWidth()
               .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            enabled = enableButton,
            onClick = apply,
            text = UiText.DynamicString(applyText)
        )
    }
}

/**
 * Draws one pill-shaped chip. Its background, pressed colour and text colour switch on selected,
 * while the dot always uses iconColor. clip comes before background and forexClickable, so both
 * the fill and the pressed effect stay inside the rounded shape.
 */
@Composable
private fun Filter(
    selected: Boolean,
    iconColor: Color,
    text: String,
    onCLick: () -> Unit,
) = Row(
    modifier = Modifier
        .clip(RoundedCornerShape(25.dp))
        .background(
            if (selected) {
                forexColors.primary
            } else {
                forexColors.secondarySurface
            }
        )
        .forexClickable(
            colorPressed = if (selected) {
                forexColors.primaryButtonPressed
            } else {
                forexColors.primaryBackground
            },
            onClick = onCLick
        )
        .padding(horizontal = 14.dp, vertical = 12.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
) {
    // The 13dp dot is drawn as a circle background in the level's colour and is not affected by
    // selection.
    Box(Modifier
        .size(13.dp)
        .background(iconColor, CircleShape)
    )
    Spacer(modifier = Modifier.width(7.5.dp))
    Text(
        style = forexTypography.body2Medium12,
        text = text,
        color = if(selected) {
            forexColors.primaryOnDark
        } else {
            forexColors.primaryOnLight
        }
    )
}

/**
 * Renders only the stateless content inside ForexTheme, using fixed flags and empty callbacks, so
 * no view model or Hilt setup is needed.
 */
@Composable
private fun Preview() {
    ForexTheme {
        CalendarVolatilityPickerBottomSheetContent(
            uiState = CalendarVolatilityPickerViewModel.CalendarVolatilityPickerState(
                enableLow = true,
                enableMedium = true,
                enableHigh = false,
            ),
            enableButton = true,
            setLow = {},
            setMedium = {},
            setHigh = {},
            clear = {},
            apply = {},
        )
    }
}
