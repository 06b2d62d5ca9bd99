/*
 * Shows the notification settings screen. The route composable takes state from a Hilt-provided
 * view model and reports the system notification permission to it: through onInit inside
 * OnCreateBlock, and through onPermissionCheck on every ON_RESUME. It then passes that state and
 * the callbacks to the stateless screen composable. The screen shows a centered loading indicator
 * while initLoading is set, and the settings list otherwise. One LazyListState is shared by the
 * top bar and the list, so the bar's elevation follows the list's scroll position.
 */
package com.brilaria.feature.profile.notifications

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.brilaria.core.util.extension.OnCreateBlock
import com.brilaria.core.util.notifications.areNotificationsEnabled
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexAppBarAnimated
import com.brilaria.designsystem.component.ForexLoadingIndicator
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.feature.profile.notifications.components.NotificationSettingList
import com.brilaria.feature.profile.notifications.model.NotificationItemId

@Composable
fun NotificationSettingsRoute(
    vm: NotificationSettingsViewModel = hiltViewModel(),
    onBack: () -> Unit,
    navigateToPhoneVerification: (phoneNumber: String) -> Unit = { _ -> },
    navigateToEmailVerification: (email: String) -> Unit = { _ -> },
    onOpenNotificationDialog: () -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    // The two navigation lambdas below read userPhoneNumber and userEmail from this object when
    // they are invoked, not from a fresh read of vm.uiState.
    val stateWrapper = vm.uiState
    val listState = rememberLazyListState()

    lifecycleOwner.OnCreateBlock {
        vm.onInit(areNotificationsEnabled(context))
    }

    // Keyed on lifecycleOwner, so a new owner disposes the old observer and registers a new one.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // Checking on every resume catches a permission change made while the screen was
                // in the background, such as in system settings.
                vm.onPermissionCheck(areNotificationsEnabled(context))
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            // Removing the observer on dispose stops it from calling the view model after the
            // composable leaves composition.
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    Scaffold(
        modifier = Modifier,
        topBar = {
            val isScrolled by remember {
                // derivedStateOf makes the top bar recompose only when the boolean flips, not on
                // every scroll frame. First visible index 3 gives true. Index 0 gives false, even
                // when item 0 is partly scrolled off. An empty list gives null, which becomes 0
                // and then false.
                derivedStateOf {
                    (listState.layoutInfo.visibleItemsInfo.firstOrNull()?.index ?: 0) != 0
                }
            }
            ForexAppBarAnimated(
                onBack = onBack,
                title = stringResource("profile_option_notifications").asUiText,
                showElevation = isScrolled
            )
        },
        containerColor = ForexTheme.colors.primaryBackground
    ) { paddingValues ->
        NotificationSettingsScreen(
            modifier = Modifier.padding(paddingValues),
            uiState = stateWrapper,
            listState = listState,
            onCheckedChange = vm::onCheckedChange,
            onOpenNotificationDialog = onOpenNotificationDialog,
            navigateToPhoneVerification = { navigateToPhoneVerification(stateWrapper.userPhoneNumber) },
            navigateToEmailVerification = { navigateToEmailVerification(stateWrapper.userEmail) }
        )
    }
}

/**
 * Stateless: every default except listState and onOpenNotificationDialog lets it be called with
 * only those two arguments.
 */
@Composable
fun NotificationSettingsScreen(
    modifier: Modifier = Modifier,
    uiState: NotificationSettingsViewModel.NotificationsState = NotificationSettingsViewModel.NotificationsState(),
    listState: LazyListState,
    onCheckedChange: (NotificationItemId, isChecked: Boolean) -> Unit = { _, _ -> },
    onOpenNotificationDialog: () -> Unit,
    navigateToPhoneVerification: () -> Unit = {},
    navigateToEmailVerification: () -> Unit = {}
) {
    // This branch uses Modifier instead of the passed modifier, so the Scaffold padding and the
    // background are not applied while loading.
    if (uiState.initLoading)
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ForexLoadingIndicator()
        }
    else
        Column(
            modifier = modifier
                .fillMaxSize()
                .background(ForexTheme.colors.primaryBackground)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The phone and email callbacks here take no arguments, because the route has already
            // bound the values they need.
            NotificationSettingList(
                pendingToggles = uiState.pendingToggles,
                areNotificationsEnabled = uiState.areNotificationsEnabled,
                listState = listState,
                notificationSettingsItems = uiState.notificationSettingsItemList,
                onCheckedChange = onCheckedChange,
                onOpenNotificationDialog = onOpenNotificationDialog,
                navigateToPhoneVerification = navigateToPhoneVerification,
                navigateToEmailVerification = navigateToEmailVerification
            )
        }
}
