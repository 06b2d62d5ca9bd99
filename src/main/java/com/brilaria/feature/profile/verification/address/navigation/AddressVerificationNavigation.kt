/*
 * Wires the address verification destination into navigation. One extension navigates to it
 * through safeNavigate, and the other registers its composable, which renders
 * AddressVerificationRoute with the caller's back callback.
 */
package com.brilaria.feature.profile.verification.address.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable

import com.brilaria.common.navigation.safeNavigate
import com.brilaria.feature.profile.verification.address.AddressVerificationRoute

fun NavController.navigateToAddressVerification(navOptions: NavOptions? = null) {
    safeNavigate {
        navigate(VerificationAddressDestination, navOptions)
    }
}

fun NavGraphBuilder.addressVerificationScreen(onBack: () -> Unit) {
    composable<VerificationAddressDestination> {
        AddressVerificationRoute(onBack)
    }
}
