/*
 * Draws one row of a country list in Compose: a rounded, bordered, clickable row with a circular
 * flag, an optional phone code, the country name and a checkmark when the item is selected. Every
 * value shown is read from the CountryUiModel passed in. The row keeps no state of its own and
 * reports taps only through onClick, so the caller must supply an updated model to change the
 * checkmark.
 */
package com.quararo.common.country_picker.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.quararo.common.country_picker.model.CountryUiModel
import com.brilaria.designsystem.R
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

@Composable
fun CountryListItem(
    modifier: Modifier = Modifier,
    item: CountryUiModel,
    isPhoneCodesVisible: Boolean = false,
    backgroundColor: Color = forexColors.secondarySurface,
    onClick: () -> Unit = {},
) {
    // with(item) lets flagRes, phoneCode, name and isSelected be read unqualified in the body
    // below.
    with(item) {
        // clip comes before clickable, so the ripple stays inside the rounded corners. The 20 dp
        // shape is repeated for clip, background and border, so a radius change must touch all
        // three.
        Row(
            modifier = modifier
                .heightIn(min = 56.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(20.dp))
                .background(backgroundColor, RoundedCornerShape(20.dp))
                .border(0.5.dp, forexColors.dividerOnBackgroundPrimary, RoundedCornerShape(20.dp))
                .clickable { onClick() },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With a null contentDescription, accessibility services get the country only from the
            // name text.
            Image(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .size(32.dp)
                    .clip(CircleShape)
                    .border(1.dp, forexColors.dividerOnBackgroundPrimary, CircleShape),
                painter = painterResource(flagRes),
                contentDescription = null,
                contentScale = ContentScale.Crop
            )

            // The code slot appears only when the flag is true and phoneCode is non-null; the
            // fixed 48 dp width keeps names aligned between rows whose codes differ in length, but
            // a row with a null code moves its name 60 dp left (12 padding plus 48 width).
            if (isPhoneCodesVisible)
                phoneCode?.let {
                    Text(
                        modifier = Modifier
                            .padding(start = 12.dp)
                            .width(48.dp),
                        text = it,
                        color = forexColors.secondaryOnLight,
                        style = forexTypography.body1Regular14
                    )
                }

            // weight(1f) gives the name all remaining width, which pushes the checkmark to the
            // trailing edge.
            Text(
                modifier = Modifier
                    .padding(start = 12.dp, end = 16.dp)
                    .weight(1f),
                text = name,
                color = forexColors.primaryOnLight,
                style = forexTypography.body1Regular14
            )

            // The checkmark is the only visible sign of selection; an unselected row adds no
            // placeholder, so its name simply fills that space.
            if (isSelected)
                Icon(
                    modifier = Modifier
                        .padding(end = 16.dp),
                    painter = painterResource(R.drawable.ic_checkmark),
                    contentDescription = null,
                    tint = forexColors.primary
                )
        }
    }
}

/**
 * Previews a selected United States row with phone codes shown, inside ForexTheme so the
 * forexColors and forexTypography lookups resolve.
 */
@Preview
@Composable
private fun Preview() {
    ForexTheme {
        CountryListItem(
            item = CountryUiModel(
                id = 1,
                code = "US",
                flagRes = R.drawable.ic_flag_us,
                name = "United States",
                isSelected = true,
                phoneCode = "+1"
            ),
            isPhoneCodesVisible = true
        )
    }
}
