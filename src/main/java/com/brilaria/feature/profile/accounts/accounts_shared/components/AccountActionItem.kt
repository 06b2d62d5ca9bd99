/*
 * Draws one account action as a tappable 48dp circle holding a 24dp icon, with the action's label
 * underneath. The circle's fill and the label text come from getBgFill and getText. These are
 * called inside with(ActionType) so that those extensions resolve. The icon and the label are both
 * coloured with the theme's primary colour.
 */
package com.brilaria.feature.profile.accounts.accounts_shared.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.feature.profile.accounts.accounts_shared.model.ActionType

@Composable
fun AccountActionItem(
    actionType: ActionType,
    onClick: () -> Unit = {}
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // clip comes before background and clickable, so both the fill and the touch area follow
        // the circle. Only this Box is clickable, so tapping the label does nothing.
        Box(
            modifier = Modifier
                .size(48.dp)
                .clip(CircleShape)
                .background(with(ActionType) { actionType.getBgFill() })
                .clickable { onClick() },
            contentAlignment = Alignment.Center
        ) {
            // A null contentDescription makes accessibility services skip the icon, leaving the
            // text label below to describe the action.
            Image(
                painter = painterResource(actionType.icon),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(ForexTheme.colors.primary)
            )
        }
        Text(
            text = with(ActionType) { actionType.getText() },
            modifier = Modifier.padding(top = 8.dp),
            color = ForexTheme.colors.primary,
            style = ForexTheme.typography.caption2Regular12
        )
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun Preview() {
    ForexTheme {
    }
}
