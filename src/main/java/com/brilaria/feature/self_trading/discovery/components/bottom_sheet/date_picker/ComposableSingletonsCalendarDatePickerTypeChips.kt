/*
 * Holds two composable lambdas that draw CalendarDatePickerTypeChips with TODAY selected, a
 * do-nothing selection callback and 4dp padding. The two lambdas have identical content.
 */
package com.brilaria.feature.self_trading.discovery.components.bottom_sheet.date_picker

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brilaria.core.domain.calendar.model.CalendarType

object ComposableSingletonsCalendarDatePickerTypeChipsKt{

@JvmField
val typeChipsLightPreviewContent: @Composable (() -> Unit) = @Composable {
    CalendarDatePickerTypeChips(
        selectedType = CalendarType.TODAY,
        onTypePicked = remember { {} },
        modifier = Modifier.padding(4.dp)
    )
}

@JvmField
val typeChipsDarkPreviewContent: @Composable (() -> Unit) = @Composable {
    CalendarDatePickerTypeChips(
        selectedType = CalendarType.TODAY,
        onTypePicked = remember { {} },
        modifier = Modifier.padding(4.dp)
    )
}

}
