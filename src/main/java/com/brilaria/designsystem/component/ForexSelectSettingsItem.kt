/*
 * Draws a settings row with rounded corners and a surface background. On the left it shows an
 * optional icon and a label. On the right it shows the chosen value, or a dimmer placeholder when
 * the value is empty, followed by a chevron only when the row is clickable. The one public
 * composable takes all content as parameters, keeps no state of its own and reports taps through
 * onSelect. The private previews render the row in light and dark themes across combinations of
 * value, placeholder, icon and clickability, and with a callout tooltip stacked over it.
 */
package com.brilaria.designsystem.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.R
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

/**
 * The label and placeholder are UiText and are resolved with asString() during composition, while
 * value is a plain String whose emptiness alone picks what the right side shows. Passing clickable
 * = false both disables the click handler and hides the chevron, so onSelect is never called from
 * this row in that state.
 */
@Composable
fun ForexSelectSettingsItem(
    modifier: Modifier = Modifier,
    text: UiText = UiText.Empty,
    placeholder: UiText = UiText.Empty,
    @DrawableRes
    icon: Int? = null,
    value: String = "",
    clickable: Boolean = true,
    onSelect: () -> Unit = {}
) {
    // Modifier order matters here: clip comes before background so the fill follows the 20dp
    // corners, and before clickable so the press indication is clipped too. heightIn(min = 56.dp)
    // lets the row grow past 56dp when the text wraps. SpaceBetween pushes the label group and the
    // value group to opposite edges.
    Row(
        modifier = modifier
            .heightIn(min = 56.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(ForexTheme.colors.primarySurface)
            .clickable(enabled = clickable, onClick = onSelect),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // A Row measures unweighted children first, so the value-and-chevron group gets its width
        // before this group. weight(1f, false) then caps the label group at the leftover width
        // without stretching it when its content is shorter.
        Row(
            modifier = Modifier
                .weight(1f, false)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The 8dp spacer is added only together with the icon, so a row without an icon has no
            // leading gap before the label.
            if (icon != null) {
                Image(
                    painter = painterResource(id = icon),
                    contentDescription = null
                )
                Spacer(modifier = Modifier.width(8.dp))
            }
            Text(
                text = text.asString(),
                style = forexTypography.subtitle2Medium14,
                color = forexColors.primaryOnLight
            )
        }
        Row(
            modifier = Modifier.padding(end = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.End
        ) {
            // Only a zero-length value selects the placeholder; a value made of spaces counts as
            // present and is drawn as the value. The placeholder uses secondaryOnLight to set it
            // apart from a real value.
            if (value.isEmpty()) {
                Text(
                    modifier = Modifier.padding(end = 4.dp),
                    text = placeholder.asString(),
                    style = forexTypography.subtitle2Medium14,
                    color = forexColors.secondaryOnLight
                )
            } else {
                // Both branches keep the same 4dp end padding, so the text sits at the same
                // distance from the chevron whichever branch is taken.
                Text(
                    modifier = Modifier.padding(end = 4.dp),
                    text = value,
                    style = forexTypography.subtitle2Medium14,
                    color = forexColors.primaryOnLight
                )
            }
            // The chevron follows the same flag that enables the click handler above, so a row
            // with no chevron also ignores taps.
            if (clickable) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_chevron_24),
                    contentDescription = null,
                    tint = forexColors.primaryOnLight
                )
            }
        }
    }
}

/**
 * Covers five cases in order: clickable with a value, the same row made non-clickable (no
 * chevron), a value without a placeholder, neither value nor placeholder, and the icon variant.
 */
@Preview
@Composable
private fun Preview() {
    ForexTheme {
        Column {
            ForexSelectSettingsItem(
                text = UiText.StringResource(R.string.trending_word_mute_duration),
                placeholder = UiText.StringResource(R.string.trending_word_mute_duration),
                value = "2 hours"
            )
            Spacer(modifier = Modifier.height(8.dp))
            ForexSelectSettingsItem(
                text = UiText.StringResource(R.string.trending_word_mute_duration),
                placeholder = UiText.StringResource(R.string.trending_word_mute_duration),
                value = "2 hours",
                clickable = false
            )
            Spacer(modifier = Modifier.height(8.dp))
            ForexSelectSettingsItem(
                text = UiText.StringResource(R.string.trending_word_mute_duration),
                value = "2 hours"
            )
            Spacer(modifier = Modifier.height(8.dp))
            ForexSelectSettingsItem(
                text = UiText.StringResource(R.string.trending_word_mute_duration)
            )
            Spacer(modifier = Modifier.height(8.dp))
            ForexSelectSettingsItem(
                icon = R.drawable.ic_instr_apple,
                text = UiText.StringResource(R.string.trending_word_mute_duration)
            )
        }
    }
}

/**
 * Passes true to ForexTheme and repeats three of the light cases: clickable, non-clickable and the
 * icon variant.
 */
@Preview
@Composable
private fun PreviewDark() {
    ForexTheme(true) {
        Column {
            ForexSelectSettingsItem(
                text = UiText.StringResource(R.string.trending_word_mute_duration),
                placeholder = UiText.StringResource(R.string.trending_word_mute_duration),
                value = "2 hours"
            )
            Spacer(modifier = Modifier.height(8.dp))
            ForexSelectSettingsItem(
                text = UiText.StringResource(R.string.trending_word_mute_duration),
                placeholder = UiText.StringResource(R.string.trending_word_mute_duration),
                value = "2 hours",
                clickable = false
            )
            Spacer(modifier = Modifier.height(8.dp))
            ForexSelectSettingsItem(
                icon = R.drawable.ic_instr_apple,
                text = UiText.StringResource(R.string.trending_word_mute_duration)
            )
        }
    }
}

/**
 * The Box stacks ForexCalloutTooltip over the row in the same bounds, with canShowTooltip forced
 * to true so the callout is always drawn in the preview.
 */
@Preview
@Composable
private fun PreviewTooltip() {
    ForexTheme {
        Box(modifier = Modifier.padding(8.dp)) {
            ForexSelectSettingsItem(
                text = UiText.StringResource(R.string.trending_word_mute_duration),
                placeholder = UiText.StringResource(R.string.trending_word_mute_duration),
                value = "2 hours"
            )
            ForexCalloutTooltip(
                anchorVerticalOffset = Offset(1f, 0f),
                canShowTooltip = true,
            ) {
                BaseCalloutTooltip(
                    text = "Mark as not interested",
                    body = "Show fewer posts from trends like this.",
                    onClose = {}
                )
            }
        }
    }
}

/**
 * Same tooltip layout as the light tooltip preview, drawn under ForexTheme(true).
 */
@Preview
@Composable
private fun PreviewTooltipDark() {
    ForexTheme(true) {
        Box(modifier = Modifier.padding(8.dp)) {
            ForexSelectSettingsItem(
                text = UiText.StringResource(R.string.trending_word_mute_duration),
                placeholder = UiText.StringResource(R.string.trending_word_mute_duration),
                value = "2 hours"
            )
            ForexCalloutTooltip(
                anchorVerticalOffset = Offset(1f, 0f),
                canShowTooltip = true,
            ) {
                BaseCalloutTooltip(
                    text = "Mark as not interested",
                    body = "Show fewer posts from trends like this.",
                    onClose = {}
                )
            }
        }
    }
}
