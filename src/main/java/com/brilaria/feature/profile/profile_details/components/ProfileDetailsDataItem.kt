/*
 * Renders one 48dp-high profile detail row: a tinted icon, a single-line value that fills the
 * leftover width and ends in an ellipsis when too long, and an optional small confirm button at
 * the end that forwards taps to onClick. A preview shows the row with a sample link value and the
 * button visible.
 */
package com.brilaria.feature.profile.profile_details.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.component.buttons.model.ButtonSize
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.feature.profile.profile_details.R

/**
 * icon is a drawable resource id handed to painterResource; onClick defaults to a no-op and is
 * only wired up when showButton is true.
 */
@Composable
fun ProfileDetailsDataItem(
    modifier: Modifier = Modifier,
    value: String,
    icon: Int,
    showButton: Boolean,
    onClick: () -> Unit = {},
) {
    Row(
        modifier = modifier
            .height(48.dp)
            .padding(horizontal = 16.dp, vertical =  0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a null contentDescription, accessibility services skip the icon and rely on the
        // value text.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            tint = forexColors.primaryOnLight
        )
        Spacer(Modifier.width(12.dp))
        // weight(1f) gives the text all width left after the icon, spacer and button, so a long
        // value is cut with an ellipsis instead of pushing the button out of the row.
        Row(
            Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = value,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = forexTypography.body1Regular14.copy(color = forexColors.primaryOnLight)
            )
        }
        if (showButton) {
            // The label comes from the "order_settings_confirm" key, and the 12dp start padding
            // mirrors the spacer after the icon.
            ForexButton(
                text = stringResource("order_settings_confirm").asUiText,
                onClick = onClick,
                buttonSize = ButtonSize.SMALL,
                shape = RoundedCornerShape(12.dp),
                modifier = Modifier.padding(start = 12.dp)
            )
        }
    }
}

@Composable
@Preview
private fun Preview() {
    ForexTheme {
        // showButton is true here so the preview shows the tightest layout, with text and button
        // sharing the row.
        ProfileDetailsDataItem(
            value = "https://profile.example/sample_user",
            icon = R.drawable.ic_link_24,
            showButton = true
        )
    }
}
