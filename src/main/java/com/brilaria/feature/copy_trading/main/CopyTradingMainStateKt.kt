/*
 * Creates one CopyTradingMainState for each NavHostController and keeps it across recompositions.
 * Passing a different controller builds a new state, and by default a newly remembered controller
 * is used.
 */
@file:JvmName("CopyTradingMainStateKt")

package com.brilaria.feature.copy_trading.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

@Composable
fun rememberCopyTradingMainStateState(
    navController: NavHostController = rememberNavController(),
): CopyTradingMainState {

    return remember(navController) {
        CopyTradingMainState(navController)
    }
}
