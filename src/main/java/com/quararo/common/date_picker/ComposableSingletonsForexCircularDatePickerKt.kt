/*
 * Holds the composable lambdas for the date picker header: a fixed spacer and two date items, one
 * for the start date and one for the end date. Each date item shows its date as day/month/year.
 * Both items read the same isStartDateActive flag, so exactly one of them gets the secondary
 * surface background at a time. Tapping the inactive item reports the new choice through
 * onDateTypeChanged: true from the start item, false from the end item.
 */
package com.quararo.common.date_picker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.quararo.common.date_picker.component.DatePickerInternalHeaderItem
import com.brilaria.designsystem.theme.forexColors

object ComposableSingletonsForexCircularDatePickerKt {
   /**
    * Puts a fixed 50dp horizontal gap between items in the header Row.
    */
   internal val dateHeaderSpacer: @Composable RowScope.() -> Unit = {
      Spacer(modifier = Modifier.width(50.dp))
   }

   // Start date header: highlighted while the start date is active, tapping it activates the start date.
   internal val startDateHolder: @Composable (String, String, String, Boolean, (Boolean) -> Unit) -> Unit = { day, month, year, isStartDateActive, onDateTypeChanged ->
      DatePickerInternalHeaderItem(
         "$day/$month/$year",
         if (isStartDateActive) forexColors.secondarySurface else Color.Transparent,
         forexColors.primary,
         remember(isStartDateActive, onDateTypeChanged) {
            {
               // Tapping the start item while it is already active makes no callback. The remember
               // keys rebuild the click lambda when the flag or the callback changes.
               if (!isStartDateActive) {
                  onDateTypeChanged(true)
               }
            }
         }
      )
   }

   // End date header: highlighted while the end date is active, tapping it activates the end date.
   internal val endDateHolder: @Composable (String, String, String, Boolean, (Boolean) -> Unit) -> Unit = { day, month, year, isStartDateActive, onDateTypeChanged ->
      DatePickerInternalHeaderItem(
         "$day/$month/$year",
         if (isStartDateActive) Color.Transparent else forexColors.secondarySurface,
         forexColors.primary,
         remember(isStartDateActive, onDateTypeChanged) {
            {
               // Mirrors the start item: the callback runs only while the start date is active,
               // and false switches the selection to the end date.
               if (isStartDateActive) {
                  onDateTypeChanged(false)
               }
            }
         }
      )
   }
}
