/*
 * Shows economic calendar events as swipeable cards, with a shimmer placeholder while loading.
 * CalendarUpdatesWidget chooses between the placeholder and a HorizontalPager, and each pager page
 * builds a CalendarUpdatesItem from the list entry at that page index. The click callback and the
 * isClickable flag pass unchanged from the widget to every card. The shimmer stacks four weighted
 * rows of grey blocks, whose first two rows line up with the title row and the flag row of a real
 * card.
 */
package com.brilaria.feature.self_trading.home.widgets.component.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.brilaria.core.domain.calendar.model.TradingCentralEconomicEvent
import com.brilaria.designsystem.component.shimmer.CircleShimmerElement
import com.brilaria.designsystem.component.shimmer.forexShimmer
import com.brilaria.designsystem.component.shimmer.ShimmerElement
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.designsystem.util.forexClickable
import com.brilaria.feature.self_trading.shared_data.components.calendar.CalendarEventValues
import com.brilaria.feature.self_trading.shared_data.components.calendar.CalendarEventVolatilityIndicator

/**
 * Swipeable strip of event cards, one per entry in items. A caller-supplied pagerState must report
 * no more pages than items has, because each page reads items[page] directly.
 */
@Composable
fun CalendarUpdatesWidget(
    openUpdate: (TradingCentralEconomicEvent) -> Unit = {},
    isClickable: Boolean = true,
    isLoading: Boolean,
    items: List<TradingCentralEconomicEvent>,
    pagerState: PagerState = rememberPagerState(initialPage = 0) {
        // The pager calls this lambda whenever it needs the page count, so the default state
        // follows later changes in the list's size.
        items.size
    }
) {
    // Returning early skips the pager, so items is never read while loading. When not loading, an
    // empty list gives zero pages and nothing is drawn.
    if (isLoading) {
        CalendarUpdatesShimmerItem()
        return
    }

    // Tying userScrollEnabled to isClickable means a non-interactive widget can't be swiped
    // either.
    HorizontalPager(
        state = pagerState,
        pageSpacing = 8.dp,
        userScrollEnabled = isClickable,
        modifier = Modifier.fillMaxSize()
    ) { page ->
        CalendarUpdatesItem(
            item = items[page],
            onItemClicked = openUpdate,
            isClickable = isClickable
        )
    }
}

/**
 * One event card: title and time, then flag and volatility, then the event values, with the whole
 * card reporting its item through onItemClicked.
 */
@Composable
fun CalendarUpdatesItem(
    item: TradingCentralEconomicEvent,
    onItemClicked: (TradingCentralEconomicEvent) -> Unit = {},
    backgroundColor: Color = forexColors.primarySurface,
    isClickable: Boolean
) {
    // The clip comes before forexClickable, so anything it draws stays inside the 8dp rounded
    // corners. Padding comes last, so the clickable area covers the whole card, including its 4dp
    // inset.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(8.dp)
            )
            .clip(RoundedCornerShape(8.dp))
            .forexClickable(
                isClickable,
                forexColors.secondarySurface,
                { onItemClicked(item) }
            )
            .padding(4.dp)
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // A null title becomes an empty string, so the row still lays out and the time stays
            // right-aligned.
            Text(
                text = item.title.orEmpty(),
                style = forexTypography.title4SemiBold14,
                color = forexColors.primaryOnLight
            )
            // The weighted spacer takes all the free width and pushes the time text to the right
            // edge.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = item.timeAllDay,
                style = forexTypography.caption2Regular12,
                color = forexColors.primaryOnLight
            )
        }
        Spacer(Modifier.height(12.dp))
        Row {
            // A 24dp circular backdrop centres the 16dp flag, leaving a 4dp ring of
            // secondarySurface around it.
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .background(forexColors.secondarySurface, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // item.countryFlag is used as a drawable resource id. The image is cropped and
                // then clipped to a circle, so non-square flags fill the circle.
                Image(
                    painter = painterResource(id = item.countryFlag),
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop
                )
            }
            Spacer(modifier = Modifier.size(4.dp))
            CalendarEventVolatilityIndicator(
                item = item,
                color = forexColors.secondarySurface
            )
        }

        Spacer(modifier = Modifier.height(height = 12.dp))

        CalendarEventValues(
            item = item,
            isPreviousChanging = false
        )
    }
}

/**
 * Placeholder card. Within each row, weights act as shares of the row's width, and every row's
 * weights add up to 311. For example, the title bar gets 183/311, about 59% of the width, and the
 * time bar gets 34/311, about 11%.
 */
@Composable
fun CalendarUpdatesShimmerItem() {
    // One shade is shared by every block, so all placeholders look alike.
    val color = forexColors.pressedOnSurface
    // The shimmer modifier sits on the column that holds every block, rather than on each block.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(4.dp)
            .forexShimmer(true)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ShimmerElement(
                modifier = Modifier
                    .weight(weight = 183f)
                    .height(16.dp),
                color = color
            )
            Spacer(modifier = Modifier.weight(94f))
            ShimmerElement(
                modifier = Modifier
                    .weight(weight = 34f)
                    .height(12.dp),
                color = color
            )
        }
        Spacer(modifier = Modifier.height(height = 12.dp))
        Row(modifier = Modifier.fillMaxWidth()) {
            // Inside this 82/311 share, the fixed 24dp circle is measured first. The spacer and
            // the bar then split what is left in the ratio 4:54.
            Row(modifier = Modifier.weight(weight = 82f)) {
                CircleShimmerElement(
                    modifier = Modifier.size(24.dp),
                    color = color
                )
                Spacer(modifier = Modifier.weight(weight = 4f))
                ShimmerElement(
                    modifier = Modifier
                        .weight(weight = 54f)
                        .height(24.dp),
                    color = color
                )
            }
            Spacer(modifier = Modifier.weight(weight = 229f))
        }
        Spacer(modifier = Modifier.height(height = 12.dp))
        Row(modifier = Modifier.fillMaxWidth()) {
            // Third row: 3 × 44 + 2 × 76.5 + 26 = 311.
            ShimmerElement(
                modifier = Modifier
                    .weight(weight = 44f)
                    .height(18.dp),
                color = color
            )
            Spacer(modifier = Modifier.weight(weight = 76.5f))
            ShimmerElement(
                modifier = Modifier
                    .weight(weight = 44f)
                    .height(18.dp),
                color = color
            )
            Spacer(modifier = Modifier.weight(weight = 76.5f))
            ShimmerElement(
                modifier = Modifier
                    .weight(weight = 44f)
                    .height(18.dp),
                color = color
            )
            Spacer(modifier = Modifier.weight(weight = 26f))
        }
        Spacer(modifier = Modifier.height(8.dp))
        Row(modifier = Modifier.fillMaxWidth()) {
            // Fourth row: 3 × 54 + 2 × 66.5 + 16 = 311. These blocks are wider but shorter than
            // those in the row above.
            ShimmerElement(
                modifier = Modifier
                    .weight(weight = 54f)
                    .height(12.dp),
                color = color
            )
            Spacer(modifier = Modifier.weight(weight = 66.5f))
            ShimmerElement(
                modifier = Modifier
                    .weight(weight = 54f)
                    .height(12.dp),
                color = color
            )
            Spacer(modifier = Modifier.weight(weight = 66.5f))
            ShimmerElement(
                modifier = Modifier
                    .weight(weight = 54f)
                    .height(12.dp),
                color = color
            )
            Spacer(modifier = Modifier.weight(weight = 16f))
        }
    }
}
