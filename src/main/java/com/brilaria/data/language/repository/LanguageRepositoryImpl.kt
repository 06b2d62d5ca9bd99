package com.brilaria.data.language.repository

import com.brilaria.core.domain.language.repository.LanguageRepository
import com.brilaria.core.preferences_store.ForexPreferencesStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * A "data layer" class which stores and reads the selected app language
 * from the preferences store.
 */
class LanguageRepositoryImpl(
    private val forexPreferencesStore: ForexPreferencesStore,
) : LanguageRepository {
    /**
     * A null code is stored as the SYSTEM_LANG marker, so the stored value is never null; the flow
     * maps the marker back to null.
     */
    override suspend fun setLanguage(code: String?) {
        forexPreferencesStore.set(KEY_CURRENT_LANGUAGE, code ?: SYSTEM_LANG)
    }

    /**
     * Unlike the flow, this returns the raw marker when following the system language or when
     * nothing has been stored yet.
     */
    override suspend fun getCurrentLanguage(): String =
        forexPreferencesStore.getString(
            key = KEY_CURRENT_LANGUAGE,
            defaultValue = SYSTEM_LANG,
        )

    // The system language marker is emitted as null
    override fun getCurrentLanguageFlow(): Flow<String?> = forexPreferencesStore
        .getStringFlow(KEY_CURRENT_LANGUAGE).map { value ->
            if (value == SYSTEM_LANG) null else value
        }

    companion object {
        private const val KEY_CURRENT_LANGUAGE = "KEY_CURRENT_LANGUAGE"
        private const val SYSTEM_LANG = "SYSTEM_LANG"
    }
}
