/*
 * Draws one row of a profile options list: a full-width clickable surface whose corner rounding
 * depends on the item's place in a group, holding a leading icon with an optional dot, a label,
 * and a trailing chevron for every item except log out. A numeric badge is laid over the row
 * inside an outer Box and placed by a fixed start padding chosen from the length of the displayed
 * count. Callers pass both the count and its display string. The count decides whether the badge
 * appears, and the string decides its text and offset. Two previews render the card in light and
 * dark themes.
 */
package com.brilaria.feature.profile.profile_screen.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.R
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.designsystem.util.forexClickable
import com.brilaria.feature.profile.profile_screen.model.ProfileItem
import com.brilaria.feature.profile.profile_screen.model.ProfileItem.OptionPosition

@Composable
fun ProfileOptionCard(
    modifier: Modifier = Modifier,
    optionName: UiText,
    iconDrawable: Int,
    itemPosition: ProfileItem.OptionPosition = ProfileItem.OptionPosition.DEFAULT,
    onClick: () -> Unit = {},
    isActionRequired: Boolean,
    messageCount: Int,
    messageDisplayCount: String,
    isLogOut: Boolean
) {
    // Log-out items use the danger color for both the icon and the label, so one value keeps the
    // two matched.
    val itemContentColor =
        if (isLogOut) forexColors.dangerousPrimaryButtonDefault else forexColors.primaryOnLight

    // The outer Box lets the badge be drawn on top of the row instead of beside it. The row is
    // declared first, so the badge paints over it.
    Box(
        modifier
            .fillMaxWidth()
    ) {
        // FIRST rounds only the top corners, LAST only the bottom, SINGLE all four and DEFAULT
        // none, so cards stacked in that order form one rounded block.
        val shape = when (itemPosition) {
            OptionPosition.FIRST -> RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
            OptionPosition.LAST -> RoundedCornerShape(bottomEnd = 20.dp, bottomStart = 20.dp)
            OptionPosition.DEFAULT -> RectangleShape
            OptionPosition.SINGLE -> RoundedCornerShape(20.dp)
        }

        // Clip comes before background and clickable, so both the fill and the pressed color stay
        // inside the rounded shape.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(shape)
                .background(forexColors.primarySurface)
                .forexClickable(
                    colorPressed = forexColors.primaryBackground,
                    onClick = onClick
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier
                    .padding(start = 16.dp, top = 12.dp, bottom = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box() {
                    Icon(
                        painter = painterResource(iconDrawable),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = itemContentColor
                    )
                    // The dot is aligned to the top end of the icon's Box, so it overlaps the
                    // corner of the 24dp icon.
                    if (isActionRequired) {
                        Box(
                            modifier = Modifier
                                .size(6.dp)
                                .align(Alignment.TopEnd)
                                .background(
                                    color = forexColors.secondary,
                                    shape = CircleShape
                                )
                        )
                    }
                }
            }
            // weight(1f) gives the label all remaining width, which pushes the chevron to the end
            // of the row.
            Text(
                text = optionName.asString(),
                modifier = Modifier
                    .padding(start = 12.dp)
                    .weight(1f),
                color = itemContentColor,
                style = forexTypography.subtitle2Medium14
            )
            if (isLogOut.not()) {
                Icon(
                    painter = painterResource(R.drawable.v2_ic_chevron_right),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 12.dp),
                    tint = forexColors.tertiaryOnLight
                )
            }
        }

        // The badge shows only for a positive count. Zero or a negative value hides it even when
        // messageDisplayCount is not empty.
        if (messageCount > 0) {
            // The offset depends on the display string's length, not the numeric count. For
            // example, "999" has length 3 and gives 23.dp, while "3" falls to 29.dp.
            val messageCounterStartPadding = getMessageCounterStartPadding(messageDisplayCount.length)
            // The minimum width together with the fixed 14dp height keeps a one-digit badge
            // circular, while longer text stretches it into a pill.
            Box(
                modifier = Modifier
                    .padding(start = messageCounterStartPadding, top = 9.5.dp)
                    .defaultMinSize(minWidth = 14.dp)
                    .height(14.dp)
                    .background(
                        color = forexColors.secondary,
                        shape = CircleShape
                    )
            ) {
                Text(
                    text = messageDisplayCount,
                    modifier = Modifier
                        .padding(horizontal =  3.dp, vertical = 1.5.dp)
                        .align(Alignment.Center),
                    color = forexColors.primaryOnDark,
                    style = forexTypography.overlineMedium10
                )
            }
        }
    }
}

// Start offset of the message badge, chosen by the length of the shown count.
@Composable
private fun getMessageCounterStartPadding(messageCount: Int) = when (messageCount) {
    // The value received is the text length. Each extra character moves the badge 3dp toward the
    // start (29, 26, 23), and any length other than 2 or 3, including 0 or 4 and more, uses 29dp.
    2 -> 26.dp
    3 -> 23.dp
    else -> 29.dp
}

@Preview
@Composable
private fun ProfileOptionPreview() {
    ForexTheme {
        // A three-character count exercises the 23dp offset while the action dot is also shown.
        ProfileOptionCard(
            optionName = UiText.DynamicString("Identity check"),
            iconDrawable = R.drawable.v2_ic_chevron_right,
            itemPosition = ProfileItem.OptionPosition.FIRST,
            isActionRequired = true,
            messageCount = 999,
            messageDisplayCount = "999",
            isLogOut = false
        )
    }
}

@Preview
@Composable
private fun ProfileOptionPreviewDark() {
    ForexTheme(darkTheme = true) {
        // A one-digit count exercises the fallback 29dp offset under the dark theme.
        ProfileOptionCard(
            optionName = UiText.DynamicString("Identity check"),
            iconDrawable = R.drawable.v2_ic_chevron_right,
            itemPosition = ProfileItem.OptionPosition.FIRST,
            isActionRequired = true,
            messageCount = 3,
            messageDisplayCount = "3",
            isLogOut = false
        )
    }
}
