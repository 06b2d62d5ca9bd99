/*
 * Shows a paged list of messages driven by MessagesViewModel. MessagesRoute collects the view
 * model's one-off actions to navigate to a message's details, hosts the app bar, and shows an
 * error dialog whenever uiState.errorMessage is set. It hands the list itself to MessagesScreen.
 * MessagesScreen chooses between a full-screen loader, an empty state and a LazyColumn, asks for
 * more pages through PagingEffect, and lets a row be swiped toward the start to report that
 * message's id through onMessageSwiped.
 */
package com.brilaria.feature.profile.messages

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.rememberDismissState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.brilaria.common.customeffects.EventObserverEffect
import com.brilaria.common.customeffects.PagingEffect
import com.brilaria.core.domain.messages.model.Message
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexAppBar
import com.brilaria.designsystem.component.ForexDialog
import com.brilaria.designsystem.component.ForexFullScreenLoadingIndicator
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.feature.profile.messages.components.MessageItem
import com.brilaria.feature.profile.messages.components.MessagesEmptyScreen
import com.brilaria.feature.profile.messages.navigation.MessageParams

@Composable
fun MessagesRoute(
    onBack: () -> Unit,
    vm: MessagesViewModel = hiltViewModel(),
    navigateToMessageDetails: (MessageParams) -> Unit = {},
) {
    // Only the OpenWebview action is handled here. Its messageParams are passed unchanged to
    // navigateToMessageDetails, so navigation happens once per emitted action rather than on each
    // recomposition.
    com.brilaria.common.customeffects.EventObserverEffect(vm.uiActions) { event ->
        when (event) {
            is MessagesViewModel.UiAction.OpenWebview -> navigateToMessageDetails(event.messageParams)
        }
    }

    Scaffold(
        topBar = { ForexAppBar(title = stringResource("profile_option_messages").asUiText, onNavigateClicked = onBack) },
        containerColor = forexColors.primaryBackground,
    ) { padding ->
        MessagesScreen(
            uiState = vm.uiState,
            loadMore = vm::loadMessages,
            onMessageClick = (vm::onMessageClicked),
            modifier = Modifier.padding(padding),
        )
        // The dialog stays on screen for as long as errorMessage is non-null, and it sits over the
        // list. Confirming calls hideErrorDialog. Passing null for dismissText leaves the dialog
        // with only the close button.
        vm.uiState.apply {
            if (errorMessage != null) {
                ForexDialog(
                    title = stringResource("general_error_message_default").asUiText,
                    message = errorMessage,
                    confirmText = stringResource("general_close").asUiText,
                    dismissText = null,
                    onConfirm = vm::hideErrorDialog,
                )
            }
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MessagesScreen(
    modifier: Modifier = Modifier,
    uiState: MessagesViewModel.UiState = MessagesViewModel.UiState(),
    loadMore: () -> Unit = {},
    onMessageClick: (Message) -> Unit = {},
    onMessageSwiped: (String) -> Unit = {},
) {
    val listState = rememberLazyListState()
    // PagingEffect gets the list state, the current message count and loadMore. It runs before the
    // when below, so it is set up even while the loader or the empty screen is showing instead of
    // the list.
    com.brilaria.common.customeffects.PagingEffect(listState, uiState.messages.size, loadMore)
    Column(modifier.fillMaxSize()) {
        // The order of the branches matters. Loading is checked first, so an empty list during a
        // load shows the loader rather than the empty screen.
        when {
            uiState.loading -> ForexFullScreenLoadingIndicator()
            uiState.messages.isEmpty() -> MessagesEmptyScreen()
            else ->
                LazyColumn(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp), state = listState) {
                    // The leading spacer is a separate list item. List positions therefore sit one
                    // ahead of the indexes into uiState.messages.
                    item {
                        Spacer(modifier = Modifier.height(20.dp))
                    }
                    items(uiState.messages.size) { index ->
                        val message = uiState.messages[index]
                        // The callback decides which swipe gestures are accepted. Because items is
                        // given no key, this remembered state belongs to the row position rather
                        // than to a particular message.
                        val dismissState =
                            rememberDismissState {
                                // Only a swipe toward the start is accepted. Returning false for
                                // any other target value, such as DismissedToEnd, sends the row
                                // back to its resting place.
                                if (it == DismissValue.DismissedToStart) {
                                    // The id comes from the message captured for this index when
                                    // the row was composed. Returning true lets the row finish its
                                    // dismiss animation.
                                    onMessageSwiped(message.id)
                                    true
                                } else {
                                    false
                                }
                            }
                        SwipeToDismiss(
                            state = dismissState,
                            modifier = Modifier.padding(vertical = 1.5.dp),
                            background = {
                                Box(Modifier.fillMaxSize().background(Color.Red.copy(0.2F))) {
                                    // The trash icon is aligned to the end edge. That edge is the
                                    // side uncovered by a swipe toward the start, the only
                                    // direction that completes.
                                    Icon(
                                        painter = painterResource(R.drawable.ic_trash),
                                        contentDescription = null,
                                        modifier = Modifier.align(Alignment.CenterEnd).padding(end = 8.dp),
                                        tint = Color.Red.copy(0.8F),
                                    )
                                }
                            },
                        ) {
                            MessageItem(
                                message = message,
                                onClick = onMessageClick,
                            )
                        }
                    }
                    // The footer spinner appears only while a further page is loading. It sits
                    // after every message row and before the bottom spacer, so it shows at the end
                    // of the list.
                    if (uiState.isAppendLoading) {
                        item {
                            Row(
                                modifier = Modifier.fillParentMaxWidth().padding(vertical = 16.dp),
                                horizontalArrangement = Arrangement.Center,
                            ) {
                                CircularProgressIndicator(color = forexColors.brandColor, modifier = Modifier.size(32.dp))
                            }
                        }
                    }
                    item {
                        // This spacer's height equals the navigation bar inset. It lets the last
                        // row scroll clear of the system navigation bar.
                        Spacer(modifier = Modifier.navigationBarsPadding())
                    }
                }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    ForexTheme {
        // The preview renders MessagesScreen with a default UiState and no-op callbacks, so no
        // view model is needed.
        MessagesScreen()
    }
}
