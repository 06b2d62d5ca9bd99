/*
 * Hosts the email verification flow in a Compose navigation host that starts at
 * EmailVerificationGraph, and wires the screen's callbacks to navigation, live chat and closing
 * the activity. Back first tries to pop the back stack and closes the activity only when nothing
 * is left to pop. Success closes the activity directly.
 */
package com.brilaria.feature.profile.verification.email

import android.content.Context
import android.content.Intent

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController

import com.brilaria.feature.profile.verification.email.navigation.EmailVerificationGraph
import com.brilaria.feature.profile.verification.email.navigation.emailVerificationScreen
import com.brilaria.feature.profile.verification.email.navigation.navigateToEmailVerificationCode
import com.brilaria.feature.profile.verification.phone.navigation.navigateToVerificationHelp

import com.brilaria.common.ComposeActivity
import com.brilaria.core.domain.live_chat.LiveChatHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The Hilt-generated base class extends ComposeActivity, and it injects liveChatHelper before the
 * content uses it.
 */
@AndroidEntryPoint(ComposeActivity::class)
class EmailVerificationActivity : Hilt_EmailVerificationActivity() {

    @Inject
    lateinit var liveChatHelper: LiveChatHelper

    companion object {
        fun createIntent(context: Context) = Intent(context, EmailVerificationActivity::class.java)
    }

    @Composable
    override fun ActivityContent() {
        // rememberNavController keeps one controller across recompositions, so the callbacks and
        // the screen share the same back stack.
        val navController = rememberNavController()
        NavHost(navController, startDestination = EmailVerificationGraph) {
            // navigateUp returns false at the start destination, and then finish() closes the
            // activity instead.
            emailVerificationScreen(
                onBack = { if (!navController.navigateUp()) finish() },
                navigateToEmailVerificationCode = { navController.navigateToEmailVerificationCode(it) },
                navigateToVerificationHelpScreen = { navController.navigateToVerificationHelp(false) },
                navigateOnSuccess = { finish() },
                navigateToLiveChat = { liveChatHelper.openChat() },
                navController = navController
            )
        }

    }
}
