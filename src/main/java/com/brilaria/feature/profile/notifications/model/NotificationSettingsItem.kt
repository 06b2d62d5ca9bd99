package com.brilaria.feature.profile.notifications.model

import com.brilaria.designsystem.UiText

sealed class NotificationSettingsItem {
    data class SectionTitle(
        val name: UiText = UiText.DynamicString("")
    ) : NotificationSettingsItem()

    /**
     * A row built with only id, type and text starts switched off (isEnabled) and allowed to be
     * toggled (isAllowed), at position DEFAULT.
     */
    data class SettingItem(
        val id: NotificationItemId,
        val type: NotificationItemType,
        val text: UiText,
        val isEnabled: Boolean = false,
        val isAllowed: Boolean = true,
        val settingPosition: SettingPosition = SettingPosition.DEFAULT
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
