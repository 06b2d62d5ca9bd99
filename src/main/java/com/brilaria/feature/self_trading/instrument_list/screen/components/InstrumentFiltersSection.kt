/*
 * Renders the horizontal row of instrument category chips, or a row of shimmering placeholder
 * blocks while loading. Once loaded, a chip click first logs an analytics event chosen from the
 * clicked category, then passes that category to the caller's callback. The caller owns both the
 * selection and the scroll position: the selected chip is found by equality with selectedFilter,
 * and filtersScrollState is attached only to the loaded row.
 */
package com.brilaria.feature.self_trading.instrument_list.screen.components

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.brilaria.analytics.analytics.interactors.trading.events.TradingSelectAgricultureGroupEvent
import com.brilaria.analytics.analytics.interactors.trading.events.TradingSelectCryptoGroupEvent
import com.brilaria.analytics.analytics.interactors.trading.events.TradingSelectEUStocksGroupEvent
import com.brilaria.analytics.analytics.interactors.trading.events.TradingSelectEnergyFuturesGroupEvent
import com.brilaria.analytics.analytics.interactors.trading.events.TradingSelectEnergyGroupEvent
import com.brilaria.analytics.analytics.interactors.trading.events.TradingSelectEnergySpotGroupEvent
import com.brilaria.analytics.analytics.interactors.trading.events.TradingSelectExoticGroupEvent
import com.brilaria.analytics.analytics.interactors.trading.events.TradingSelectFavouritesGroupEvent
import com.brilaria.analytics.analytics.interactors.trading.events.TradingSelectIndicesGroupEvent
import com.brilaria.analytics.analytics.interactors.trading.events.TradingSelectMajorsGroupEvent
import com.brilaria.analytics.analytics.interactors.trading.events.TradingSelectMetalsGroupEvent
import com.brilaria.analytics.analytics.interactors.trading.events.TradingSelectMetalsSpotGroupEvent
import com.brilaria.analytics.analytics.interactors.trading.events.TradingSelectUSStocksGroupEvent
import com.brilaria.common.analytics.AnalyticsEventSender
import com.brilaria.common.analytics.composition_local.LocalAnalyticsEventSender
import com.brilaria.common.analytics.model.FirebaseAnalyticsEvent
import com.brilaria.core.domain.instruments.model.FavoriteCategory
import com.brilaria.core.domain.instruments.model.InstrumentCategory
import com.brilaria.core.domain.instruments.model.SectionCategory
import com.brilaria.feature.self_trading.instrument_list.model.groupName
import com.brilaria.designsystem.component.shimmer.ShimmerElement
import com.brilaria.designsystem.component.shimmer.forexShimmer
import com.brilaria.designsystem.theme.forexColors

@Composable
fun InstrumentFiltersSection(
    selectedFilter: InstrumentCategory?,
    allFilters: List<InstrumentCategory>,
    isLoading: Boolean,
    filtersScrollState: LazyListState,
    onFilterSelected: (InstrumentCategory) -> Unit = {},
) {
    // Read here during composition because a composition local cannot be read from inside the
    // onClick lambda; the click handlers close over this value.
    val eventSender = LocalAnalyticsEventSender.current

    // While loading, allFilters and selectedFilter are ignored and the caller's filtersScrollState
    // is not attached to anything.
    if (isLoading) {
        Row(
            modifier =
                Modifier
                    .heightIn(min = 40.dp)
                    .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The spacers are children of the row, so spacedBy(4.dp) also puts a 4dp gap after
            // this one, and the first block starts 20dp from the edge.
            Spacer(modifier = Modifier.width(16.dp))
            // Always eight blocks, however many filters later arrive; with the spacers the row
            // totals 16+8×80+16 plus 9 gaps of 4dp, which is 708dp and needs the horizontal
            // scroll.
            repeat(8) {
                // The background is drawn with the 24dp rounded shape, which on a 40dp-high block
                // gives a pill outline; forexShimmer comes after it in the modifier chain.
                ShimmerElement(
                    modifier =
                        Modifier
                            .height(40.dp)
                            .width(80.dp)
                            .background(
                                color = forexColors.pressedOnSurface,
                                shape = RoundedCornerShape(24.dp),
                            )
                            .forexShimmer(),
                )
            }
            Spacer(modifier = Modifier.width(16.dp))
        }
    } else {
        // contentPadding insets the first and last chips by 16dp, and the inset scrolls with the
        // content rather than staying fixed.
        LazyRow(
            modifier = Modifier.heightIn(min = 40.dp),
            state = filtersScrollState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // No key is given, so items are tracked by position. At most one chip is marked
            // selected when the categories are distinct, and none when selectedFilter is null.
            items(allFilters) { filter ->
                FilterChip(
                    label = filter.groupName,
                    isSelected = selectedFilter == filter,
                    onClick = {
                        eventSender.logOnFilterClickEvent(filter)
                        onFilterSelected(filter)
                    },
                )
            }
        }
    }
}

// Sections without a matching analytics event are not logged.
private fun AnalyticsEventSender.logOnFilterClickEvent(filter: InstrumentCategory) {
    // Because this when is an expression with no else branch, these two branches must cover every
    // InstrumentCategory, so a new kind of category fails to compile here until it gets a branch.
    val event: FirebaseAnalyticsEvent? =
        when (filter) {
            FavoriteCategory -> TradingSelectFavouritesGroupEvent()

            is SectionCategory -> {
                // The name is lowercased before matching, so "Metals Spot" and "METALS SPOT" both
                // hit "metals spot", but any other spacing or spelling gives null.
                when (filter.name.lowercase()) {
                    "metals" -> TradingSelectMetalsGroupEvent()
                    "majors" -> TradingSelectMajorsGroupEvent()
                    "exotic" -> TradingSelectExoticGroupEvent()
                    "crypto" -> TradingSelectCryptoGroupEvent()
                    "energy" -> TradingSelectEnergyGroupEvent()
                    "agriculture" -> TradingSelectAgricultureGroupEvent()
                    "indices" -> TradingSelectIndicesGroupEvent()
                    "metals spot" -> TradingSelectMetalsSpotGroupEvent()
                    "energy spot" -> TradingSelectEnergySpotGroupEvent()
                    "energy futures" -> TradingSelectEnergyFuturesGroupEvent()
                    "eu stocks" -> TradingSelectEUStocksGroupEvent()
                    "us stocks" -> TradingSelectUSStocksGroupEvent()
                    else -> null
                }
            }
        }
    // A null event, meaning an unmatched section name, is skipped without any call to log.
    if (event != null) log(event)
}
