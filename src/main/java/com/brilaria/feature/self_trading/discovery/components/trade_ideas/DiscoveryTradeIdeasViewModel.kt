/*
 * Builds an encrypted page URL for an embedded web view and tracks whether that page is still
 * loading. setUpUrl starts a flow that combines the system dark flag, the selected theme and the
 * user, and rebuilds the URL whenever any of them changes. onSystemThemeChange feeds the first of
 * these inputs, and onProgressChanged sets isLoading from the page's load progress. Nothing
 * reaches uiState until setUpUrl is called. Each call to setUpUrl launches one more collection in
 * viewModelScope.
 */
package com.brilaria.feature.self_trading.discovery.components.trade_ideas

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.brilaria.common.di.FeaturedIdeasEncryptionKey
import com.brilaria.common.di.LocaleQualifier
import com.brilaria.core.domain.theme.Theme
import com.brilaria.core.domain.theme.ThemeManager
import com.brilaria.core.domain.verification.ObserveUserUseCase
import com.brilaria.remote_config.FireBaseRemoteConfig

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

@HiltViewModel
class DiscoveryTradeIdeasViewModel @Inject constructor(
    private val observeUserUseCase: ObserveUserUseCase,
    private val fireBaseRemoteConfig: FireBaseRemoteConfig,
    private val themeManager: ThemeManager,
    @LocaleQualifier private val locale: () -> String,
    @FeaturedIdeasEncryptionKey private val encryptionKey: String,
) : ViewModel() {
    /**
     * Starts as false. The combine waits for each source's first value, so no URL is built until
     * the theme flow and the user flow have each emitted once.
     */
    private val isSystemInDarkTheme = MutableStateFlow(false)
    private val _uiState = MutableStateFlow(DiscoveryTradeIdeasState())
    val uiState: StateFlow<DiscoveryTradeIdeasState> = _uiState.asStateFlow()

    fun setUpUrl() {
        combine(
            isSystemInDarkTheme,
            themeManager.themeFlow(),
            observeUserUseCase.invoke().distinctUntilChanged()
        ) { isSystemDarkTheme, selectedTheme, userInfo ->
            _uiState.update { it.copy(isLoading = true) }
            // Either source alone selects the dark page: a non-DARK selected theme still yields
            // "_dark" when the system is dark.
            val suffix = if (selectedTheme == Theme.DARK || isSystemDarkTheme) "_dark" else ""
            val userId = userInfo.id
            // The timestamp is taken on each emission, so every rebuilt URL carries the current
            // time.
            val timestamp = getGMTTimestamp()
            val language = locale.invoke()
            val clientName = fireBaseRemoteConfig.featuredIdeasClientName
            // The client name is joined to "mobile" with no separator. For example, "abc" with a
            // dark theme gives BASE_URL/abcmobile_dark.
            val baseUrl = "$BASE_URL/${clientName}mobile$suffix"
            // The query string made of the timestamp, user id, language and page name is encrypted
            // with encryptionKey and appended as the tkn value.
            val urlPathPrefix = "$baseUrl/serve.shtml?tkn="

            "$urlPathPrefix${
                TripleDESWithBase64AndUrlEncryption().encrypt(
                    encryptionKey,
                    "aci=$timestamp&usi=$userId&lang=$language&page=featured_forex",
                )
            }"
        }.onEach { url ->
            if (url != uiState.value.url) {
                // An equal URL is skipped. Because the timestamp has one-second resolution, a
                // rebuild in a later second always differs.
                _uiState.update { currentState ->
                    currentState.copy(
                        url = url
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Only exactly 100 clears the loading flag. Any other value sets it back to true, even after
     * the page has reached 100.
     */
    fun onProgressChanged(progress: Int) {
        if (progress == 100) {
            _uiState.update { currentState ->
                currentState.copy(
                    isLoading = false
                )
            }
        } else {
            _uiState.update { currentState ->
                currentState.copy(
                    isLoading = true
                )
            }
        }
    }

    /**
     * emit is a suspend function, hence the launch. A MutableStateFlow ignores a value equal to
     * its current one, so repeating the same flag does not rebuild the URL.
     */
    fun onSystemThemeChange(isSysDark: Boolean) {
        viewModelScope.launch {
            isSystemInDarkTheme.emit(isSysDark)
        }
    }

    /**
     * Formats the current time at zero offset as 14 digits, from year down to seconds.
     */
    private fun getGMTTimestamp(): String {
        val dateFormat = DateTimeFormatter.ofPattern("yyyyMMddHHmmss")
        return ZonedDateTime.now(GMT_ZONE_ID).format(dateFormat)
    }

    companion object {
        private val GMT_ZONE_ID = ZoneId.ofOffset("GMT", ZoneOffset.ofHours(0))
        private const val BASE_URL = "https://site.recognia.com"
    }

    /**
     * The defaults show a loading state with no URL until the first URL is emitted.
     */
    data class DiscoveryTradeIdeasState(
        val url: String = "",
        val isLoading: Boolean = true
    )
}
