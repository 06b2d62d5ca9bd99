package com.trading.feature.self_trading.main

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.brilaria.common.snackbar.ForexSnackbarDelegate
import com.brilaria.common.fold
import com.brilaria.designsystem.component.SumSubErrorDialog
import com.brilaria.designsystem.component.snackbar.ForexSnackbar
import com.brilaria.designsystem.component.snackbar.ForexSnackbarVisuals
import com.brilaria.designsystem.component.snackbar.order.ForexOrderSnackbar
import com.brilaria.feature.auth.registration.navigation.personal_data.navigateToEmailPersonalData
import com.brilaria.feature.auth.registration.navigation.personal_data.navigateToPhonePersonalData
import com.trading.feature.self_trading.main.components.ForexBottomBar
import com.trading.feature.self_trading.main.navigation.TopLevelDestination
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [block] each time the screen's lifecycle reaches STARTED and cancels it on STOPPED.
 */
@Composable
internal fun RepeatOnStart(block: suspend CoroutineScope.() -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(lifecycleOwner) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, block)
    }
}

/**
 * The screen under the connection overlay: the scaffold with bottom bar, snackbars and navigation,
 * and the SumSub error dialog when its flag is raised.
 */
@Composable
internal fun ActivityContentOverlay(
    state: SelfTradingMainState,
    activity: MainActivity,
    snackbarHostState: SnackbarHostState,
    snackbarDelegate: ForexSnackbarDelegate,
    coroutineScope: CoroutineScope,
    showSumSubErrorDialog: MutableState<Boolean>,
) {
    if (showSumSubErrorDialog.value) {
        SumSubErrorDialog { showSumSubErrorDialog.value = false }
    }
    ActivityContentScaffold(
        state = state,
        activity = activity,
        snackbarHostState = snackbarHostState,
        snackbarDelegate = snackbarDelegate,
        coroutineScope = coroutineScope,
        showSumSubErrorDialog = showSumSubErrorDialog,
    )()
}

/**
 * The bottom bar slot: shown on top-level destinations only.
 */
internal fun ActivityContentBottomBar(
    state: SelfTradingMainState,
    activity: MainActivity,
): @Composable () -> Unit = {
    ForexBottomBar(
        destinations = state.topLevelDestinations,
        onNavigateToDestination = { destination ->
            state.navigateToTopLevelDestination(destination)
            if (destination == TopLevelDestination.Profile) {
                activity.profileAnalyticsInteractor.onViewProfile()
            }
        },
        currentDestination = state.currentDestination,
        secondaryDestination = state.secondaryLevelDestination,
        isBarVisible = state.isTopLevelDestination,
    )
}

/**
 * The snackbar host slot: order snackbars and generic snackbars each in their own look.
 */
internal fun ActivityContentSnackbarHost(
    snackbarHostState: SnackbarHostState,
    activity: MainActivity,
    state: SelfTradingMainState,
): @Composable () -> Unit = {
    SnackbarHost(snackbarHostState) { data ->
        when (val visuals = data.visuals) {
            is ForexSnackbarVisuals.OrderVisuals -> ForexOrderSnackbar(
                orderStatus = visuals,
                onDismiss = { data.dismiss() },
                onClick = { data.dismiss() },
            )
            is ForexSnackbarVisuals.GenericVisuals -> ForexSnackbar(
                visuals = visuals,
                onDismiss = { data.dismiss() },
            )
            else -> {}
        }
    }
}

/**
 * The content slot: the navigation host laid out inside the scaffold padding.
 */
internal fun ActivityContentNavigation(
    state: SelfTradingMainState,
    snackbarDelegate: ForexSnackbarDelegate,
    activity: MainActivity,
    coroutineScope: CoroutineScope,
    showSumSubErrorDialog: MutableState<Boolean>,
): @Composable (PaddingValues) -> Unit = { padding ->
    ActivityContentPaddedNavHost(state, snackbarDelegate, activity, coroutineScope, showSumSubErrorDialog)(padding)
}

/** SumSub verification from the account verification entry; a failure raises the error dialog. */
internal fun proofOfAddressSumSubBlock(
    activity: MainActivity,
    showSumSubErrorDialog: MutableState<Boolean>,
): suspend CoroutineScope.() -> Unit = {
    activity.configureSumSubAndReport(showSumSubErrorDialog)
}

/** SumSub verification from the verification provider entry; a failure raises the error dialog. */
internal fun uploadIdSumSubBlock(
    activity: MainActivity,
    showSumSubErrorDialog: MutableState<Boolean>,
): suspend CoroutineScope.() -> Unit = {
    activity.configureSumSubAndReport(showSumSubErrorDialog)
}

/** Opens the personal data step that is still missing: phone when a phone is given, else e-mail. */
internal fun completePersonalDataBlock(
    activity: MainActivity,
    state: SelfTradingMainState,
): suspend CoroutineScope.() -> Unit = {
    activity.getCompletePersonalDataStateUseCase(Unit).fold { (hasPhone, isPhoneVerified, isEmailVerified) ->
        if (hasPhone) {
            state.navController.navigateToPhonePersonalData(isEmailVerified)
        } else {
            state.navController.navigateToEmailPersonalData(isPhoneVerified)
        }
    }
}
