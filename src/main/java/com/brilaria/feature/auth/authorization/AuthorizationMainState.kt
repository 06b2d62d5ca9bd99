/*
 * Wraps a NavHostController in one state object for the authorization flow.
 */
package com.brilaria.feature.auth.authorization

import androidx.navigation.NavHostController

class AuthorizationMainState(
    val navController: NavHostController,
)
