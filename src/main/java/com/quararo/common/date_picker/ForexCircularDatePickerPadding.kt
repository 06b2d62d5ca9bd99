/*
 * Groups the three padding sets for the circular date picker: outer horizontal padding, vertical
 * padding around each circular item, and top padding for the header.
 */
package com.quararo.common.date_picker

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

class ForexCircularDatePickerPadding(
    val pickerPadding: PaddingValues = PaddingValues(horizontal = 40.dp),
    val circularItemPadding: PaddingValues = PaddingValues(vertical = 16.dp),
    val headerPadding: PaddingValues = PaddingValues(top = 28.dp)
) {
    companion object {
        /**
         * Sets every side of all three paddings to 0dp, overriding the 40dp, 16dp and 28dp
         * defaults.
         */
        fun empty() = ForexCircularDatePickerPadding(
            pickerPadding = PaddingValues(0.dp),
            circularItemPadding = PaddingValues(0.dp),
            headerPadding = PaddingValues(0.dp)
        )
    }
}
