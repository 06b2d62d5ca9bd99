/*
 * Stores the user's language choice. For an explicit language, it also pushes the matching locale
 * to the notifications repository. The stored form is "language" or "language_COUNTRY", and the
 * system default is stored as null.
 */
package com.brilaria.core.domain.language.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.language.model.ApplicationLanguage
import com.brilaria.core.domain.language.repository.LanguageRepository
import com.brilaria.core.domain.notifications.repository.NotificationsRepository
import com.brilaria.core.domain.utils.handleLocale
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class SetLanguageUseCase @Inject constructor(
    @IoDispatcher
    private val dispatcher: CoroutineDispatcher,
    private val languageRepository: LanguageRepository,
    private val notificationsRepository: NotificationsRepository
) : UseCase<ApplicationLanguage, Unit>(dispatcher) {

    override suspend fun execute(parameters: ApplicationLanguage) {
        when (parameters) {
            is ApplicationLanguage.UserPreference -> {
                // The country keeps its leading underscore, so handleLocale receives, for example,
                // "_BR" rather than "BR".
                val country = if (parameters.country != null) "_${parameters.country}" else ""
                languageRepository.setLanguage(parameters.language + country)
                notificationsRepository.updateLocale(
                    handleLocale(
                        language = parameters.language,
                        country = country
                    )
                )
            }
            is ApplicationLanguage.System -> {
                // Only the stored language is cleared; the notifications locale is not updated in
                // this case.
                languageRepository.setLanguage(null)

            }
        }
    }
}
