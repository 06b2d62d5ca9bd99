package com.brilaria.data.localization.factory

import android.app.LocaleManager
import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import com.brilaria.common.di.SupportedLanguages
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject

/**
 * A factory class responsible for providing the app's localization locale.
 * Determines the active locale based on the user's language preferences.
 *
 * @param context The application context.
 * @param supportedLanguages A list of supported language codes.
 */
class AppLocalizationFactory @Inject constructor(
    @ApplicationContext private val context: Context,
    @SupportedLanguages private val supportedLanguages: List<String>,
) {
    /**
     * Returns the appropriate localization locale string.
     *
     * The locale is resolved with the following priority:
     * 1. User-selected app locale.
     * 2. System locale.
     * 3. Fallback to English.
     *
     * @return A locale code such as "en", "zh-Hans", etc.
     */
    @Suppress("WrongConstant")
    fun getAppLocale(): String {
        // Only the first locale of each list is used. get(0) yields null for an empty list, which
        // happens when no app-specific locale was chosen.
        val appLocale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.getSystemService(LocaleManager::class.java)!!
                .applicationLocales.get(0)
        } else {
            AppCompatDelegate.getApplicationLocales().get(0)
        }
        val systemLocale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.getSystemService(LocaleManager::class.java)!!
                .systemLocales.get(0)
        } else {
            Locale.getDefault()
        }

        // An app-selected locale takes priority over the system one.
        val localeToUse = appLocale ?: systemLocale

        return when {
            localeToUse.language == "zh" -> {
                // The Hant script, or Taiwan or Hong Kong without a script, maps to Traditional.
                // Other Chinese locales fall to Simplified.
                if (localeToUse.script == "Hant" ||
                    (localeToUse.script.isEmpty() && localeToUse.country in listOf("TW", "HK"))
                ) {
                    "zh-Hant" // Traditional
                } else {
                    "zh-Hans" // Simplified
                }
            }

            // Returns the bare language, e.g. "fr" for fr_CA, when it is in the supported list;
            // otherwise English.
            supportedLanguages.contains(localeToUse?.language) -> localeToUse?.language ?: "en"
            else -> "en" // Default to English
        }
    }
}
