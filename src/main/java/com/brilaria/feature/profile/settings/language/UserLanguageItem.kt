/*
 * Draws one tappable language row as a rounded card holding a 32dp picture, the title and, when
 * selected, a trailing checkmark. The caller passes the drawable, title and flags, and the card
 * sends taps to onClick. Nothing here keeps selection state, so the caller must pass a new
 * isSelected value after a tap for the checkmark to move.
 */
package com.brilaria.feature.profile.settings.language

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.R
import com.brilaria.designsystem.theme.ForexTheme

/**
 * With its defaults it is a plain, unselected row whose taps do nothing. flag must be a drawable
 * resource id, since painterResource loads it in either branch below.
 */
@Composable
fun UserLanguageItem(
    @DrawableRes flag: Int,
    title: String,
    isSystemDefault: Boolean = false,
    isSelected: Boolean = false,
    onClick: () -> Unit = {},
) {
    Card(
        onClick = onClick,
        modifier = Modifier,
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(
            containerColor = ForexTheme.colors.secondarySurface,
        )
    ) {
        Row(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            when {
                // The system-default entry draws its drawable as an Icon tinted with
                // primaryOnLight, which recolours the artwork. Any other language shows the
                // drawable in its own colours, clipped to a circle.
                isSystemDefault -> Icon(
                    modifier = Modifier.size(32.dp),
                    painter = painterResource(flag),
                    contentDescription = null,
                    tint = ForexTheme.colors.primaryOnLight
                )
                else -> Image(
                    modifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape),
                    painter = painterResource(flag),
                    contentDescription = null,
                )
            }
            Spacer(Modifier.width(12.dp))
            Text(
                text = title,
                style = ForexTheme.typography.body1Regular14
                    .copy(color = ForexTheme.colors.primaryOnLight)
            )
            // The weighted spacer takes all leftover width, which pushes the checkmark to the
            // card's right edge whatever the title's length.
            Spacer(modifier = Modifier.weight(1f))
            // When the row is not selected, no trailing icon is drawn and no space is kept for it.
            if (isSelected) {
                Icon(
                    modifier = Modifier.size(24.dp),
                    painter = painterResource(R.drawable.ic_checkmark),
                    contentDescription = null,
                    tint = ForexTheme.colors.primary
                )
            }
        }
    }
}
