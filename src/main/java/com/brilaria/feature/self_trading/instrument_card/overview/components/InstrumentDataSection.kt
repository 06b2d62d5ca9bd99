/*
 * Draws a titled, rounded card that other overview sections fill with their own content. The
 * caller passes a title, an optional show-all handler and a ColumnScope content lambda. The title
 * row is laid out first, and the content follows in the same column, so the content can use
 * ColumnScope modifiers.
 */
package com.brilaria.feature.self_trading.instrument_card.overview.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.component.buttons.ForexTertiaryButton
import com.brilaria.designsystem.getAsUiText
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

/**
 * A card of the instrument overview: a title row, with "Show all" when [onShowAllClick] is given,
 * over [content].
 */
@Composable
internal fun InstrumentDataSection(
    modifier: Modifier = Modifier,
    title: String,
    onShowAllClick: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The caller's modifier comes first in the chain, so whatever it sets applies outside the full
    // width, the background and the 16dp inner padding; the background is set before the padding,
    // so its colour covers the padded area.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = forexColors.primarySurface, shape = RoundedCornerShape(20.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The bottom padding keeps a 16dp gap between the title row and the content.
        Row(
            modifier = Modifier.padding(bottom = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = title,
                style = forexTypography.title3SemiBold16.copy(color = forexColors.primaryOnLight),
            )
            // The weighted spacer takes all the leftover width, so the button sits at the row's
            // end even when the title is short.
            Spacer(modifier = Modifier.weight(1f))
            // A null handler leaves the button out entirely rather than showing it disabled.
            if (onShowAllClick != null) {
                ForexTertiaryButton(
                    text = stringResource("market_info_show_all").getAsUiText(),
                    onClick = onShowAllClick,
                )
            }
        }
        // The content runs inside this Column, so its children stack under the title row with Top
        // arrangement and Start alignment.
        content()
    }
}
