/*
 * Hosts the phone verification flow as a standalone Compose activity. Its NavHost starts at
 * PhoneVerificationGraph, and the flow's callbacks either move through the local nav controller or
 * finish the activity. Callers launch it with createIntent. Finishing happens on success, or when
 * back is pressed with nothing left to pop.
 */
package com.brilaria.feature.profile.verification.phone

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.brilaria.feature.profile.verification.phone.navigation.PhoneVerificationGraph
import com.brilaria.feature.profile.verification.phone.navigation.navigateToPhoneVerificationCode
import com.brilaria.feature.profile.verification.phone.navigation.navigateToVerificationHelp
import com.brilaria.feature.profile.verification.phone.navigation.phoneVerificationScreen
import com.brilaria.common.ComposeActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Activity for handling phone verification flow.
 */
@AndroidEntryPoint(ComposeActivity::class)
class PhoneVerificationActivity : Hilt_PhoneVerificationActivity() {

    @Composable
    override fun ActivityContent() {
        // The controller is remembered across recompositions, so the back stack is kept; the same
        // instance is also handed to phoneVerificationScreen.
        val navController = rememberNavController()
        // Named reference to the activity, used by the callbacks below to call finish().
        val activity = this
        // This must be the graph that phoneVerificationScreen registers, or building the NavHost fails.
        NavHost(navController = navController, startDestination = PhoneVerificationGraph) {
            // navigateUp returns false when the back stack has nothing to pop, so back on the
            // first screen closes the activity. Live chat does nothing here, and the help screen
            // opens with isPhone set to true.
            phoneVerificationScreen(
                onBack = { if (!navController.navigateUp()) activity.finish() },
                navigateToPhoneVerificationCode = { phone -> 
                    navController.navigateToPhoneVerificationCode(phone) 
                },
                navigateOnSuccess = { activity.finish() },
                navigateToLiveChat = { /* Not used in activity */ },
                navigateToVerificationHelpScreen = { navController.navigateToVerificationHelp(isPhone = true) },
                navController = navController
            )
        }
    }

    companion object {
        /**
         * Builds an explicit intent with no extras, so the flow always begins at the graph's start
         * destination.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, PhoneVerificationActivity::class.java)
        }
    }
}
