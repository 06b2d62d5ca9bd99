/*
 * Adds the favourite-instruments section to a lazy list, starting with a bold header row. It then
 * shows ten shimmer placeholders while loading, or an empty-state message when there are no
 * instruments, followed by one row per instrument. The caller supplies the loading state and the
 * data, and receives taps through openInstrument. Rows are keyed by instrument name so animateItem
 * can animate them when the list changes. The preview places an empty section and a three-item
 * section in one LazyColumn.
 */
package com.brilaria.feature.self_trading.home.component

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.util.itemsSafe
import com.brilaria.feature.self_trading.shared_data.components.instruments.INSTRUMENT_LIST_ITEM_NAME_COLOR
import com.brilaria.feature.self_trading.shared_data.components.instruments.InstrumentListItem
import com.brilaria.feature.self_trading.shared_data.components.instruments.InstrumentListItemShimmer
import com.brilaria.feature.self_trading.shared_data.components.instruments.model.InstrumentItem
import com.brilaria.core.domain.instruments.model.FavoriteCategory
import com.brilaria.core.domain.instruments.model.Instrument
import com.brilaria.core.domain.instruments.model.InstrumentIcons
import com.brilaria.feature.self_trading.shared_data.components.instruments.model.MarketTradeDirection

fun LazyListScope.homeFavouriteInstrumentsItems(
    isLoading: Boolean,
    instruments: List<InstrumentItem>,
    openInstrument: (InstrumentItem) -> Unit
) {
    item {
        Text(
            text = stringResource(Res.string.favourite_instruments),
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                color = INSTRUMENT_LIST_ITEM_NAME_COLOR
            ),
            modifier = Modifier.padding(16.dp)
        )
    }

    // The loading and empty branches only add placeholder content. The instrument rows below are
    // emitted in every case, so a non-empty list passed with isLoading true appears after the ten
    // shimmers.
    if (isLoading) {
        items(10) { _ -> InstrumentListItemShimmer() }
    } else if (instruments.isEmpty()) {
        item {
            EmptyItemsMessage(text = stringResource(Res.string.no_favourite_instruments_message))
        }
    }

    // Each row's key is its name, and keys in a lazy list must be unique, so two instruments with
    // the same name would collide. With distinct names, the key keeps each row's state and
    // animation tied to that instrument across updates.
    itemsSafe(items = instruments, key = { it.name }, source = "homeFavouriteInstrumentsItems") {
        // Every favourite row is shown with the BUY trade direction, and the same openInstrument
        // callback receives whichever item was tapped.
        InstrumentListItem(
            modifier = Modifier
                .animateItem()
                .padding(start = 20.dp, end = 20.dp, bottom = 8.dp),
            item = it,
            tradeDirection = MarketTradeDirection.BUY,
            onOpenInstrument = openInstrument
        )
    }
}

@Preview
@Composable
private fun Preview() {
    ForexTheme {
        LazyColumn {
            homeFavouriteInstrumentsItems(
                isLoading = false,
                instruments = emptyList(),
                openInstrument = {}
            )

            // Calling the extension twice in one LazyColumn adds two header rows. The names 1, 2
            // and 3 give the rows the distinct keys they need.
            homeFavouriteInstrumentsItems(
                isLoading = false,
                instruments = listOf(
                    InstrumentItem(name = "1", instrument = Instrument(name = "1"), icons = InstrumentIcons(), isFavorite = true, category = FavoriteCategory),
                    InstrumentItem(name = "2", instrument = Instrument(name = "2"), icons = InstrumentIcons(), isFavorite = true, category = FavoriteCategory),
                    InstrumentItem(name = "3", instrument = Instrument(name = "3"), icons = InstrumentIcons(), isFavorite = true, category = FavoriteCategory)
                ),
                openInstrument = {}
            )
        }
    }
}
