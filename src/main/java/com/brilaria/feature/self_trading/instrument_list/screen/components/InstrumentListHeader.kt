/*
 * Draws the instrument list header row: a caption title at the start and, at the end, a clickable
 * group showing the selected market trade direction with a switch icon. The header holds no state,
 * so a tap only calls the supplied callback, and the caller must pass a new direction for the
 * label to change.
 */
package com.brilaria.feature.self_trading.instrument_list.screen.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.R
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.designsystem.util.forexClickable
import com.brilaria.feature.self_trading.shared_data.components.instruments.model.MarketTradeDirection

/**
 * The title default is looked up through the localization helper during composition. The toggle
 * callback defaults to a no-op, which leaves the group clickable but with no effect.
 */
@Composable
fun InstrumentListHeader(
    title: String = stringResource("search_instrument_title"),
    padding: PaddingValues = PaddingValues(horizontal = 32.dp),
    selectedMarketTradeDirection: MarketTradeDirection,
    onMarketTradeDirectionToggle: () -> Unit = {}
) {
    // SpaceBetween puts the title at the start and the direction group at the end, with all free
    // width between them.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(padding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = title,
            style = forexTypography.caption2Medium12.copy(color = forexColors.secondaryOnLight)
        )

        // The clip comes before forexClickable, so whatever that modifier draws for the pressed
        // state stays within the 8dp rounded corners.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .forexClickable(
                    colorPressed = forexColors.primaryBackground.copy(alpha = 0.5f),
                    onClick = onMarketTradeDirectionToggle
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The direction's title is uppercased and passed as the single format argument of the
            // localized price string.
            Text(
                text = stringResource(
                    "instrument_list_header_price_fmt_android",
                    arrayOf(selectedMarketTradeDirection.title.uppercase())
                ),
                style = forexTypography.caption2Medium12.copy(
                    color = forexColors.secondaryOnLight
                )
            )
            Spacer(modifier = Modifier.width(4.dp))
            // The icon has no content description because the text beside it already names the
            // clickable group.
            Icon(
                painter = painterResource(R.drawable.ic_switch),
                contentDescription = null,
                tint = forexColors.primaryOnLight
            )
        }
    }
}
