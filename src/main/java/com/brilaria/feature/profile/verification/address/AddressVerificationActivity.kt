/*
 * Hosts the address verification flow in a Compose activity: the activity builds a navigation host
 * whose only destination is the address verification screen, and callers start it through the
 * companion's intent factory.
 */
package com.brilaria.feature.profile.verification.address

import android.content.Context
import android.content.Intent

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController

import com.brilaria.feature.profile.verification.address.navigation.VerificationAddressDestination
import com.brilaria.feature.profile.verification.address.navigation.addressVerificationScreen

import com.brilaria.common.ComposeActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComposeActivity::class)
class AddressVerificationActivity : Hilt_AddressVerificationActivity() {

    @Composable
    override fun ActivityContent() {
        val navController = rememberNavController()

        NavHost(navController, startDestination = VerificationAddressDestination) {
            // The screen's back callback goes to the activity's back dispatcher, so leaving the
            // screen acts like a system back press.
            addressVerificationScreen { onBackPressedDispatcher.onBackPressed() }
        }
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, AddressVerificationActivity::class.java)
    }
}
