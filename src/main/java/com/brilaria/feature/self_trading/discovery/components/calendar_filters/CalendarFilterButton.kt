/*
 * Draws one rounded filter chip: an optional 16dp icon then a label, in a clickable row. The
 * selected flag picks the fill, pressed and text colours. The chip holds no state, so the caller
 * must update selection in onClick.
 */
package com.brilaria.feature.self_trading.discovery.components.calendar_filters

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.designsystem.util.forexClickable

@Composable
fun CalendarFilterButton(
    selected: Boolean,
    text: String,
    iconRes: Int? = null,
    onClick: () -> Unit
) {
    val backgroundColor = if (selected) {
        forexColors.primary
    } else {
        forexColors.secondarySurface
    }

    // Passed to forexClickable as colorPressed, so the press feedback colour also follows the
    // selected state.
    val rippleColor = if (selected) {
        forexColors.primaryButtonPressed
    } else {
        forexColors.primaryBackground
    }

    // Clip comes before background and the click modifier, so the fill and the press feedback keep
    // the 25dp corners; padding comes last, so taps register across the whole padded chip.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(25.dp))
            .background(backgroundColor)
            .forexClickable(colorPressed = rippleColor, onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The spacer is only added with the icon, so text-only chips start right at the 14dp
        // padding; the label doubles as the icon's contentDescription.
        if (iconRes != null) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = text,
                modifier = Modifier.size(16.dp)
            )
            Spacer(modifier = Modifier.width(6.dp))
        }
        Text(
            text = text,
            color = if (selected) forexColors.primaryOnDark else forexColors.primaryOnLight,
            style = forexTypography.body2Medium12
        )
    }
}
