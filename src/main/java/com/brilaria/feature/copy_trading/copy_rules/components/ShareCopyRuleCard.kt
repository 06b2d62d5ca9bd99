/*
 * Builds a fixed-width, rounded card that shows one copy-trading result, likely for sharing. A
 * decorative image sits behind the content in the bottom-right corner. In front of it, a vertical
 * stack shows a logo header, the trader's avatar with an optional flag badge, the name, a signed
 * USD result and the open-trade count. The card takes all of its data from parameters and keeps no
 * state except the remembered result text.
 */
package com.brilaria.feature.copy_trading.copy_rules.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.brilaria.core.util.extension.formatComma
import com.brilaria.core.util.extension.toDisplayFormat
import com.brilaria.designsystem.R
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

/**
 * Any null avatarUrl is passed straight to Coil's request, and an empty flagEmoji hides the flag
 * badge.
 */
@Composable
fun ShareCopyRuleCard(
    flagEmoji: String,
    avatarUrl: String?,
    name: String,
    resultUSD: Double,
    openTrades: Int,
    modifier: Modifier = Modifier
) {
    // The card asks for a width of 327dp whatever its content needs, so all text and images must
    // fit inside that width minus 20dp padding on each side.
    val width = 327.dp
    val logoWidth = 123.dp
    // The text is cached by resultUSD and only rebuilt when the value changes. Only values above
    // zero get a "+" prefix, so 12.5 gets "+" in front of its formatted number, while 0 and
    // negatives get none. Any minus sign therefore comes from the toDisplayFormat(2) and
    // formatComma calls, not from this block.
    val text = remember(resultUSD) {
        val sign = if (resultUSD > 0) "+" else ""
        val number = resultUSD.toDisplayFormat(2).formatComma()
        sign + number
    }
    Box(
        modifier = modifier
            .width(width)
            .background(forexColors.primarySurface)
            .clip(RoundedCornerShape(20.dp))
    ) {
        // Because matchParentSize takes the Box's size after the Column is measured, this
        // background layer follows the content's height and never makes the card taller. Being
        // declared first, it draws behind the Column.
        Box(modifier = Modifier.matchParentSize()) {
            // The fractions are of the card's size. At 327dp wide, 0.5810397 gives about 190dp,
            // and the height is about 62% of whatever height the content produces. The 8dp
            // downward offset pushes the image past the bottom edge, and Crop fills that area
            // without distortion.
            Image(
                painter = painterResource(R.drawable.ic_copy_trading_share),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .offset(y = 8.dp)
                    .fillMaxWidth(0.5810397f)
                    .fillMaxHeight(0.62247837f),
                contentScale = ContentScale.Crop
            )
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp)
        ) {
            // The header row holds the logo at a fixed 123dp, a "|" separator and the localized
            // title, each followed by 6dp of spacing.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(bottom = 24.dp)
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_logo),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 6.dp)
                        .width(logoWidth)
                )
                Text(
                    text = "|",
                    color = forexColors.secondaryOnLight,
                    style = forexTypography.body1Regular14,
                    modifier = Modifier.padding(end = 6.dp)
                )
                Text(
                    text = stringResource("copy_rule_details_title"),
                    color = forexColors.secondaryOnLight,
                    style = forexTypography.body1Regular14,
                    modifier = Modifier.padding(end = 6.dp)
                )
            }
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(bottom = 24.dp)
            ) {
                // The avatar box stacks the flag on top of the 64dp circular avatar, anchored to
                // the avatar's bottom-end corner.
                Box(
                    modifier = Modifier
                        .padding(end = 12.dp),
                ) {
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(avatarUrl)
                            .crossfade(true)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier
                            .size(64.dp)
                            .clip(CircleShape)
                            .align(Alignment.Center)
                    )
                    // An empty string skips the badge completely instead of leaving an empty Text
                    // in the layout.
                    if (flagEmoji.isNotEmpty()) {
                        Text(
                            text = flagEmoji,
                            color = ForexTheme.colors.secondaryOnLight,
                            style = ForexTheme.typography.caption2Regular12,
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .padding(end = 4.dp)
                        )
                    }
                }
                Text(
                    text = name,
                    color = forexColors.primaryOnLight,
                    style = forexTypography.title2Bold18
                )
            }

            Text(
                text = stringResource("share_copy_result_value_in_usd"),
                color = forexColors.secondaryOnLight,
                style = forexTypography.caption2Regular12,
                modifier = Modifier.padding(bottom = 4.dp)
            )
            // The color test uses >= 0 while the sign test uses > 0. So a result of exactly zero
            // is shown in the success color but without a "+" prefix.
            Text(
                text = text,
                color = if (resultUSD >= 0) forexColors.successButtonDefault else forexColors.dangerousPrimaryButtonDefault,
                style = forexTypography.largeTitleSemiBold34,
                modifier = Modifier.padding(bottom = 12.dp)
            )
            Text(
                text = stringResource("copy_rules_open_trades_title"),
                color = forexColors.secondaryOnLight,
                style = forexTypography.caption2Regular12,
                modifier = Modifier.padding(bottom = 4.dp)
            )
            // The 55dp bottom padding makes the card taller. That also enlarges the height the
            // background image's height fraction is measured against.
            Text(
                text = openTrades.toString(),
                color = forexColors.primaryOnLight,
                style = forexTypography.title2Medium18,
                modifier = Modifier.padding(bottom = 55.dp)
            )
        }
    }
}
