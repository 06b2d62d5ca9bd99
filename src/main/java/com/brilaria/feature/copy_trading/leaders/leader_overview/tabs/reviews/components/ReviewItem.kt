/*
 * Draws one review as a card with a header row (the rating passed to Stars, a small dot image and
 * the date), an optional body text, and a footer row with the author and a tappable like count.
 * ReviewItem holds no state of its own: the like count and liked flag come from the caller, and
 * taps are only passed back through onLike. likesColor picks the count's tint, and three previews
 * show the card with defaults, in night mode, and with a zero rating.
 */
package com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.reviews.components

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.component.ForexCard
import com.brilaria.designsystem.component.buttons.ForexTextButtonWithDelay
import com.brilaria.designsystem.theme.ForexTheme

/**
 * Every parameter has a default, so the previews can call it with nothing. After onLike fires, the
 * caller must supply new likesCount and isLiked values, or the card will look the same.
 */
@Composable
internal fun ReviewItem(
    modifier: Modifier = Modifier,
    rating: Int = 5,
    date: String = "",
    text: String = "",
    author: String = "",
    likesCount: Int = 0,
    isLiked: Boolean = false,
    onLike: () -> Unit = {},
) {
    ForexCard(
        modifier = modifier,
        containerColor = ForexTheme.colors.secondarySurface,
    ) {
        Row(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Stars(
                initialValue = rating
            )
            // The dot separates the stars from the date. Its contentDescription is null, so
            // accessibility services skip it.
            Image(
                modifier = Modifier.padding(horizontal = 8.dp),
                painter = painterResource(id = com.brilaria.designsystem.R.drawable.ic_ellipse_4),
                contentDescription = null
            )
            Text(
                text = date,
                color = ForexTheme.colors.secondaryOnLight,
                style = ForexTheme.typography.caption2Regular12,
            )
        }
        // An empty review text drops the body entirely. The footer's 4dp top padding then sits
        // right under the header instead of under the text's 8dp gap.
        if (text.isNotEmpty()) {
            Text(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 8.dp),
                text = text,
                color = ForexTheme.colors.primaryOnLight,
                style = ForexTheme.typography.body1Regular14,
            )
        }
        Row(
            modifier = Modifier.padding(start = 16.dp, end = 8.dp, top = 4.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = author,
                color = ForexTheme.colors.secondaryOnLight,
                style = ForexTheme.typography.caption2Regular12,
            )
            // The weighted spacer takes whatever width is left, which pushes the like button to
            // the row's end however short the author text is.
            Spacer(modifier = Modifier.weight(1f))
            ForexTextButtonWithDelay(
                onClick = onLike
            ) {
                Text(
                    text = likesCount.toString(),
                    color = likesColor(isLiked),
                    style = ForexTheme.typography.caption2Regular12,
                )
            }
        }
    }
}

/**
 * Only the count is tinted. Liked uses successButtonDefault, and not liked reuses
 * secondaryOnLight, the same colour as the date and author.
 */
@Composable
private fun likesColor(isLiked: Boolean): Color {
    return if (isLiked) ForexTheme.colors.successButtonDefault
    else ForexTheme.colors.secondaryOnLight
}

@Preview
@Composable
private fun Preview() {
    ForexTheme {
        // Uses the defaults: rating 5, empty date and author, and no body text.
        ReviewItem()
    }
}

/**
 * Night-mode preview with a liked review, so the success tint shows.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun Preview2() {
    ForexTheme {
        ReviewItem(
            rating = 3,
            date = "01 апреля 2023 01:12",
            text = "Иван Петров уже неделю следую за этим трейдером. Результаты улучшились, торговля нравится",
            author = "Пётр Иванов, Фукетт, Тайланд",
            likesCount = 7,
            isLiked = true,
        )
    }
}

/**
 * Covers a rating of 0 and the unliked colour in the day theme.
 */
@Preview
@Composable
private fun Preview3() {
    ForexTheme {
        ReviewItem(
            rating = 0,
            date = "01 апреля 2023 01:12",
            text = "Иван Петров уже неделю следую за этим трейдером. Результаты улучшились, торговля нравится",
            author = "Пётр Иванов, Фукетт, Тайланд",
            likesCount = 7,
            isLiked = false,
        )
    }
}
