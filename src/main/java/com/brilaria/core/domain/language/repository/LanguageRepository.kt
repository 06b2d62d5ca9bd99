/*
 * Stores the app language code; setLanguage accepts null and the flow may emit null.
 */
package com.brilaria.core.domain.language.repository

import kotlinx.coroutines.flow.Flow

interface LanguageRepository {
    suspend fun setLanguage(code: String?)

    suspend fun getCurrentLanguage(): String

    fun getCurrentLanguageFlow(): Flow<String?>

}
