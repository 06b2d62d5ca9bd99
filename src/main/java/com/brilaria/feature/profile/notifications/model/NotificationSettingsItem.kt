package com.brilaria.feature.profile.notifications.model

import com.brilaria.designsystem.UiText

sealed class NotificationSettingsItem {
    data class SectionTitle(
        val name: UiText = UiText.DynamicString("")
    ) : NotificationSettingsItem()

    /**
     * A row built with only id, type and name starts unchecked and enabled, at position DEFAULT.
     */
    data class SettingItem(
        val id: NotificationItemId,
        val type: NotificationItemType,
        val name: UiText,
        val isChecked: Boolean = false,
        val isEnabled: Boolean = true,
        val position: SettingPosition = SettingPosition.DEFAULT
    ) : NotificationSettingsItem()

    /**
     * Without an explicit verificationType, the warning is typed as PHONE.
     */
    data class WarningMessage(
        val text: UiText = UiText.DynamicString(""),
        val verificationType: VerificationType = VerificationType.PHONE
    ) : NotificationSettingsItem()

    enum class VerificationType { PUSH, PHONE, EMAIL }
    enum class SettingPosition {
        FIRST,
        LAST,
        DEFAULT,
        SINGLE
    }
}
