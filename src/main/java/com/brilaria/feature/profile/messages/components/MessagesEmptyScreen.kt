/*
 * Shows a full-screen, centred placeholder for when there are no messages: an illustration, a
 * localized title and a centred localized subtitle stacked in one column. Two previews render it
 * inside the app theme, once in light mode and once in night mode.
 */
package com.brilaria.feature.profile.messages.components

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.R
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

@Composable
fun MessagesEmptyScreen() {
    // Fills the available space and centres its children both ways, so the group sits in the
    // middle of the screen with 16dp kept clear at the edges.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null content description marks the illustration as decorative, so accessibility
        // services skip it and read only the two texts.
        Image(
            painter = painterResource(R.drawable.ic_no_message),
            contentDescription = null
        )
        Text(
            text = stringResource("messages_no_messages_title"),
            modifier = Modifier
                .padding(8.dp),
            style = forexTypography.title1Medium28.copy(color = forexColors.primaryOnLight)
        )
        // Centre alignment keeps a subtitle that wraps onto several lines in line with the centred
        // column.
        Text(
            text = stringResource("messages_no_messages_subtitle"),
            style = forexTypography.body1Regular14.copy(color = forexColors.secondaryOnLight),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * The two annotations produce two previews of the same screen, the second in night mode, so both
 * colour schemes can be checked.
 */
@Preview(showBackground = true, showSystemUi = true)
@Preview(showBackground = true, showSystemUi = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
fun Preview1() {
    ForexTheme {
        MessagesEmptyScreen()
    }
}
