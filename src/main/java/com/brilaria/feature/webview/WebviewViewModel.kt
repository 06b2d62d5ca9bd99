/*
 * Holds the state of a web view screen. It starts from the decoded url and the title. Two
 * coroutines launched at creation then fill in the user agent string and the SumSub flag on their
 * own, so their updates may land in either order. The screen reports load progress to clear the
 * loading flag. Starting verification keeps at most one job, which sends a one-off action when
 * setup fails or once verification is no longer active. uiAction has no replay, so actions sent
 * while nothing collects are lost.
 */
package com.brilaria.feature.webview

import android.app.Activity
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilaria.common.di.VersionName
import com.brilaria.common.di.VersionReleaseName
import com.brilaria.common.fold
import com.brilaria.core.domain.account.model.AccountVerificationProvider
import com.brilaria.core.domain.account.usecase.GetCurrentAccountVerificationProviderUseCase
import com.brilaria.core.domain.session.repository.SessionRepository
import com.brilaria.designsystem.UiText
import com.brilaria.feature.common.sumsub.verification.SumSubVerification
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel(assistedFactory = WebviewViewModel.Factory::class)
class WebviewViewModel @AssistedInject constructor(
    sessionRepository: SessionRepository,
    @VersionName versionName: String,
    @VersionReleaseName releaseVersionName: String,
    @Assisted("title") private val title: String,
    @Assisted("url") private val url: String,
    private val sumSubVerification: SumSubVerification,
    private val getCurrentAccountVerificationProviderUseCase: GetCurrentAccountVerificationProviderUseCase,
) : ViewModel() {
    companion object {
        private const val FOREX_USER_AGENT = "Forex4you:Android"
    }

    @AssistedFactory
    interface Factory {
        /**
         * The url arrives encoded and is decoded with Uri.decode when the first state is built;
         * title defaults to empty.
         */
        fun create(
            @Assisted("title") title: String = "",
            @Assisted("url") encodedUrl: String
        ): WebviewViewModel
    }

    data class WebviewState(
        val loading: Boolean = true,
        val title: UiText = UiText.Empty,
        val url: String,
        val userAgentString: String = "",
        val isSumSubEnabled: Boolean = false
    )

    sealed class UiAction {
        data object ShowUnexpectedException : UiAction()
        data object ReturnFromVerification : UiAction()
    }

    /**
     * Until the init coroutines finish, the state shows loading true, an empty user agent and
     * isSumSubEnabled false.
     */
    private val _uiState = MutableStateFlow(
        WebviewViewModel.WebviewState(title = UiText.DynamicString(this.title), url = Uri.decode(this.url))
    )
    val uiState = _uiState.asStateFlow()

    private val _uiAction = MutableSharedFlow<WebviewViewModel.UiAction>()
    val uiAction = _uiAction.asSharedFlow()

    private var observeSumSubStateJob: Job? = null

    init {
        viewModelScope.launch {
            val userId = sessionRepository.getUserId()
            // With user id 42 the suffix is ":42", giving
            // prefix:versionName:releaseVersionName:42; with a null id the agent ends at the
            // release name.
            val userIdSection = userId?.let { ":$userId" }.orEmpty()
            _uiState.update { it.copy(userAgentString = "$FOREX_USER_AGENT:$versionName:$releaseVersionName$userIdSection") }
        }

        viewModelScope.launch {
            // When fold hands over a provider, the flag becomes true only for SUMSUB and stays
            // false for any other provider.
            getCurrentAccountVerificationProviderUseCase(Unit).fold { provider ->
                _uiState.update { it.copy(isSumSubEnabled = provider == AccountVerificationProvider.SUMSUB) }
            }
        }
    }

    fun onProgressChanged(progress: Int) {
        // Only exactly 100 clears loading; nothing here sets it back to true.
        if (progress == 100) {
            _uiState.update { it.copy(loading = false) }
        }
    }

    fun onLaunchSumSub(activity: Activity) {
        // Cancelling the earlier job first means a repeated launch drops the previous wait, so
        // only the newest launch can emit ReturnFromVerification.
        observeSumSubStateJob?.cancel()
        observeSumSubStateJob = null
        observeSumSubStateJob = viewModelScope.launch {
            // If configuration fails, the screen gets ShowUnexpectedException and no wait on the
            // active state takes place.
            if (!sumSubVerification.configureSumSub(activity)) {
                _uiAction.emit(UiAction.ShowUnexpectedException)
                return@launch
            }
            // Wait until the SumSub flow is no longer active
            sumSubVerification.isSumSubActive
                .filter { !it }
                .first()

            // Sent once, after isSumSubActive first gives false, which ends the collection.
            _uiAction.emit(UiAction.ReturnFromVerification)
        }
    }
}
