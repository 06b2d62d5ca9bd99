package com.brilaria.feature.auth.authorization.navigation

import com.brilaria.feature.auth.login.navigation.validation.LoginValidationRoute
import com.brilaria.feature.auth.registration.verification.navigation.RegEmailVerificationRoute

/**
 * The destinations the authorization activity tells apart; route is what the nav destination's
 * route is compared with (VERIFICATION by containment).
 */
enum class AuthDestinationType(val route: String) {
    AUTHORIZATION(authRoute),
    VALIDATION(LoginValidationRoute.serializer().descriptor.serialName + "?username={username}&countryId={countryId}"),
    VERIFICATION(RegEmailVerificationRoute.serializer().descriptor.serialName.substringBeforeLast('.')),
    PASSCODE("passcode_route"),
    OTHER("");

    fun isAuthorization(): Boolean = this == AUTHORIZATION
}
