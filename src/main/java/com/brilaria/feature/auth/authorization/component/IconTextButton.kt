/*
 * Draws a full-width secondary-variant ForexButton whose content is a start-aligned row holding a
 * drawable icon and then a text label, and passes clicks to the caller's callback.
 */
package com.brilaria.feature.auth.authorization.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.component.buttons.model.ColorVariant
import com.brilaria.designsystem.theme.ForexTheme

/**
 * onClick defaults to an empty lambda, so the button can be placed without an action; fillMaxWidth
 * is appended after whatever the caller's modifier already holds.
 */
@Composable
fun IconTextButton(modifier: Modifier = Modifier, @DrawableRes icon: Int, text: UiText, onClick: () -> Unit = {}) {
    ForexButton(
        modifier = modifier.fillMaxWidth(),
        content = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // A null contentDescription marks the icon as decorative for accessibility,
                // leaving the label to describe the button; the 12.dp end padding separates it
                // from the text.
                Image(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 12.dp),
                )

                // The UiText is resolved through asString while composing, and its colour and
                // style are set explicitly from ForexTheme.
                Text(
                    text = text.asString(),
                    style = ForexTheme.typography.buttonLargeMedium14,
                    color = ForexTheme.colors.primaryOnLight
                )
            }
        },
        colorVariant = ColorVariant.SECONDARY,
        onClick = onClick
    )
}
