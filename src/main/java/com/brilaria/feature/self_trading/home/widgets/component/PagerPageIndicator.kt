/*
 * Draws a row of circular page dots for a Compose pager and highlights the dot of the current
 * page. PagerIndicationSection places PagerIndicator in a translucent panel with rounded bottom
 * corners and pins the dots to the panel's bottom center. PagerIndicator reads pageCount and
 * currentPage from the PagerState it is given, so a page change recomposes the row and retargets
 * each dot's color.
 */
package com.brilaria.feature.self_trading.home.widgets.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.theme.forexColors

@Composable
fun PagerIndicationSection(
    pagerState: PagerState,
) {
    // The negative offset only shifts where the panel is drawn, pulling it 24dp up over the
    // content above; its 56dp still takes layout space at its original position.
    Box(
        modifier = Modifier
            .offset(y = (-24).dp)
            .height(56.dp)
            .fillMaxWidth()
            .background(
                color = forexColors.translucentSurface,
                shape = RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 0.dp,
                    bottomEnd = 20.dp,
                    bottomStart = 20.dp
                )
            )
    ) {
        // Padding on all sides keeps the dots 12dp clear of the panel's rounded bottom edge.
        PagerIndicator(
            pagerState = pagerState,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(12.dp)
        )
    }
}

@Composable
fun PagerIndicator(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    spacing: Dp = 4.dp
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // With defaults each dot is 8dp wide, with 4dp gaps between dots.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Draws one dot per page of the pager.
            repeat(pagerState.pageCount) {
                // Going from page 0 to page 1, dot 0 fades from primary to tertiaryOnLight while
                // dot 1 fades the other way, both over 250ms.
                val color by animateColorAsState(
                    targetValue = if (it == pagerState.currentPage)
                        forexColors.primary
                    else
                        forexColors
                            .tertiaryOnLight,
                    animationSpec = tween(250)
                )

                // The dot size is fixed here, so the spacing parameter only changes the gaps.
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .background(
                            color = color,
                            shape = CircleShape
                        )
                )
            }
        }
    }
}
