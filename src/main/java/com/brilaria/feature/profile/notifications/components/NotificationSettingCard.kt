/*
 * Draws one row of a grouped notification settings list: a label and a switch on a surface-colored
 * background whose corners depend on the row's place in its group. The card holds no state, so the
 * caller supplies the checked value and applies changes reported back through the callback. The
 * enabled flag dims the label, while both enabled and loading gate the switch. Previews stack rows
 * to show how the position shapes join.
 */
package com.brilaria.feature.profile.notifications.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.component.ForexSwitch
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.feature.profile.notifications.model.NotificationSettingsItem

/**
 * With all defaults the row is checked, enabled, not loading and square-cornered, and toggling it
 * does nothing because the default callback ignores the new value.
 */
@Composable
internal fun NotificationSettingCard(
    settingName: UiText,
    itemPosition: NotificationSettingsItem.SettingPosition = NotificationSettingsItem.SettingPosition.DEFAULT,
    checked: Boolean = true,
    enabled: Boolean = true,
    loading: Boolean = false,
    onCheckedChange: (Boolean) -> Unit = {},
) {

    // Only the outer edges of a grouped list get rounded corners
    val shape = when (itemPosition) {
        // FIRST rounds only its top corners, so its flat bottom edge meets the DEFAULT row stacked
        // below it.
        NotificationSettingsItem.SettingPosition.FIRST -> RoundedCornerShape(
            topStart = 20.dp,
            topEnd = 20.dp
        )

        NotificationSettingsItem.SettingPosition.LAST -> RoundedCornerShape(
            bottomEnd = 20.dp,
            bottomStart = 20.dp
        )

        // Middle rows stay square so consecutive backgrounds form one continuous block.
        NotificationSettingsItem.SettingPosition.DEFAULT -> RectangleShape

        NotificationSettingsItem.SettingPosition.SINGLE -> RoundedCornerShape(
            20.dp
        )
    }


    // Background comes before padding, so the colored shape also fills the padded area around the
    // label and switch.
    Row(
        modifier = Modifier
            .background(ForexTheme.colors.primarySurface, shape)
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the label all width left over after the switch, which pushes the switch
        // to the row's end.
        Text(
            modifier = Modifier.weight(1f).fillMaxWidth(),
            text = settingName.asString(),
            color = if (enabled) ForexTheme.colors.primaryOnLight
            else ForexTheme.colors.textIconDisabled,
            style = ForexTheme.typography.subtitle2Medium14,
            textAlign = TextAlign.Start,
        )

        // Loading disables only the switch, not the label color: with enabled=true and
        // loading=true, the label keeps its normal color but the switch gets enabled=false.
        ForexSwitch(
            checked = checked,
            enabled = enabled && !loading,
            onCheckedChange = onCheckedChange
        )
    }
}

@Preview
@Composable
private fun NotificationSettingPreview() {
    ForexTheme {
        // FIRST, DEFAULT, DEFAULT and LAST together form one rounded group, and SINGLE follows as
        // a standalone fully rounded row.
        Column {
            NotificationSettingCard(
                settingName = UiText.DynamicString("Notification Setting"),
                itemPosition = NotificationSettingsItem.SettingPosition.FIRST
            )

            NotificationSettingCard(
                settingName = UiText.DynamicString("Notification Setting"),
                itemPosition = NotificationSettingsItem.SettingPosition.DEFAULT
            )

            NotificationSettingCard(
                settingName = UiText.DynamicString("Notification Setting"),
                itemPosition = NotificationSettingsItem.SettingPosition.DEFAULT
            )


            NotificationSettingCard(
                settingName = UiText.DynamicString("Notification Setting"),
                itemPosition = NotificationSettingsItem.SettingPosition.LAST
            )

            NotificationSettingCard(
                settingName = UiText.DynamicString("Notification Setting"),
                itemPosition = NotificationSettingsItem.SettingPosition.SINGLE
            )
        }
    }
}

@Preview
@Composable
private fun NotificationSettingPreviewDark() {
    ForexTheme(
        darkTheme = true
    ) {
        // Only defaults are passed, so the dark preview shows a square, checked, enabled row.
        NotificationSettingCard(
            settingName = UiText.DynamicString("Notification Setting")
        )
    }
}
