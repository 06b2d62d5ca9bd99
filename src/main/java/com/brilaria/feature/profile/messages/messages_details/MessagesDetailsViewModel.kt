/*
 * Backs the message details screen. It reads the message fields from the navigation arguments
 * once, at construction, and exposes them with a localized title as a single read-only state. The
 * state starts in loading and leaves it only when the caller reports a progress of exactly 100.
 */
package com.brilaria.feature.profile.messages.messages_details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.localization.Localization

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class MessagesDetailsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val localization: Localization
) : ViewModel() {
    /**
     * checkNotNull throws an IllegalStateException while the ViewModel is being built if the
     * navigation did not supply this argument.
     */
    private val sender: String = checkNotNull(savedStateHandle["senderArg"])
    private val subject: String = checkNotNull(savedStateHandle["subjectArg"])
    private val date: String = checkNotNull(savedStateHandle["dateArg"])
    private val raw: String = checkNotNull(savedStateHandle["rawArg"])

    /**
     * Loading defaults to true, so a new state shows the loading indicator until progress
     * finishes.
     */
    data class MessagesDetailsState(
        val loading: Boolean = true,
        val title: UiText = UiText.Empty,
        val subject: String = "",
        val date: String = "",
        val raw: String = ""
    )

    private val _uiState = MutableStateFlow(
        MessagesDetailsState(
            title = localization.get("profile_option_messages").asUiText, subject = subject, date = date, raw = raw
        )
    )
    val uiState = _uiState.asStateFlow()

    /**
     * Only a value of exactly 100 changes the state: 99 leaves loading true. Nothing here sets
     * loading back to true afterwards.
     */
    fun onProgressChanged(progress: Int) {
        if (progress == 100) {
            _uiState.update {
                it.copy(loading = false)
            }
        }
    }
}
