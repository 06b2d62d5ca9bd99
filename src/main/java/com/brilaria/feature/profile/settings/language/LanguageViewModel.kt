/*
 * Holds the list of selectable languages for a settings screen in a StateFlow that the UI
 * collects. The list is loaded when the view model is created and loaded again after each language
 * change, so the list the screen shows reflects the setting just stored.
 */
package com.brilaria.feature.profile.settings.language

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilaria.common.fold
import com.brilaria.core.domain.language.model.ApplicationLanguage
import com.brilaria.core.domain.language.model.LanguageItem
import com.brilaria.core.domain.language.usecase.GetLanguagesUseCase
import com.brilaria.core.domain.language.usecase.SetLanguageUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class LanguageViewModel @Inject constructor(
    private val getLanguagesUseCase: GetLanguagesUseCase,
    private val setLanguageUseCase: SetLanguageUseCase
) : ViewModel() {

    data class LanguageState(
        val languages: List<LanguageItem> = emptyList(),
    )

    private val _uiState = MutableStateFlow(LanguageState())
    /**
     * Read-only view, so state changes happen only inside this class.
     */
    val uiState: StateFlow<LanguageState> = _uiState.asStateFlow()

    init {
        getLanguageList()
    }

    private fun getLanguageList() {
        viewModelScope.launch {
            getLanguagesUseCase(Unit).fold(
                onSuccess = ::updateLanguageList
            )
        }
    }

    private fun updateLanguageList(languages: List<LanguageItem>) {
        // update applies the copy atomically, so concurrent reloads cannot lose each other's
        // writes.
        _uiState.update { it.copy(languages = languages) }
    }

    fun setLanguage(language: ApplicationLanguage) {
        viewModelScope.launch {
            setLanguageUseCase.invoke(language)
            // Runs only after setLanguageUseCase returns, so the reload sees the new language.
            getLanguageList()
        }
    }
}
