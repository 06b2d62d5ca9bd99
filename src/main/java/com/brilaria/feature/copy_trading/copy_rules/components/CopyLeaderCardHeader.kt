/*
 * Draws the top row of a copy-trading leader card from values passed in, without holding any state
 * of its own. A circular avatar is loaded asynchronously, and a private-leader badge can sit over
 * its bottom-end corner. The leader's title and tag are stacked beside it, and a chevron is pinned
 * to the far end unless the leader is archived.
 */
package com.brilaria.feature.copy_trading.copy_rules.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.brilaria.designsystem.R
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.theme.ForexTheme

@Composable
fun CopyLeaderCardHeader(
    avatarUrl: String?,
    isArchived: Boolean?,
    leaderTitle: UiText,
    leaderTag: UiText,
    isPrivateLeader: Boolean
) {
    Row(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // The box matches the avatar's 44dp size and aligns to BottomEnd, so the badge overlaps
        // the avatar's lower-right corner rather than taking its own space.
        Box(modifier = Modifier.size(44.dp), contentAlignment = Alignment.BottomEnd) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(avatarUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .size(44.dp)
                    .clip(CircleShape)
            )
            // Color.Unspecified leaves the badge drawable's own colours untinted; a null
            // contentDescription marks it as decorative for accessibility services.
            if (isPrivateLeader) Icon(
                painter = painterResource(id = R.drawable.ic_private_leader),
                contentDescription = null,
                tint = Color.Unspecified,
            )
        }
        Spacer(modifier = Modifier.width(12.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = leaderTitle.asString(),
                style = ForexTheme.typography.subtitle1Bold16.copy(ForexTheme.colors.primaryOnLight)
            )
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                text = leaderTag.asString(),
                style = ForexTheme.typography.caption2Regular12.copy(ForexTheme.colors.secondary),
            )
        }
        // Inside the Row, a weight of 1f makes this spacer take all leftover width, which pushes
        // the chevron to the trailing edge.
        Spacer(modifier = Modifier.weight(1f))
        // The check is against true, so both false and null show the chevron; only an explicit
        // true hides it.
        if (isArchived != true) Icon(
            painterResource(R.drawable.ic_chevron_24),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = ForexTheme.colors.primaryOnLight,
        )
    }
}
