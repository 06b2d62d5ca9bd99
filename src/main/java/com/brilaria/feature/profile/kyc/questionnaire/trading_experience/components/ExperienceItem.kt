/*
 * Shows a two-choice question: a label above two equal-width tappable boxes, one for the positive
 * answer and one for the negative. The selection state lives with the caller and is passed in as a
 * nullable Boolean. Tapping a box reports true or false through onValueChange. The box whose
 * answer matches the current value gets an outline, so the caller must pass the new value back for
 * the outline to move.
 */
package com.brilaria.feature.profile.kyc.questionnaire.trading_experience.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brilaria.core.util.extension.conditional
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.theme.ForexTheme

/**
 * Holds no state of its own. A null value means nothing is chosen yet, so neither box is outlined.
 */
@Composable
fun ExperienceItem(
    modifier: Modifier = Modifier,
    text: UiText,
    positiveText: UiText,
    negativeText: UiText,
    value: Boolean? = null,
    onValueChange: (Boolean) -> Unit = {},
) {
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        Text(
            text = text.asString(),
            color = ForexTheme.colors.primaryOnLight,
            style = ForexTheme.typography.body1Regular14,
        )
        Spacer(modifier = Modifier.height(16.dp))
        Row(modifier = Modifier.fillMaxWidth()) {
            // With weight(1f) on both boxes, they split the row width left over after the 8dp
            // spacer into equal halves.
            Button(
                modifier = Modifier.weight(1f),
                text = positiveText,
                selected = value == true,
                onClick = { onValueChange(true) },
            )
            Spacer(modifier = Modifier.width(8.dp))
            Button(
                modifier = Modifier.weight(1f),
                text = negativeText,
                selected = value == false,
                onClick = { onValueChange(false) },
            )
        }
    }
}

@Composable
private fun Button(
    modifier: Modifier,
    text: UiText,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // One shape is shared so the background fill and the selection border have matching corners.
    val shape = RoundedCornerShape(16.dp)
    Box(
        modifier = modifier
            .height(56.dp)
            .background(color = ForexTheme.colors.primarySurface, shape = shape)
            // Selected buttons get a primary-coloured outline
            .conditional(selected) {
                border(width = 1.dp, color = ForexTheme.colors.primary, shape = shape)
            }
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text.asString(),
            color = ForexTheme.colors.primaryOnLight,
            style = ForexTheme.typography.body1Medium14,
        )
    }
}

@Composable
@Preview
private fun Preview() {
    ForexTheme {
    }
}
