/*
 * Renders an account type's benefits as a bullet list in one full-width column. Each UiText is
 * resolved to a plain string during composition and handed to ExampleBulletPoint.
 */
package com.brilaria.feature.profile.accounts.my_accounts.account_creation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.feature.profile.verification.example.component.ExampleBulletPoint

/**
 * The key features of an account type, one bullet each, on a rounded surface.
 */
@Composable
fun AccountCreationBenefitsCard(
    benefits: List<UiText>,
) {
    // Background comes before padding, so the rounded surface covers the 16dp inset and the
    // bullets sit inside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(forexColors.primarySurface, RoundedCornerShape(20.dp))
            .padding(16.dp)
    ) {
        // Only the final element gets isLast = true. With three benefits, indexes 0 and 1 pass
        // false and index 2 passes true. An empty list draws no bullets, but the padded surface
        // still shows.
        benefits.forEachIndexed { index, benefit ->
            ExampleBulletPoint(text = benefit.asString(), isLast = index == benefits.lastIndex)
        }
    }
}
