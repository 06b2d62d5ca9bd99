package com.brilaria.feature.profile.privacy_security

import androidx.compose.foundation.Image
import com.brilaria.designsystem.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.component.ForexSwitch
import com.brilaria.designsystem.theme.ForexTheme

/**
 * Resolves the UiText description with asString() and wraps it as an AnnotatedString with no
 * styling, then hands everything to the AnnotatedString overload; a null description stays null,
 * so the divider and description are left out there too.
 */
@Composable
fun PrivacySecurityCheckableSection(
    modifier: Modifier = Modifier,
    title: UiText,
    description: UiText? = null,
    onCheckedChange: (newValue: Boolean) -> Unit = {},
    isEnabled: Boolean = true,
    isChecked: Boolean,
    icon: Int /*Should be DrawableRes*/,
) {
    PrivacySecurityCheckableSection(
        modifier = modifier,
        title = title,
        description = description?.let { buildAnnotatedString { append(it.asString()) } },
        onCheckedChange = onCheckedChange,
        isEnabled = isEnabled,
        isChecked = isChecked,
        icon = icon,
    )
}

/**
 * Draws the section as a rounded card with a top row of icon, title and switch, and an optional
 * description below. It holds no state of its own: the switch shows only the caller's isChecked,
 * and the callback receives the requested new value.
 */
@Composable
fun PrivacySecurityCheckableSection(
    modifier: Modifier = Modifier,
    title: UiText,
    description: AnnotatedString? = null,
    onCheckedChange: (newValue: Boolean) -> Unit = {},
    isEnabled: Boolean = true,
    isChecked: Boolean,
    icon: Int /*Should be DrawableRes*/,
) {
    // The background is applied before the padding, so the colour and 20dp corners cover the
    // padded area, and the 16dp inset applies only to the content.
    Box(
        modifier = modifier
            .background(
                color = ForexTheme.colors.primarySurface,
                shape = RoundedCornerShape(20.dp)
            )
            .padding(16.dp)
    ) {
        Column {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon is decorative, so it has no content description, and the tint replaces
                // the drawable's own colours with primaryOnLight; icon must be a drawable resource
                // id for painterResource.
                Image(
                    painter = painterResource(
                        id = icon
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 16.dp),
                    colorFilter = ColorFilter.tint(color = ForexTheme.colors.primaryOnLight)
                )
                // weight(1f) makes the title take whatever width the icon, spacer and switch
                // leave, which keeps the switch at the right edge even with a long title.
                Text(
                    text = title.asString(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    style = ForexTheme.typography.subtitle2Medium14.copy(
                        color = ForexTheme.colors.primaryOnLight,
                    ),
                )
                Spacer(modifier = Modifier.width(16.dp))
                // isEnabled controls only this switch; the icon and title are drawn the same way
                // whether it is enabled or not.
                ForexSwitch(
                    modifier = Modifier
                        .height(32.dp),
                    checked = isChecked,
                    enabled = isEnabled,
                    onCheckedChange = onCheckedChange
                )
            }
            // With a null description, only the top row is drawn.
            description?.let {
                // The vertical padding puts 16dp between the row and the divider, and 16dp between
                // the divider and the description text.
                HorizontalDivider(
                    Modifier
                        .padding(vertical = 16.dp),
                    color = ForexTheme.colors.dividerOnSurfacePrimary
                )
                Text(
                    text = it,
                    style = ForexTheme.typography.caption2Regular12.copy(
                        color = ForexTheme.colors.secondaryOnLight,
                    ),
                )
            }
        }
    }
}

/**
 * Goes through the UiText overload, with the switch unchecked, enabled by default, and a no-op
 * callback.
 */
@Preview
@Composable
private fun PrivacySecurityCheckableSectionPreview() {
    ForexTheme {
        PrivacySecurityCheckableSection(
            title = UiText.DynamicString("Some title"),
            icon = R.drawable.ic_profile_security,
            description = UiText.DynamicString("Some description"),
            isChecked = false,
        )
    }
}
