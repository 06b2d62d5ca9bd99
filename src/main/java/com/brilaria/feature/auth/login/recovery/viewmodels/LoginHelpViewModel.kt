/*
 * Builds the state once from the injected version name (prefixed with "v.", so "2.3" shows as
 * "v.2.3") and the live chat helper. After that, only the error dialog flag changes.
 */
package com.brilaria.feature.auth.login.recovery.viewmodels

import com.brilaria.common.di.AppVersionName
import com.brilaria.common.view_model.StatefulViewModel
import com.brilaria.core.domain.live_chat.LiveChatHelper
import javax.inject.Inject
import com.brilaria.common.view_model.setState
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class LoginHelpViewModel @Inject constructor(
    @AppVersionName appVersion: String,
    liveChatHelper: LiveChatHelper
) : StatefulViewModel<LoginHelpState>(
    LoginHelpState(liveChatHelper, "v." + appVersion, false)
) {

    fun showLiveChatErrorDialog(show: Boolean) {
        // The copy keeps the helper and version label, so only the dialog flag ever differs.
        setState(state.copy(showLiveChatErrorDialog = show))
    }

}
