/*
 * Renders the notification-settings screen as one scrolling list, choosing a heading, a warning
 * card or a toggle card for each entry by its subtype. The caller owns all state (scroll position,
 * item list, pending toggle ids) and gets user actions back only through the callbacks. A toggle
 * is reported to onCheckedChange unless it is a push item while system notifications are off; then
 * the dialog callback fires instead.
 */
package com.brilaria.feature.profile.notifications.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.feature.profile.notifications.model.NotificationItemId
import com.brilaria.feature.profile.notifications.model.NotificationItemType
import com.brilaria.feature.profile.notifications.model.NotificationSettingsItem
import com.brilaria.feature.profile.notifications.model.NotificationSettingsItem.VerificationType

/**
 * The phone and email callbacks default to no-ops, so their warning cards do nothing when clicked
 * unless the caller passes handlers.
 */
@Composable
fun NotificationSettingList(
    modifier: Modifier = Modifier,
    pendingToggles: List<NotificationItemId>,
    areNotificationsEnabled: Boolean,
    listState: LazyListState,
    notificationSettingsItems: List<NotificationSettingsItem>,
    onCheckedChange: (id: NotificationItemId, checked: Boolean) -> Unit = { _, _ -> },
    onOpenNotificationDialog: () -> Unit,
    navigateToPhoneVerification: () -> Unit = {},
    navigateToEmailVerification: () -> Unit = {},
) {
    LazyColumn(
        modifier = modifier,
        state = listState
    ) {
        // Together with the next spacer this gives a 32dp gap above the first entry.
        item { Spacer(modifier = Modifier.height(16.dp)) }
        item { Spacer(modifier = Modifier.height(16.dp)) }
        // Rows are addressed only by index with no keys, so they are identified by their position
        // in notificationSettingsItems.
        items(
            count = notificationSettingsItems.size
        ) { index ->
            when (val notificationItem = notificationSettingsItems[index]) {
                is NotificationSettingsItem.SectionTitle -> {
                    Text(
                        text = notificationItem.name.asString(),
                        style = forexTypography.title3SemiBold16,
                        color = forexColors.primaryOnLight,
                        modifier = Modifier.padding(vertical = 16.dp)
                    )
                }

                is NotificationSettingsItem.WarningMessage -> {
                    val text = notificationItem.text
                    // Every verification type maps to exactly one action; PUSH reuses the same
                    // dialog callback as a blocked push toggle.
                    val onClick = when (notificationItem.verificationType) {
                        VerificationType.PUSH -> onOpenNotificationDialog
                        VerificationType.PHONE -> navigateToPhoneVerification
                        VerificationType.EMAIL -> navigateToEmailVerification
                    }
                    NotificationSettingWarningCard(
                        message = text,
                        onClick = onClick
                    )
                }

                is NotificationSettingsItem.SettingItem -> {
                    // The card shows loading while its id is in pendingToggles: with
                    // pendingToggles = [a], only item a shows loading.
                    NotificationSettingCard(
                        settingName = notificationItem.text,
                        itemPosition = notificationItem.settingPosition,
                        checked = notificationItem.isEnabled,
                        enabled = notificationItem.isAllowed,
                        loading = notificationItem.id in pendingToggles
                    ) { checked ->
                        // Push toggles need system notifications enabled first
                        if (notificationItem.type == NotificationItemType.PUSH && !areNotificationsEnabled) {
                            // The requested checked value is dropped on this path, so the stored
                            // setting stays as it was.
                            onOpenNotificationDialog()
                        } else {
                            onCheckedChange(notificationItem.id, checked)
                        }
                    }
                }
            }
        }
        // Adds 16dp of space below the last entry.
        item { Spacer(modifier = Modifier.height(16.dp)) }
    }

}
