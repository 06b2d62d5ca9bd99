/*
 * Shows the verification error as a centered caption in the danger color, placed between a fixed
 * 8dp gap and a weighted spacer. The stored column scope supplies weight, which is only available
 * inside ColumnScope.
 */
package com.brilaria.feature.auth.registration.verification

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

internal class RegistrationPhoneVerificationErrorContent(
    private val uiState: RegistrationVerificationState,
    private val thisColumn: ColumnScope
){
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope
    ) {
        Spacer(
            modifier = Modifier
                .height(8.dp)
        )
        Text(
            text = uiState.error ?: "",
            style = forexTypography.caption2Regular12
                .copy(color = forexColors.dangerousPrimaryButtonDefault),
            textAlign = TextAlign.Center
        )
        // with(thisColumn) brings weight into scope so the spacer can fill leftover column space,
        // and requiredHeight then forces its measured height to 16dp.
        Spacer(
            modifier = with(thisColumn){
                Modifier.weight(1f)
            }
                .requiredHeight(16.dp)
        )
    }
}
