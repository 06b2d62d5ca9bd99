/*
 * Renders the instrument list's search bar. A collapsed SearchBar and a full-screen
 * ExpandedFullScreenSearchBar share one SearchBarState and one TextFieldState, so text and
 * expansion carry over between the two. Both reuse the same input field lambda. Effects keyed on
 * the text and the expansion state forward the query through onSearchQueryChanged, wipe it
 * whenever the bar expands or collapses, and fire onStartedTyping once per expansion. The clear
 * icon's visibility follows the caller's searchQuery rather than the local text, so it depends on
 * the caller feeding the reported query back in.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.brilaria.feature.self_trading.instrument_list.screen.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.clearText
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.ExpandedFullScreenSearchBar
import androidx.compose.material3.Icon
import androidx.compose.material3.SearchBar
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.SearchBarValue
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.rememberSearchBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.R
import com.brilaria.designsystem.theme.forexColors

import kotlinx.coroutines.launch

/**
 * searchQuery only controls whether the trailing clear icon shows, while the typed text lives in
 * the internal TextFieldState. expandedContent is composed only inside the full-screen bar.
 */
@Composable
fun InstrumentListSearch(
    searchQuery: String,
    onStartedTyping: () -> Unit = {},
    onSearchQueryChanged: (String) -> Unit,
    expandedContent: @Composable () -> Unit
) {
    val searchBarState = rememberSearchBarState()
    val textFieldState = rememberTextFieldState()
    // Reading targetValue instead of currentValue makes isExpanded flip when the expand or
    // collapse animation starts, so padding, icons and effects react at once rather than after the
    // transition.
    val isExpanded = searchBarState.targetValue == SearchBarValue.Expanded
    // The padding animates from 16dp to 0dp on expanding, so the collapsed bar's side inset
    // shrinks smoothly instead of jumping.
    val searchBarPadding by animateDpAsState(
        if (isExpanded) 0.dp else 16.dp,
        label = "Search bar padding value"
    )
    // hasTyped ensures onStartedTyping fires at most once per expansion. Only the collapse branch
    // below resets it, so typing, clearing and typing again within one expansion reports nothing
    // the second time.
    var hasTyped by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    // The effect restarts on every text change and also runs at first composition, so the caller
    // receives "" before any typing.
    LaunchedEffect(textFieldState.text) {
        onSearchQueryChanged(textFieldState.text.toString())
    }

    // Switching between collapsed and expanded mode resets the query
    LaunchedEffect(isExpanded) {
        // This block also runs at first composition, which reports "" and clears the text once on
        // start.
        if (!isExpanded) {
            hasTyped = false
        }
        // The empty query is reported before the text is cleared. If text was present, clearing it
        // also restarts the text effect above, so the caller can receive "" twice.
        onSearchQueryChanged("")
        textFieldState.clearText()
    }

    // Reports only the first input after the search bar was expanded
    LaunchedEffect(textFieldState.text, isExpanded, hasTyped) {
        // Example: after expanding, typing "a" finds non-empty text, an expanded bar and hasTyped
        // false, so it sets hasTyped and calls onStartedTyping. Typing "ab" next fails the
        // hasTyped check and does nothing.
        if (textFieldState.text.isNotEmpty() && isExpanded && !hasTyped) {
            hasTyped = true
            onStartedTyping()
        }
    }

    // This single lambda is passed to both bars so they show the same field over the shared
    // states.
    val inputField = @Composable {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SearchBarDefaults.InputField(
                modifier = Modifier
                    .height(48.dp)
                    .fillMaxWidth(),
                searchBarState = searchBarState,
                textFieldState = textFieldState,
                onSearch = onSearchQueryChanged,
                placeholder = {
                    Text(text = stringResource(com.brilaria.feature.self_trading.instrument_list.R.string.search))
                },
                leadingIcon = {
                    AnimatedContent(targetState = isExpanded) { screenIsExpanded ->
                        if (screenIsExpanded) {
                            Icon(
                                modifier = Modifier.clickable {
                                    // animateToCollapsed suspends, so it runs in the remembered
                                    // scope. Collapsing then triggers the isExpanded effect, which
                                    // clears the text and resets hasTyped.
                                    scope.launch {
                                        searchBarState.animateToCollapsed()
                                    }
                                },
                                painter = painterResource(R.drawable.ic_arrow_left_16),
                                contentDescription = null,
                                tint = forexColors.primaryOnLight,
                            )
                        } else {
                            Icon(
                                painter = painterResource(R.drawable.ic_search_24),
                                contentDescription = null,
                                tint = forexColors.tertiaryOnLight,
                            )
                        }
                    }
                },
                trailingIcon = {
                    AnimatedVisibility(
                        visible = searchQuery.isNotEmpty(),
                        enter = fadeIn(),
                        exit = fadeOut()
                    ) {
                        // Both variants only clear the local text. The text effect then reports
                        // "", and once the caller passes an empty searchQuery back, the icon fades
                        // out.
                        if (isExpanded) {
                            Icon(
                                modifier = Modifier.clickable {
                                    textFieldState.clearText()
                                },
                                painter = painterResource(R.drawable.ic_close_cross),
                                contentDescription = null,
                                tint = forexColors.primaryOnLight,
                            )
                        } else {
                            Icon(
                                modifier = Modifier.clickable {
                                    textFieldState.clearText()
                                },
                                painter = painterResource(R.drawable.ic_search_clear_16),
                                contentDescription = null,
                                tint = forexColors.tertiaryOnLight,
                            )
                        }
                    }
                },
                colors = SearchBarDefaults.inputFieldColors(
                    focusedTextColor = forexColors.primaryOnLight,
                    unfocusedTextColor = forexColors.primaryOnLight,
                    focusedPlaceholderColor = forexColors.tertiaryOnLight,
                    unfocusedPlaceholderColor = forexColors.tertiaryOnLight,
                    focusedLeadingIconColor = forexColors.tertiaryOnLight,
                    unfocusedLeadingIconColor = forexColors.tertiaryOnLight,
                    focusedTrailingIconColor = forexColors.tertiaryOnLight,
                    unfocusedTrailingIconColor = forexColors.tertiaryOnLight,
                    cursorColor = forexColors.primary,
                    focusedContainerColor = forexColors.primarySurface,
                    unfocusedContainerColor = forexColors.primarySurface,
                ),
            )
        }
    }

    // Only the horizontal padding varies here, and it animates with expansion from the value
    // computed above.
    SearchBar(
        state = searchBarState,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = searchBarPadding)
            .focusProperties { this.canFocus = false },
        inputField = inputField,
        shape = RoundedCornerShape(32.dp),
        colors = SearchBarDefaults.colors(
            containerColor = forexColors.primarySurface,
            dividerColor = forexColors.primarySurface,
            inputFieldColors = searchInputFieldColors()
        )
    )

    // This bar shares searchBarState with the collapsed one, so expanding the collapsed bar brings
    // up this full-screen view with the same input field.
    ExpandedFullScreenSearchBar(
        state = searchBarState,
        inputField = inputField,
        colors = SearchBarDefaults.colors(
            containerColor = forexColors.primarySurface,
            dividerColor = forexColors.primarySurface,
            inputFieldColors = searchInputFieldColors()
        )
    ) {
        // The Box fills the expanded area with the background colour and pins expandedContent to
        // the top-start corner.
        Box(
            modifier = Modifier
                .background(forexColors.primaryBackground)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            expandedContent()
        }
    }
}

/**
 * The helper starts from the default input field colours and overrides only the container colour
 * for the focused, unfocused and disabled states. Text, icon and cursor colours keep their
 * defaults.
 */
@Composable
private fun searchInputFieldColors(): TextFieldColors {
    return SearchBarDefaults.inputFieldColors().copy(
        focusedContainerColor = forexColors.primarySurface,
        unfocusedContainerColor = forexColors.primarySurface,
        disabledContainerColor = forexColors.primarySurface,
    )
}
