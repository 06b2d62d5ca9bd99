/*
 * Backs a settings screen by merging four preference streams (theme, chart cache option, language
 * code and local time zone flag) into one immutable State exposed as a StateFlow. Each stream runs
 * for the life of viewModelScope and changes only its own fields through update and copy, so the
 * streams never overwrite each other. Theme and time zone input goes straight to ThemeManager and
 * Settings, while language and cache taps become one-shot navigation actions on a separate
 * SharedFlow.
 */
package com.brilaria.feature.profile.settings

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilaria.core.domain.chart.model.CacheOption
import com.brilaria.core.domain.language.repository.LanguageRepository
import com.brilaria.core.domain.storage.settings.repository.Settings
import com.brilaria.core.domain.theme.Theme
import com.brilaria.core.domain.theme.ThemeManager
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.localization.Localization
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val themeManager: ThemeManager,
    private val languageRepository: LanguageRepository,
    private val settings: Settings,
    private val localization: Localization,
) : ViewModel() {

    private val _uiState = MutableStateFlow(State())
    val uiState: StateFlow<State> = _uiState.asStateFlow()

    /**
     * With no replay or buffer, an action emitted while nothing collects is lost, and emit
     * suspends until active collectors take it; hence each emit runs in its own coroutine.
     */
    private val _uiActions = MutableSharedFlow<UiAction>()
    val uiActions: SharedFlow<UiAction> = _uiActions.asSharedFlow()

    init {
        viewModelScope.launch {
            // collect never returns while the theme flow is live, so it needs its own launch; the
            // streams below get the same effect through launchIn.
            themeManager.themeFlow().collect { theme ->
                _uiState.update {
                    it.copy(
                        currentThemeText = localization.get(
                            when (theme) {
                                Theme.LIGHT -> "theme_option_light"
                                Theme.DARK -> "theme_option_dark"
                                Theme.SYSTEM -> "theme_option_system"
                            }
                        ).asUiText,
                        currentTheme = theme,
                    )
                }
            }
        }

        settings.chartCacheOptionFlow
            .onEach { cacheIndex ->
                _uiState.update {
                    // The stored value is turned into a CacheOption and then into a localization
                    // key, so the label follows the app's translations.
                    it.copy(
                        chartCacheText = localization.get(
                            CacheOption.getByValue(cacheIndex).toStringKey()
                        ).asUiText
                    )
                }
            }
            .launchIn(viewModelScope)

        languageRepository.getCurrentLanguageFlow()
            .onEach { langCode ->
                _uiState.update {
                    it.copy(
                        language = if (langCode == null) {
                            localization.get("settings_language_system_default").asUiText
                        } else {
                            UiText.DynamicString(getLanguageName(langCode))
                        }
                    )
                }
            }
            .launchIn(viewModelScope)

        settings.useLocalTimeZoneFlow
            .onEach { value ->
                _uiState.update { it.copy(isUseLocalTimeZone = value) }
            }
            .launchIn(viewModelScope)
    }

    // Turns a code like "en_US" into its own-language display name with a capitalized first letter.
    private fun getLanguageName(languageCode: String): String {
        val parts = languageCode.split("_")
        // "en_US" splits into language "en" and country "US"; "de" has no second part, so the
        // country is empty.
        val locale = Locale(parts[0], parts.getOrElse(1) { "" })
        // The name is given in the language itself, so "fr" yields "français", capitalized to
        // "Français".
        return locale.getDisplayName(locale).replaceFirstChar {
            it.uppercase(Locale.ROOT)
        }
    }

    fun onThemeChange(theme: Theme) {
        themeManager.setTheme(theme)
    }

    fun onChangeLanguage() {
        viewModelScope.launch {
            _uiActions.emit(UiAction.NavigateToChangeLanguage)
        }
    }

    fun onChartCache() {
        viewModelScope.launch {
            _uiActions.emit(UiAction.NavigateToChartCacheScreen)
        }
    }

    fun onUseLocalTimeZoneChanged(value: Boolean) {
        settings.useLocalTime = value
    }

    /**
     * Defaults show until each flow first emits, so the time zone switch reads true at first.
     */
    data class State(
        val loading: Boolean = true,
        val language: UiText = UiText.Empty,
        val isUseLocalTimeZone: Boolean = true,
        val currentThemeText: UiText = UiText.Empty,
        val currentTheme: Theme = Theme.SYSTEM,
        val chartCacheText: UiText = UiText.Empty,
    )

    sealed class UiAction {
        object NavigateToChangeLanguage : UiAction()
        object NavigateToChartCacheScreen : UiAction()
    }
}
