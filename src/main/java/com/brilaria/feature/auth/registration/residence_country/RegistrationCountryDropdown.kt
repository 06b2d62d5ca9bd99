/*
 * Draws a full-width, 64dp rounded row that shows a country's flag, a small caption, the country
 * name and a down chevron. The whole row is one click target that only calls the caller's onClick,
 * so it opens no menu itself. The caller supplies the icon resource and the country text, and a
 * preview renders a sample row.
 */
package com.brilaria.feature.auth.registration.residence_country

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.R
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

/**
 * Stateless: the caller holds the selected country and updates icon and country after handling
 * onClick.
 */
@Composable
fun RegistrationCountryDropdown(
    modifier: Modifier = Modifier,
    icon: Int,
    country: String,
    onClick: () -> Unit = {},
) {
    // Clip comes before background and clickable, so the fill and the press ripple both follow the
    // 16dp rounded corners.
    Row(
        modifier =
            modifier
                .height(64.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(ForexTheme.colors.primarySurface)
                .clickable { onClick() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // An icon of 0 is Android's null resource ID, so painterResource is not called with it.
        // Both branches use the same padding and size, so the text always starts at 16 + 28 + 12 =
        // 56dp.
        if (icon == 0) {
            // Empty circular placeholder when no flag icon is available
            Box(
                Modifier
                    .padding(start = 16.dp, end = 12.dp)
                    .size(28.dp)
                    .clip(CircleShape),
            )
        } else {
            // Crop fills the 28dp circle without distortion, and the 1dp border is drawn after the
            // clip. The null description leaves the flag unspoken, since the name is given as
            // text.
            Image(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier =
                    Modifier
                        .padding(start = 16.dp, end = 12.dp)
                        .size(28.dp)
                        .clip(CircleShape)
                        .border(1.dp, ForexTheme.colors.dividerOnBackgroundPrimary, CircleShape),
                contentScale = ContentScale.Crop,
            )
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The caption comes from a localized string key and sits 4dp above the country name.
            Text(
                text = stringResource("phone_codes_search_hint"),
                modifier = Modifier.padding(bottom = 4.dp),
                color = forexColors.textIconDisabled,
                style = forexTypography.caption2Regular12,
            )
            Text(
                text = country,
                color = forexColors.primaryOnLight,
                style = forexTypography.body1Regular14,
            )
        }
        // The weighted spacer takes all leftover width, which pushes the chevron to the row's end.
        Spacer(Modifier.weight(1f))

        // The chevron is tinted with the same color as the country name.
        Image(
            painter = painterResource(id = R.drawable.ic_chevron_down_24),
            modifier = Modifier.padding(end = 16.dp),
            contentDescription = null,
            colorFilter = ColorFilter.tint(forexColors.primaryOnLight),
        )
    }
}

/**
 * The preview leaves onClick at its default no-op lambda.
 */
@Preview
@Composable
private fun RegistrationCountryDropdownPreview() {
    RegistrationCountryDropdown(
        icon = R.drawable.v2_ic_flag_th,
        country = "Thailand",
    )
}
