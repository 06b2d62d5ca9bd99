/*
 * Renders the advanced filter's app-bar "Clear" text button, whose taps reset the filters through
 * the shared view model's `onClear`.
 */
package com.brilaria.feature.copy_trading.leaders.filters.advanced

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.brilaria.feature.copy_trading.leaders.filters.FilterViewModel

@Composable
internal fun AppBarClearButton(commonVm: FilterViewModel){
    // Keying `remember` on `commonVm` keeps the same click lambda across recompositions and
    // rebuilds it only for a new view model.
    TextButton(
        onClick = remember(commonVm) { commonVm::onClear }
    ) {
        // The label uses a fixed size, weight and grey colour rather than values from the theme.
        Text(
            "Clear",
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                color = Color(0xFFB2B5B8),
            )
        )
    }
}
