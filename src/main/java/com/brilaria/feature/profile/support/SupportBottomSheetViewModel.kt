/*
 * Builds the list of support options for the support bottom sheet once, when the view model is
 * created, and exposes it as a read-only state flow. Live chat is kept only when the remote config
 * flag allows it.
 */
package com.brilaria.feature.profile.support

import androidx.lifecycle.ViewModel
import com.brilaria.feature.profile.support.model.SupportOptions
import com.brilaria.remote_config.FireBaseRemoteConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class SupportBottomSheetViewModel @Inject constructor(
    private val fireBaseRemoteConfig: FireBaseRemoteConfig,
) : ViewModel() {

    private val _uiState = MutableStateFlow(
        UiState(
            options = SupportOptions.values().filter {
                when (it) {
                    // The flag is read only here, during construction, so a later remote config
                    // change does not alter the list.
                    SupportOptions.LIVE_CHAT -> {
                        fireBaseRemoteConfig.isLiveChatEnabled
                    }

                    else -> true
                }
            })
    )
    val uiState = _uiState.asStateFlow()

    data class UiState(
        val options: List<SupportOptions> = SupportOptions.values().toList()
    )
}
