/*
 * Immutable UI state holding an optional live chat helper, a version label and the error-dialog
 * flag.
 */
package com.brilaria.feature.auth.login.recovery.viewmodels

import com.brilaria.core.domain.live_chat.LiveChatHelper

data class LoginHelpState(
    val liveChatHelper: LiveChatHelper? = null,
    val appVersion: String = "",
    val showLiveChatErrorDialog: Boolean = false
)
