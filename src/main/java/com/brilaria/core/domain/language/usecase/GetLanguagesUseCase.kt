/*
 * Builds the language picker list. It puts a system-default entry first, then adds one entry per
 * supported code, each marked selected when it equals the stored current language.
 */
package com.brilaria.core.domain.language.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.common.di.SupportedLanguages
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.language.model.ApplicationLanguage
import com.brilaria.core.domain.language.model.LanguageItem
import com.brilaria.core.domain.language.repository.LanguageRepository
import com.brilaria.core.domain.utils.CodeToFlagConverter
import kotlinx.coroutines.CoroutineDispatcher
import java.util.Locale
import javax.inject.Inject

class GetLanguagesUseCase @Inject constructor(
    @IoDispatcher
    private val dispatcher: CoroutineDispatcher,
    private val languageRepository: LanguageRepository,
    @SupportedLanguages
    private val supportedLanguages: List<String>,
) : UseCase<Unit, List<LanguageItem>>(dispatcher) {

    override suspend fun execute(parameters: Unit): List<LanguageItem> {
        val currentLanguage = languageRepository.getCurrentLanguage()

        val userLanguages = supportedLanguages.map {
            // toUserPreference is a member extension of ApplicationLanguage, so it needs an
            // instance as receiver; System is used only to bring it into scope.
            with(ApplicationLanguage.System) {
                LanguageItem.UserLanguage(
                    language = it.toUserPreference(),
                    name = getName(it),
                    flag = CodeToFlagConverter.getFlagResourceByLanguage(it.toUserPreference()),
                    isSelected = it == currentLanguage
                )
            }
        }

        return listOf<LanguageItem>(
            LanguageItem.SystemLanguage(currentLanguage == "SYSTEM_LANG"),
            *userLanguages.toTypedArray()
        )
    }

    private fun getName(languageCode: String): String {
        return when (languageCode) {
            "uz" -> "O’zbekcha"
            else -> {
                val strings = languageCode.split("_")
                val language = strings[0]
                val country = if (strings.size > 1) strings[1] else ""

                // A bare code gets an empty country, and the name is shown in the language itself:
                // "fr" gives "français", which becomes "Français".
                val loc = Locale(language, country)
                loc.getDisplayName(loc).replaceFirstChar {
                    it.uppercase()
                }
            }
        }
    }
}
