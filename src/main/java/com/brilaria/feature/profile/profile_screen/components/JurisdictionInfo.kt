/*
 * Shows the jurisdiction text as full-width caption text with 24dp above and below, or emits
 * nothing at all.
 */
package com.brilaria.feature.profile.profile_screen.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

/**
 * The company and licence text of the user's jurisdiction, under the menu; nothing when unknown.
 */
@Composable
internal fun JurisdictionInfo(jurisdictionInfo: String?) {
    // Null, empty and whitespace-only strings all return here, so neither the text nor its 24dp
    // padding is added. After this check the value is smart-cast to non-null.
    if (jurisdictionInfo.isNullOrBlank()) return
    Text(
        text = jurisdictionInfo,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 24.dp),
        style = forexTypography.caption2Regular12.copy(color = forexColors.tertiaryOnLight),
    )
}
