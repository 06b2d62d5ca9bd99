/*
 * Builds one settings row: a tinted icon from a drawable resource, then its title, on a rounded
 * card that runs onClick when tapped. The caller's modifier is applied first, so outer spacing it
 * adds stays outside the card and the tap area.
 */
package com.brilaria.feature.profile.privacy_security

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.util.forexClickable

/**
 * A tappable row of the privacy and security screen: icon and title, in the same card as the
 * switch sections.
 */
@Composable
internal fun PrivacySecuritySettingItem(
    title: UiText,
    iconRes: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // clip comes before background and forexClickable, so both the fill and the touch feedback
    // follow the 20dp corners. Padding comes last, which keeps the 16dp inset inside the tappable
    // area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(ForexTheme.colors.primarySurface)
            .forexClickable(onClick = onClick)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null content description makes the icon decorative for accessibility services, leaving
        // the title as the row's text. The tint recolours the drawable to the on-light text
        // colour, whatever colours the resource has.
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.padding(end = 16.dp),
            colorFilter = ColorFilter.tint(color = ForexTheme.colors.primaryOnLight)
        )
        // The title is resolved from UiText during composition.
        Text(
            text = title.asString(),
            style = ForexTheme.typography.subtitle2Medium14.copy(color = ForexTheme.colors.primaryOnLight),
        )
    }
}
