package com.brilaria.core.domain.language.model

import androidx.annotation.DrawableRes

/**
 * An entry of the language picker: follow the system, or one of the app's languages.
 */
sealed interface LanguageItem {
    val isSelected: Boolean

    data class SystemLanguage(override val isSelected: Boolean) : LanguageItem

    data class UserLanguage(
        val language: ApplicationLanguage.UserPreference,
        val name: String,
        @DrawableRes val flag: Int,
        override val isSelected: Boolean,
    ) : LanguageItem
}
