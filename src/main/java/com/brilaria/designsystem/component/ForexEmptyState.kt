/*
 * Shows an empty state as a column of centered items: a decorative image, a themed title, a
 * description resolved from UiText, and then any content the caller supplies. The preview wraps it
 * in ForexTheme with a sample button in the bottom slot.
 */
package com.brilaria.designsystem.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.R
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.theme.ForexTheme

/**
 * image is a drawable resource id handed to painterResource; bottomContent defaults to an empty
 * lambda, so nothing is drawn under the description unless the caller supplies it.
 */
@Composable
fun ForexEmptyState(
    modifier: Modifier = Modifier,
    image: Int,
    titleEmptyState: String,
    descriptionEmptyState: UiText,
    bottomContent: @Composable () -> Unit = {},
    titleModifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription makes accessibility services treat the image as decorative.
        Image(
            painter = painterResource(image),
            contentDescription = null,
        )
        Text(
            text = titleEmptyState,
            modifier = titleModifier,
            color = ForexTheme.colors.primaryOnLight,
            textAlign = TextAlign.Center,
            style = ForexTheme.typography.title1Medium28,
        )
        // The padding is chained after textModifier, so the 8dp gap above the description is
        // always added to whatever the caller passes.
        Text(
            text = descriptionEmptyState.asString(),
            modifier = textModifier.padding(top = 8.dp),
            color = ForexTheme.colors.secondaryOnLight,
            textAlign = TextAlign.Center,
            style = ForexTheme.typography.body1Regular14,
        )
        // The slot comes last, so caller actions sit below the text and are centered by the
        // column.
        bottomContent()
    }
}

@Composable
@ForexPreviews
fun ForexEmptyStatePreview() {
    ForexTheme {
        ForexEmptyState(
            image = R.drawable.img_empty_state_archive,
            titleEmptyState = "No failed translations",
            descriptionEmptyState =
                UiText.StringResource(R.string.error_empty_state_description),
            bottomContent = {
                Button(onClick = {}) {
                    Text(text = "Button")
                }
            },
        )
    }
}
