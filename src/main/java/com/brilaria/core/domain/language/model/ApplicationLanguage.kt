/*
 * Represents the chosen app language: either an explicit language with an optional country, or the
 * system default.
 */
package com.brilaria.core.domain.language.model

sealed class ApplicationLanguage {

    data class UserPreference(
        val language: String,
        val country: String? = null
    ) : ApplicationLanguage()

    object System : ApplicationLanguage()

    /**
     * Splits on "_", so "pt_BR" yields pt and BR, while "uz" yields a null country.
     */
    fun String.toUserPreference(): UserPreference {
        val list = split("_")
        return UserPreference(
            language = list[0],
            country = list.getOrNull(1)
        )
    }

}
