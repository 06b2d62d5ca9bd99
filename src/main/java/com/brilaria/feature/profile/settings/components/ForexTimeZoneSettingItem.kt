/*
 * Draws the time-zone setting as one rounded card: a header row with an icon, a localized title
 * and a switch, then a divider and a localized description. The function holds no state. The
 * caller supplies checked and receives each switch change through onClicked, so the card shows
 * only the value the caller passes back in.
 */
package com.brilaria.feature.profile.settings.components

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.R
import com.brilaria.designsystem.component.ForexSwitch
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme

/**
 * Because onClicked defaults to an empty lambda, a caller that leaves it out gets switch changes
 * that are reported nowhere.
 */
@Composable
fun ForexTimeZoneSettingItem(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onClicked: (checked: Boolean) -> Unit = {},
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = ForexTheme.colors.primarySurface,
                shape = RoundedCornerShape(size = 20.dp)
            )
    ) {
        // heightIn sets only a 56dp minimum, so the row can grow if the title wraps, and
        // CenterVertically keeps the icon, title and switch aligned.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 56.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                modifier = Modifier
                    .padding(start = 12.dp)
                    .size(24.dp),
                painter = painterResource(id = R.drawable.ic_time_zone_24px),
                contentDescription = null,
                colorFilter = ColorFilter.tint(ForexTheme.colors.primaryOnLight)
            )
            // weight(1f) gives the title all the width left after the icon and the switch, which
            // keeps the switch at the end; the 12dp start padding sits inside that share.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 12.dp),
                text = stringResource(key = "settings_timezone"),
                color = ForexTheme.colors.primaryOnLight,
                style = ForexTheme.typography.subtitle2Medium14
            )
            // onClicked is passed straight through and nothing here writes checked, so the switch
            // moves only when the caller recomposes with a new value.
            ForexSwitch(
                modifier = Modifier.padding(end = 16.dp),
                checked = checked,
                onCheckedChange = onClicked
            )
        }
        HorizontalDivider(
            modifier = Modifier.padding(
                start = 16.dp, end = 16.dp,
                top = 8.dp, bottom = 16.dp
            ),
            color = ForexTheme.colors.dividerOnSurfacePrimary
        )
        // Its 16dp side padding matches the divider's, so both line up under the header.
        Text(
            modifier = Modifier.padding(
                start = 16.dp, end = 16.dp,
                bottom = 16.dp
            ),
            text = stringResource(key = "use_local_time_description"),
            color = ForexTheme.colors.secondaryOnLight,
            style = ForexTheme.typography.caption2Regular12
        )
    }
}

@Preview
@Composable
private fun Preview() {
    ForexTheme {
        Column {
            ForexTimeZoneSettingItem(checked = false)
        }
    }
}
