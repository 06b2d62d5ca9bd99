/*
 * Loads the translations for one locale and serves lookups from the most recently published map.
 * fetch runs on the IO dispatcher and is serialized by a mutex. It downloads from the API into the
 * database only when the remote config version is newer than the stored one. It then reads that
 * locale's rows and publishes them to a state flow, or a fallback map if there are none. The get
 * and getPlural calls read the flow's current value, so they see only what the last completed
 * fetch published, which is an empty map before any fetch.
 */
package com.brilaria.data.localization.repository

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.database.dao.LocalizationDao
import com.brilaria.core.network.rest.licalisation.LocalizationApi
import com.brilaria.core.network.rest.licalisation.qualifier.LocalizationTokenQualifier
import com.brilaria.core.preferences_store.ForexPreferencesStore
import com.brilaria.data.localization.factory.AppLocalizationFactory
import com.brilaria.data.localization.factory.FallbackLocalizationFactory
import com.brilaria.data.localization.mapper.toLocalizationEntities
import com.brilaria.data.localization.mapper.toSingleLocaleMap
import com.brilaria.designsystem.localization.Localization
import com.brilaria.designsystem.localization.LocalizationRepository
import com.brilaria.designsystem.localization.model.Quantity
import com.brilaria.designsystem.localization.model.Translations
import com.brilaria.remote_config.FireBaseRemoteConfig

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import timber.log.Timber

@Singleton
class LocalizationRepositoryImpl @Inject constructor(
    private val localizationApi: LocalizationApi,
    private val remoteConfig: FireBaseRemoteConfig,
    private val preferences: ForexPreferencesStore,
    @LocalizationTokenQualifier
    private val localizationToken: String,
    @IoDispatcher
    private val ioDispatcher: CoroutineDispatcher,
    private val localizationDao: LocalizationDao,
    private val appLocalizationFactory: AppLocalizationFactory,
    private val fallbackLocalizationFactory: FallbackLocalizationFactory
) : LocalizationRepository, Localization {

    /**
     * True when the last fetch published fallback strings, so another fetch for the same locale
     * runs again instead of returning early.
     */
    private var usedFallback: Boolean = false
    private val fetchMutex = Mutex()
    private val timber = Timber.tag("LocalizationRepository")
    private val translationsMapFlow: MutableStateFlow<Map<String, String>> =
        MutableStateFlow(emptyMap())
    /**
     * Updated only at the end of a fetch that got past the early return.
     */
    private var currentLocale: String = ""

    override suspend fun fetch(locale: String?): Unit = withContext(ioDispatcher) {
        fetchMutex.withLock {
            val locale = locale ?: appLocalizationFactory.getAppLocale()
            // Skips all work when this locale is already loaded with real translations. A fallback
            // result never counts as loaded.
            if (currentLocale == locale && !usedFallback) {
                return@withLock
            }

            // Download translations only when the remote version is newer than the cached one
            val remoteVersion = remoteConfig.localizationVersion
            val localVersion = preferences.getInt(KEY_LOCALISATION_VERSION, 0)
            // With no stored version the default is 0. A remote version of 3 then triggers a
            // download, while a remote version of 0 reads the cache.
            if (localVersion >= remoteVersion) {
                timber.d("Localization was loaded from cache")
            } else {
                try {
                    val translationMap = localizationApi.fetch(localizationToken)
                    val entities = translationMap.toLocalizationEntities()
                    localizationDao.replaceAll(entities)
                    // The version is saved only after replaceAll succeeds, so a failed download
                    // keeps the old version and is attempted again on a later fetch.
                    preferences.set(KEY_LOCALISATION_VERSION, remoteVersion)
                    timber.d("Localization has been updated")
                } catch (e: Exception) {
                    // The error is logged and swallowed, and whatever rows the database already
                    // holds are still read below.
                    timber.d(e, "Failed to update localization")
                }
            }

            val translations = localizationDao.getByLocale(locale).toSingleLocaleMap()
            // The fallback is used only when the database has no rows for this locale, for example
            // after a first download fails.
            val fallbackMap = if (translations.isNotEmpty()) {
                usedFallback = false
                emptyMap()
            } else {
                timber.d("Fallback localizations were used")
                fallbackLocalizationFactory.create(locale).also { usedFallback = true }
            }

            // When translations exist, fallbackMap is empty and the translations are published.
            // Otherwise the fallback is published, or the empty translations map if the fallback
            // is also empty.
            translationsMapFlow.value = fallbackMap.ifEmpty { translations }
            currentLocale = locale
        }
    }

    override fun get(key: String): String {
        return getTranslations().get(key)
    }

    override fun get(key: String, vararg args: Any): String {
        return getTranslations().get(key, *args)
    }

    override fun getPlural(key: (Quantity) -> String, count: Int): String {
        return getTranslations().getPlural(key, count)
    }

    override fun getPlural(key: (Quantity) -> String, count: Int, vararg args: Any): String {
        return getTranslations().getPlural(key, count, *args)
    }

    override fun subscribeAll(): StateFlow<Map<String, String>> {
        return translationsMapFlow.asStateFlow()
    }

    /**
     * Wraps the current snapshot on each call, so lookups never suspend or wait for a running
     * fetch.
     */
    private fun getTranslations(): Translations {
        return Translations(translationsMapFlow.value)
    }

    companion object {
        private const val KEY_LOCALISATION_VERSION = "localisation-version"
    }
}
