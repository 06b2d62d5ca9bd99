/*
 * Shows the FAQ list from FaqViewModel's state flow. Each card's expanded flag is read from a map
 * in that state, and taps go back through toggleFaqItem, so expansion is held in the view model
 * rather than in the composable. Back, live chat and the video screen are left to the caller
 * through the passed lambdas.
 */
package com.brilaria.feature.profile.faq

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexAppBar
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.feature.profile.faq.components.FaqExpandableCard

/**
 * The FAQ: one expandable card per question, with a live chat button for anything not answered.
 */
@Composable
fun FaqScreen(
    onBack: () -> Unit,
    openLiveChat: () -> Unit,
    navigateToFaqVideos: (String, String) -> Unit,
    vm: FaqViewModel = hiltViewModel(),
) {
    // Collected with the lifecycle, so state updates are not collected while the screen is below
    // the started state.
    val uiState by vm.stateFlow.collectAsStateWithLifecycle()
    // The scaffold's padding values are applied to the list so it is not drawn under the app bar.
    Scaffold(
        topBar = {
            ForexAppBar(
                title = stringResource("faq").asUiText,
                onNavigateClicked = onBack,
            )
        },
        containerColor = ForexTheme.colors.primaryBackground,
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // An item with no entry in expandedStates counts as collapsed. The map is looked up by
            // the item itself, so items that are equal share one flag.
            items(uiState.faqItems) { faqItem ->
                FaqExpandableCard(
                    isExpanded = uiState.expandedStates[faqItem] ?: false,
                    faqItem = faqItem,
                    onToggle = { vm.toggleFaqItem(faqItem) },
                    navigateToVideoScreen = navigateToFaqVideos,
                )
            }
            // The support button is the last list entry, so it scrolls with the questions and only
            // appears after the final one.
            item {
                ForexButton(
                    text = stringResource("profile_support_title").asUiText,
                    onClick = openLiveChat,
                )
            }
        }
    }
}
