/*
 * Builds the two-factor setup screen's initial state from navigation arguments and the injected
 * version name. openAuthApp passes the Context and OTP URL to OpenMarketUseCase without changing
 * that state.
 */
package com.brilaria.feature.profile.privacy_security.two_f_a

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.brilaria.common.di.VersionName
import com.brilaria.common.view_model.StatefulViewModel
import com.brilaria.core.domain.live_chat.LiveChatHelper
import com.brilaria.core.domain.two_f_a.usecase.OpenMarketUseCase
import com.brilaria.designsystem.UiText

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * Construction throws IllegalStateException when the saved-state handle has no "secret" entry,
 * while a missing "url" becomes an empty string.
 */
@HiltViewModel
class TwoFAViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    @VersionName val versionName: String,
    val liveChatHelper: LiveChatHelper,
    private val openMarketUseCase: OpenMarketUseCase
) :
    StatefulViewModel<TwoFAState>(
        initialState = TwoFAState(
            secret = UiText.DynamicString(
                value = checkNotNull(savedStateHandle["secret"])
            ),
            url = savedStateHandle.get<String>("url") ?: "",
            versionName = versionName,
        )
    ) {

    fun openAuthApp(context: Context, otpUrl: String) {
        // The use case runs in a coroutine tied to the ViewModel, so it is cancelled if the
        // ViewModel is cleared before it finishes.
        viewModelScope.launch {
            openMarketUseCase(
                OpenMarketUseCase.Params(
                    context = context,
                    otpUrl = otpUrl
                )
            )
        }
    }
}
