/*
 * Builds the support contact screen, where a route composable connects a Hilt view model and
 * Android intents to a stateless list. The route collects the view model state with lifecycle
 * awareness and hoists one LazyListState, which the app bar reads for elevation and the list uses
 * for scrolling. The list shows a description, an optional suggested contact, a title and the full
 * contact list, and each entry takes its expanded flag from the state. Taps on an entry go back to
 * the view model as an index or as the suggested callback, while phone, email and internet call
 * actions start intents from the route.
 */
package com.brilaria.feature.profile.call_us

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexAppBarAnimated
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.feature.profile.call_us.components.CallUsItem

/**
 * Context defaults to the composition's LocalContext, so every intent is started from the hosting
 * context unless a caller passes another.
 */
@Composable
fun CallUsRoute(
    onBack: () -> Unit,
    vm: CallUsViewModel = hiltViewModel(),
    context: Context = LocalContext.current
) {
    // Collection pauses while the lifecycle is below STARTED, so the screen only redraws from
    // state changes while it is visible.
    val uiState by vm.uiState.collectAsStateWithLifecycle()
    // Created here, not inside CallUsScreen, so the top bar's elevation check and the list read
    // the same scroll position.
    val listState = rememberLazyListState()
    Scaffold(
        modifier = Modifier,
        topBar = {
            // True once the list is scrolled past its first item.
            val isScrolled = remember {
                // derivedStateOf makes the app bar recompose only when the boolean flips, not on
                // every scroll frame; an empty list yields no first visible item, falls back to
                // index 0 and reads as not scrolled, while a first visible index of 2 reads as
                // scrolled.
                derivedStateOf {
                    (listState.layoutInfo.visibleItemsInfo.firstOrNull()?.index ?: 0) != 0
                }
            }
            ForexAppBarAnimated(
                showElevation = isScrolled.value,
                onBack = onBack,
                title = stringResource("profile_option_support").asUiText
            )
        },
        containerColor = ForexTheme.colors.primaryBackground
    ) { paddingValues ->
        CallUsScreen(
            modifier = Modifier.padding(paddingValues),
            listState = listState,
            uiState = uiState,
            onItemClicked = remember(vm) { vm::onItemClicked },
            onSuggestedClicked = remember(vm) { vm::onSuggestedClicked },
            onRequestEmail = remember(context) {
                { email ->
                    try {
                        // ACTION_SENDTO with a mailto URI limits the chooser to apps that send
                        // messages to that address.
                        context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")))
                    } catch (_: ActivityNotFoundException) {
                        // No installed app can handle mailto links.
                    }
                }
            },
            onRequestPhoneCall = remember(context) {
                { contact ->
                    context.startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", contact, null)))
                }
            },
            onRequestInternetCall = remember(context) {
                { contact -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(contact))) }
            }
        )
    }
}

/**
 * Holds no state of its own and only renders the given state and forwards callbacks, so its
 * defaults let it render with an empty State and no-op handlers.
 */
@Composable
fun CallUsScreen(
    modifier: Modifier = Modifier,
    listState: LazyListState,
    uiState: CallUsViewModel.State = CallUsViewModel.State(),
    onItemClicked: (Int) -> Unit = {},
    onSuggestedClicked: () -> Unit = {},
    onRequestEmail: (String) -> Unit = {},
    onRequestPhoneCall: (String) -> Unit = {},
    onRequestInternetCall: (String) -> Unit = {},
) {
    // The content builder is remembered against the state and every callback, so a new builder is
    // made only when one of those keys changes.
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        state = listState,
        content = remember(
            uiState,
            onRequestPhoneCall,
            onRequestInternetCall,
            onRequestEmail,
            onSuggestedClicked,
            onItemClicked,
        ) {
            {
                // Leading gap so the description does not touch the app bar.
                item {
                    Spacer(modifier = Modifier.height(16.dp))
                }
                item {
                    Text(
                        text = stringResource("support_contact_description_desktop"),
                        modifier = Modifier.fillMaxWidth(),
                        style = ForexTheme.typography.subtitle2Medium14.copy(
                            color = ForexTheme.colors.secondaryText
                        )
                    )
                    Spacer(modifier = Modifier.height(18.dp))
                }
                // Copied to a local val so the null check smart-casts it and the item lambdas
                // capture that same non-null value.
                val suggestedItem = uiState.suggestedItem
                if (suggestedItem != null) {
                    // The suggested entry expands from its own suggestedItemExpanded flag and
                    // reports taps through onSuggestedClicked, independently of the index-based
                    // expansion of the list below.
                    item {
                        CallUsItem(
                            flagIcon = suggestedItem.flagIcon,
                            title = UiText.DynamicString(suggestedItem.title),
                            workingHours = suggestedItem.workingHours,
                            phoneNumber = suggestedItem.phone,
                            email = suggestedItem.email,
                            isExpanded = uiState.suggestedItemExpanded,
                            isSuggested = true,
                            onPhoneNumber = remember(
                                onRequestPhoneCall,
                                suggestedItem
                            ) {
                                { onRequestPhoneCall(suggestedItem.phone) }
                            },
                            onCallInternet = remember(
                                onRequestInternetCall,
                                suggestedItem
                            ) {
                                { onRequestInternetCall(suggestedItem.internetCallUrl) }
                            },
                            onEmail = remember(
                                onRequestEmail,
                                suggestedItem
                            ) {
                                { onRequestEmail(suggestedItem.email) }
                            },
                            onClick = onSuggestedClicked
                        )
                    }
                }
                item {
                    Text(
                        text = stringResource("support_contact_choose_title"),
                        modifier = Modifier.fillMaxWidth(),
                        style = ForexTheme.typography.title2Bold18.copy(
                            color = ForexTheme.colors.primaryText
                        )
                    )
                }
                // Items are addressed by position, and that index drives both expansion and click
                // reporting; with expandedItemIndex equal to 2 only the third entry is expanded,
                // and a value that matches no index leaves every entry collapsed.
                items(
                    count = uiState.items.size
                ) { index ->
                    val item = uiState.items[index]
                    // Each action lambda is remembered against its callback and the entry, and the
                    // click lambda against the index, so CallUsItem gets the same lambda instances
                    // until those inputs change.
                    CallUsItem(
                        flagIcon = item.flagIcon,
                        title = UiText.DynamicString(item.title),
                        workingHours = item.workingHours,
                        phoneNumber = item.phone,
                        email = item.email,
                        isExpanded = uiState.expandedItemIndex == index,
                        onPhoneNumber = remember(onRequestPhoneCall, item) {
                            { onRequestPhoneCall(item.phone) }
                        },
                        onCallInternet = remember(onRequestInternetCall, item) {
                            { onRequestInternetCall(item.internetCallUrl) }
                        },
                        onEmail = remember(onRequestEmail, item) {
                            { onRequestEmail(item.email) }
                        },
                        onClick = remember(onItemClicked, index) { { onItemClicked(index) } }
                    )
                    // The 8dp gap follows every entry, including the last one.
                    Spacer(modifier = Modifier.height(8.dp))
                }
            }
        }
    )
}

/**
 * Renders the screen with its default empty State and a fresh list state, so it shows only the
 * description and title text.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    ForexTheme {
        CallUsScreen(listState = rememberLazyListState())
    }
}
