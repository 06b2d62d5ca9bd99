/*
 * Draws a rounded stat card with a caption title above a value line, where the value's text and
 * color both come from the card type and the integer tag. getCardTypeText formats the tag and
 * getCardColor picks its color, and both use the same sign rule for gains so text and color stay
 * in step. A preview shows one card of each type side by side.
 */
package com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.accounts.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.theme.ForexTheme

@Composable
fun OtherAccountStatsCard(
    modifier: Modifier = Modifier,
    title: UiText,
    tag: Int,
    cardType: CardType
) {
    // The caller's modifier is applied before the background, fixed 98dp width, 56dp minimum
    // height and padding, so the padding sits inside the rounded background.
    Column(
        modifier = modifier
            .background(color = ForexTheme.colors.secondarySurface, shape = RoundedCornerShape(20.dp))
            .width(98.dp)
            .heightIn(min = 56.dp)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title.asString(),
            color = ForexTheme.colors.secondaryOnLight,
            style = ForexTheme.typography.caption2Regular12,
            modifier = Modifier.padding(bottom = 8.dp)
        )
        // The formatted value is wrapped in a DynamicString and then resolved with asString().
        Text(
            text = UiText.DynamicString(getCardTypeText(cardType = cardType, tag)).asString(),
            color = getCardColor(cardType = cardType, tag),
            style = ForexTheme.typography.subtitle2Medium14
        )
    }
}

/**
 * For example, GAIN with 9 gives "+9%", FOLLOWERS with 52 gives "52" and ACCOUNT_AGE with 19 gives
 * "19 days", where the "days" suffix is a fixed English literal. The when has no else branch, so a
 * new CardType value needs a branch here.
 */
fun getCardTypeText(cardType: CardType, tagValue: Int): String {
    return when (cardType) {
        CardType.GAIN -> tagValue.getGainString()
        CardType.FOLLOWERS -> tagValue.toString()
        CardType.ACCOUNT_AGE -> "$tagValue days"
    }
}

/**
 * Zero counts as non-negative, so 0 gives "+0%". A negative value already carries its minus sign,
 * so -3 gives "-3%".
 */
private fun Int.getGainString(): String {
    return if (this >= 0) {
        "+$this%"
    } else {
        "$this%"
    }
}

/**
 * This function is Composable because it reads ForexTheme colors. A gain of zero or more uses the
 * normal text color and a negative gain uses the danger color, which matches the plus-sign rule in
 * getGainString.
 */
@Composable
fun getCardColor(cardType: CardType, tagValue: Int): Color {
    return when (cardType) {
        CardType.GAIN -> if (tagValue >= 0) {
            ForexTheme.colors.primaryOnLight
        } else ForexTheme.colors.dangerousPrimaryButtonDefault

        CardType.FOLLOWERS, CardType.ACCOUNT_AGE -> ForexTheme.colors.primaryOnLight
    }
}

@Preview
@Composable
private fun ActiveAccountStatsCardPreview() {
    ForexTheme(darkTheme = false) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(ForexTheme.colors.basePrimarySurface)
                .padding(64.dp)
        ) {
            Text(
                text = "OtherAccountStatsCard",
                color = ForexTheme.colors.primaryOnLight,
                style = ForexTheme.typography.overlineMedium10,
                modifier = Modifier.padding(bottom = 12.dp)
            )
            // Each card gets weight(1f), so the three cards share the row width with 12dp gaps
            // between them.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                OtherAccountStatsCard(
                    modifier = Modifier.weight(1f),
                    title = UiText.DynamicString("Gain"),
                    tag = 9,
                    cardType = CardType.GAIN
                )
                OtherAccountStatsCard(
                    modifier = Modifier.weight(1f),
                    title = UiText.DynamicString("Followers"),
                    tag = 52,
                    cardType = CardType.FOLLOWERS
                )
                OtherAccountStatsCard(
                    modifier = Modifier.weight(1f),
                    title = UiText.DynamicString("Account age"),
                    tag = 19,
                    cardType = CardType.ACCOUNT_AGE
                )
            }
        }
    }
}
