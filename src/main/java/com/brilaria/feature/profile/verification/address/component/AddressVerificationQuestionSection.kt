/*
 * Renders a yes/no question as a title above a row of two answer pills, and reports the tapped
 * answer as a Boolean through onSelectAnswer. No selection state is kept here: the caller passes
 * the current answer back in as currentValue, and each pill compares it with true or false to
 * choose its border color through borderColor.
 */
package com.brilaria.feature.profile.verification.address.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.modifiers.noIndicationClickable
import com.brilaria.designsystem.theme.ForexTheme

/**
 * Stateless: currentValue true marks Yes, false marks No, and null (the default) leaves both pills
 * unmarked until the caller feeds back an answer.
 */
@Composable
internal fun AddressVerificationQuestionSection(
    modifier: Modifier = Modifier,
    title: UiText,
    onSelectAnswer: (Boolean) -> Unit,
    currentValue: Boolean? = null,
) = Column(
    modifier = modifier.fillMaxWidth(),
) {
    Text(
        text = title.asString(),
        style = ForexTheme.typography.body1Regular14.copy(
            color = ForexTheme.colors.primaryOnLight,
        ),
    )
    Spacer(modifier = Modifier.height(16.dp))
    // Both pills take weight(1f), so they split whatever width is left after the 8.dp spacer
    // equally. For example, a 328.dp row gives each pill 160.dp.
    Row(modifier = Modifier.fillMaxWidth()) {
        // The Yes pill always reports true and the No pill always reports false, whatever is
        // currently selected, so tapping the selected pill again sends the same value once more.
        ForexAddressSelectableAnswer(
            modifier = Modifier
                .weight(1f)
                .height(56.dp),
            text = stringResource("general_yes").asUiText,
            isSelected = currentValue == true,
            onSelected = { onSelectAnswer(true) },
        )
        Spacer(modifier = Modifier.width(8.dp))
        ForexAddressSelectableAnswer(
            modifier = Modifier
                .weight(1f)
                .height(56.dp),
            text = stringResource("general_no").asUiText,
            isSelected = currentValue == false,
            onSelected = { onSelectAnswer(false) },
        )
    }
}

/**
 * Draws one answer as a fixed-height rounded pill. Only its border color changes with isSelected,
 * and taps go through noIndicationClickable.
 */
@Composable
private fun ForexAddressSelectableAnswer(
    modifier: Modifier = Modifier,
    text: UiText,
    isSelected: Boolean = false,
    onSelected: () -> Unit = {},
) {
    val background = ForexTheme.colors.primarySurface
    val interactionSource = MutableInteractionSource()
    // The background and the border use the same 24.dp shape, so the 1.dp outline follows the
    // filled corners. The clickable is applied last and covers the whole pill.
    Box(
        modifier = modifier
            .background(
                color = background,
                shape = RoundedCornerShape(24.dp),
            )
            .border(
                width = 1.dp,
                color = borderColor(isSelected),
                shape = RoundedCornerShape(24.dp),
            )
            .noIndicationClickable(
                interactionSource = interactionSource,
                onClick = { onSelected() },
            ),
    ) {
        // The padding keeps the label off the rounded edges, and the label is centered within the
        // 56.dp height set by the caller.
        Text(
            modifier = Modifier
                .padding(
                    horizontal = 16.dp,
                    vertical = 10.dp,
                )
                .align(alignment = Alignment.Center),
            text = text.asString(),
            style = ForexTheme.typography.body1Medium14.copy(
                color = ForexTheme.colors.primaryOnLight,
            ),
        )
    }
}

// Highlights the selected answer with the primary color.
@Composable
private fun borderColor(selected: Boolean): Color =
    if (selected) ForexTheme.colors.primary else ForexTheme.colors.borderOnBackgroundPrimary

/**
 * With currentValue left as null, the preview shows both pills unselected.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewAddressVerificationQuestionSection() = AddressVerificationQuestionSection(
    title = UiText.DynamicString("Are you a residents of US or UK for tax purproses?"),
    onSelectAnswer = {},
)
