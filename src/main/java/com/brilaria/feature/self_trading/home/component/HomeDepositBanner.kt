package com.brilaria.feature.self_trading.home.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.R
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.component.buttons.model.ButtonSize
import com.brilaria.designsystem.component.buttons.model.ColorVariant
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.designsystem.theme.lightStaticForexColors

/**
 * Draws a fixed 160dp banner: a stretched background image with a column on the right holding a
 * title, a body, a deposit button and a terms link. It keeps no state and passes both callbacks
 * straight to their buttons.
 */
@Composable
fun HomeDepositBanner(
    deposit: () -> Unit,
    openTerms: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Ширина баннера и текстового блока по макету: текстовый блок занимает их долю справа.
    val designBannerWidth = 343f
    // The fraction 221/343 is about 0.644, so a 343dp-wide banner gets a 221dp column, and a 400dp
    // one gets about 258dp.
    val designContentWidth = 221f

    // The caller's modifier comes before height, clip and fillMaxWidth. The clip also rounds the
    // corners of the child image.
    Box(
        modifier = modifier
            .height(160.dp)
            .clip(RoundedCornerShape(20.dp))
            .fillMaxWidth(),
    ) {
        // matchParentSize sizes the image to the Box without changing the Box's own measurement.
        // FillBounds ignores aspect ratio, so the image stretches on wider screens. A null
        // description marks it as decorative for accessibility.
        Image(
            painter = painterResource(R.drawable.bg_deposit_banner),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.FillBounds,
        )
        // CenterEnd pins the column to the right edge. The padding comes after fillMaxWidth, so it
        // is taken from inside the fractional width. There is no start padding.
        Column(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .fillMaxWidth(designContentWidth / designBannerWidth)
                .padding(top = 16.dp, end = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Two lines with ellipsis keep long translations of the title inside the fixed 160dp
            // height. The text is looked up by string key.
            Text(
                text = stringResource("home_deposit_banner_title"),
                style = forexTypography.bannerSemiBold22,
                color = Color.White,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.padding(bottom = 4.dp),
            )
            // This text is clamped to two lines for the same reason, and the 12dp bottom gap
            // separates it from the button row.
            Text(
                text = stringResource("home_deposit_banner_body"),
                style = forexTypography.caption2Regular12,
                color = lightStaticForexColors.tertiaryOnLight,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.padding(bottom = 12.dp),
            )
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier,
            ) {

                // The deposit lambda is used unchanged as the click handler. The 12dp end padding
                // spaces the button from the terms link.
                ForexButton(
                    modifier = Modifier.padding(end = 12.dp),
                    text = stringResource("account_overview_deposit_action").asUiText,
                    colorVariant = ColorVariant.WHITE,
                    buttonSize = ButtonSize.SMALL,
                    onClick = deposit,
                    shape = RoundedCornerShape(10.dp),
                )

                // The padding is narrowed to 4dp horizontally and 8dp vertically so the link fits
                // beside the button in the narrow column.
                TextButton(
                    onClick = openTerms,
                    contentPadding = PaddingValues(horizontal = 4.dp, vertical = 8.dp),
                ) {
                    Text(
                        text = stringResource("home_deposit_banner_terms"),
                        style = forexTypography.caption2Regular12,
                        color = lightStaticForexColors.tertiaryOnLight,
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // No-op lambdas are enough here because the banner only forwards clicks.
    HomeDepositBanner(
        deposit = {},
        openTerms = {},
    )
}
