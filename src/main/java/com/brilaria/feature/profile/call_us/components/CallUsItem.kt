/*
 * Renders one expandable contact card for the call-us screen, with a flag, a title and a chevron
 * in a tappable header, and contact details underneath. CallUsItem holds no state: the caller owns
 * isExpanded and flips it from onClick, and the card redraws from that flag. When expanded,
 * Details draws a divider and four InfoRow lines. Phone, internet-call and email rows forward taps
 * to the caller's callbacks, while the working-hours row stays plain text.
 */
package com.brilaria.feature.profile.call_us.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.R
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.modifiers.noIndicationClickable
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

/**
 * Callers must wire onClick to toggle isExpanded themselves, because the defaults do nothing and
 * the card never expands without that.
 */
@Composable
fun CallUsItem(
    modifier: Modifier = Modifier,
    flagIcon: Int,
    title: UiText,
    workingHours: String,
    phoneNumber: String,
    email: String,
    isExpanded: Boolean = false,
    isSuggested: Boolean = false,
    onPhoneNumber: () -> Unit = {},
    onCallInternet: () -> Unit = {},
    onEmail: () -> Unit = {},
    onClick: () -> Unit = {},
) {
    // Clipping and drawing the background with the same 20dp shape keeps the divider and expanded
    // rows inside the rounded corners.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(forexColors.primarySurface, RoundedCornerShape(20.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only this header row reacts to taps, without a ripple, so taps on the expanded detail
        // rows do not collapse the card.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 56.dp)
                .padding(horizontal = 16.dp)
                .noIndicationClickable(onClick = { onClick() }),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(flagIcon),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .border(1.dp, forexColors.secondarySurface, CircleShape)
                    .background(Color.White, CircleShape)
            )
            // Weight 1f lets the title take the width the flag and chevron leave, which pushes the
            // chevron to the end of the row.
            Text(
                text = title.asString(),
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 12.dp),
                color = forexColors.primaryOnLight,
                style = forexTypography.subtitle1Regular16
            )
            // Suggested cards hide the chevron, but the header still calls onClick and isExpanded
            // still decides whether details show.
            if (!isSuggested) {
                // The angle animates toward 180 when expanded and back to 0 when collapsed, so the
                // down chevron turns to point up. A quick toggle retargets from the current angle
                // instead of jumping.
                val rotation by animateFloatAsState(if (isExpanded) 180f else 0f)
                Image(
                    painter = painterResource(R.drawable.ic_chevron_down_24),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .rotate(rotation),
                    colorFilter = ColorFilter.tint(forexColors.primary)
                )
            }
        }
        // Details enter and leave with the default expand and fade animation, driven only by
        // isExpanded.
        AnimatedVisibility(visible = isExpanded) {
            Details(
                workingHours,
                phoneNumber,
                email,
                onPhoneNumber,
                onCallInternet,
                onEmail
            )
        }
    }
}

/**
 * The divider and the padded column are emitted straight into the card's column, so they stack
 * below the header.
 */
@Composable
private fun Details(
    workingHours: String,
    phoneNumber: String,
    email: String,
    onPhoneNumber: () -> Unit = {},
    onCallInternet: () -> Unit = {},
    onEmail: () -> Unit = {},
) {
    HorizontalDivider(color = forexColors.dividerOnSurfacePrimary)
    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // No callback is passed here, so working hours show as plain, non-tappable text.
        InfoRow(stringResource("contact_placeholder_working_hours"), workingHours)
        InfoRow(stringResource("contact_placeholder_free_phone"), phoneNumber, onPhoneNumber)
        // This row's value is a localized call-to-action label rather than contact data.
        InfoRow(
            stringResource("contact_placeholder_internet_call"),
            stringResource("internet_call_now"),
            onCallInternet
        )
        InfoRow(stringResource("contact_placeholder_email"), email, onEmail)
    }
}

/**
 * A non-null onClick turns the value into a zero-padding TextButton in the secondary colour. A
 * null onClick leaves it as plain text at the row's end.
 */
@Composable
private fun InfoRow(
    text: String, value: String,
    onClick: (() -> Unit)? = null
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(36.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(end = 12.dp),
        )
        // TextButton returns Unit, so let yields a non-null result whenever onClick is set. The
        // elvis fallback therefore runs only when onClick is null.
        onClick?.let {
            TextButton(
                onClick = onClick,
                contentPadding = PaddingValues(0.dp)
            ) {
                Text(text = value, color = forexColors.secondary)
            }
        } ?: Text(text = value)
    }
}

@Preview
@Composable
private fun Preview() {
    ForexTheme(darkTheme = false) {
    }
}
