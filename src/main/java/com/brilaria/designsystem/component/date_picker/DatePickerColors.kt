/*
 * Builds the Material 3 date picker color set from the forexColors theme, for the picker shown
 * inside ForexDatePicker.
 */
package com.brilaria.designsystem.component.date_picker

import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.brilaria.designsystem.theme.forexColors

/**
 * Selected years and days use the secondary color as container with primaryOnDark text, and today
 * uses the same secondary accent for both its text and border. Days inside a selected range sit on
 * blueBackground. Every disabled entry is passed Color.Unspecified instead of a theme color. The
 * date text field keeps secondarySurface as its container in the focused, unfocused, error and
 * disabled states, with a secondary focused indicator.
 */
@Composable
fun getDatePickerColors(): DatePickerColors =
    DatePickerDefaults.colors(
        containerColor = forexColors.secondarySurface,
        titleContentColor = forexColors.secondaryOnLight,
        headlineContentColor = forexColors.primaryOnLight,
        weekdayContentColor = forexColors.primaryOnLight,
        subheadContentColor = forexColors.primaryOnLight,
        navigationContentColor = forexColors.secondaryOnLight,
        yearContentColor = forexColors.secondaryOnLight,
        disabledYearContentColor = Color.Unspecified,
        currentYearContentColor = forexColors.secondary,
        selectedYearContentColor = forexColors.primaryOnDark,
        disabledSelectedYearContentColor = Color.Unspecified,
        selectedYearContainerColor = forexColors.secondary,
        disabledSelectedYearContainerColor = Color.Unspecified,
        dayContentColor = forexColors.primaryOnLight,
        disabledDayContentColor = Color.Unspecified,
        selectedDayContentColor = forexColors.primaryOnDark,
        disabledSelectedDayContentColor = Color.Unspecified,
        selectedDayContainerColor = forexColors.secondary,
        disabledSelectedDayContainerColor = Color.Unspecified,
        todayContentColor = forexColors.secondary,
        todayDateBorderColor = forexColors.secondary,
        dayInSelectionRangeContentColor = forexColors.primaryOnLight,
        dayInSelectionRangeContainerColor = forexColors.blueBackground,
        dividerColor = forexColors.dividerOnBackgroundPrimary,
        dateTextFieldColors = TextFieldDefaults.colors(
            focusedIndicatorColor = forexColors.secondary,
            focusedContainerColor = forexColors.secondarySurface,
            unfocusedContainerColor = forexColors.secondarySurface,
            errorContainerColor = forexColors.secondarySurface,
            disabledContainerColor = forexColors.secondarySurface
        )

    )
