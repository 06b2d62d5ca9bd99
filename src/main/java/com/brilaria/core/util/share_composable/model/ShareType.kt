/*
 * Layout sizes for each share context: ORDER has the largest paddings, a 16dp divider offset and a
 * 48dp icon. INSTRUMENT and COPY_RULE share a 24dp icon and no divider offset, and differ only in
 * top padding.
 */
package com.brilaria.core.util.share_composable.model

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class ShareType(
    val topPadding: Dp,
    val bottomPadding: Dp,
    val dividerTopPadding: Dp,
    val shareIconHeight: Dp
) {
    ORDER(
        topPadding = 38.dp,
        bottomPadding = 68.dp,
        dividerTopPadding = 16.dp,
        shareIconHeight = 48.dp
    ),
    INSTRUMENT(
        topPadding = 24.dp,
        bottomPadding = 46.dp,
        dividerTopPadding = 0.dp,
        shareIconHeight = 24.dp
    ),
    COPY_RULE(
        topPadding = 32.dp,
        bottomPadding = 46.dp,
        dividerTopPadding = 0.dp,
        shareIconHeight = 24.dp
    ),
}
