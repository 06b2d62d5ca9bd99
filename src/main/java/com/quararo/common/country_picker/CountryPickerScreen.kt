/*
 * Renders a country picker screen with a header, a search field, a scrolling country list and, in
 * multi-choice mode, a clear action and an apply button. Data flows one way: the view model's
 * uiState is collected and drawn, and each user action is passed to a view model method. The
 * outcome is read back through vm.getResult() and handed to onCountryApply. Single-choice mode
 * applies as soon as a row is tapped, while multi-choice mode only changes selections until the
 * apply button is pressed. Every search change, clear or cancel scrolls the list back to its first
 * item.
 */
package com.quararo.common.country_picker

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quararo.common.country_picker.component.CountryListItem
import com.quararo.common.country_picker.component.CountryShimmerItem
import com.quararo.common.country_picker.model.CountryItem
import com.quararo.common.country_picker.model.CountryPickerResult
import com.brilaria.designsystem.R
import com.brilaria.designsystem.util.itemsSafe
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.component.search.ForexSearchWithCancel
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.modifiers.noIndicationClickable
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.designsystem.util.forexClickable
import kotlinx.coroutines.launch

/**
 * The default vm is built through the assisted factory from the two initial codes. A view model is
 * kept by its owner, so the factory runs only when that instance is first created, and later
 * changes to initCountryCode or initCountryCodes do not reach an existing view model. A caller can
 * pass its own interactionSource and lazyListState to observe focus and scroll position.
 */
@Composable
fun CountryPickerScreen(
    modifier: Modifier = Modifier,
    initCountryCode: String? = null,
    initCountryCodes: List<String>? = null,
    isPhoneCodesVisible: Boolean = false,
    vm: CountryPickerViewModel = hiltViewModel { factory: CountryPickerViewModel.Factory ->
        factory.create(
            initCountryCode,
            initCountryCodes
        )
    },
    focusManager: FocusManager = LocalFocusManager.current,
    onCountryApply: (CountryPickerResult) -> Unit = {},
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onBack: () -> Unit = {},
    isSingleChoice: Boolean = true,
    lazyListState: LazyListState = rememberLazyListState()
) {
    // Collection pauses while the lifecycle is below STARTED. Each new uiState recomposes the
    // screen, which reads searchQuery and countries from it.
    val state by vm.uiState.collectAsStateWithLifecycle()

    // The search field receives this same interactionSource, so its focus drives isExpanded, and
    // losing focus collapses it again.
    val isSearchExpanded by interactionSource.collectIsFocusedAsState()

    // scrollToItem is a suspend function and cannot run directly inside the plain click callbacks.
    // This scope is tied to the composition, so its jobs are cancelled when the screen leaves it.
    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = stringResource(
                    "country_picker_title"
                ),
                style = forexTypography.title3SemiBold16.copy(
                    color = forexColors.primaryOnLight
                )
            )
            // Clear appears only in multi-choice mode, where several selections can build up
            // before they are applied.
            if (!isSingleChoice) {
                Text(
                    text = stringResource("profile_clear"),
                    modifier = Modifier.noIndicationClickable {
                        vm.onClear()
                    },
                    style = forexTypography.subtitle2Medium14.copy(
                        color = forexColors.secondary
                    )
                )
            }
        }

        // onCancel clears focus before resetting the search. That drops isSearchExpanded to false,
        // so the field collapses in the same step as the query reset.
        ForexSearchWithCancel(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 12.dp,
                    end = 16.dp
                ),
            isExpanded = isSearchExpanded,
            query = state.searchQuery,
            onQueryChange = { query ->
                vm.onSearchQueryChange(query)
                coroutineScope.launch {
                    // The filtered list can be shorter than the current scroll offset. Jumping to
                    // index 0 without animation keeps the first match visible instead of leaving
                    // the view past the end.
                    lazyListState.scrollToItem(0)
                }
            },
            onClear = {
                vm.onSearchClear()
                coroutineScope.launch {
                    lazyListState.scrollToItem(0)
                }
            },
            onCancel = {
                focusManager.clearFocus()
                vm.onSearchCancel()
                coroutineScope.launch {
                    // This is the same reset to the top as for a query change, because cancelling
                    // restores the list the view model shows without a query.
                    lazyListState.scrollToItem(0)
                }
            },
            placeholder = stringResource("leaders_search_filters_country_picker_title").asUiText,
            cancelText = stringResource("copy_rules_delete_alert_cancel_button_title").asUiText,
            interactionSource = interactionSource,
            leadingIcon = {
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_left_16),
                    contentDescription = null,
                    modifier = Modifier.forexClickable(onClick = onBack),
                    tint = forexColors.primaryOnLight
                )
            }
        )

        // weight(1f) from the Column scope gives the list all the height left after the header,
        // the search field and, in multi-choice mode, the button box. This keeps that box pinned
        // to the bottom and lets only the list scroll.
        LazyColumn(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 12.dp,
                    end = 16.dp,
                )
                .weight(1f),
            state = lazyListState
        ) {
            // Items are keyed by country code so each row keeps its identity while filtering
            // reorders the list. Each code must appear only once.
            itemsSafe(
                state.countries,
                source = "SingleCountryPickerScreen",
                key = { country ->
                    when (country) {
                        is CountryItem.CountryLoadedItem -> country.country.code
                        is CountryItem.CountryPlaceholderItem -> "placeholder_${country.id}"
                    }
                }
            ) { country ->
                when (country) {
                    is CountryItem.CountryPlaceholderItem -> CountryShimmerItem()
                    is CountryItem.CountryLoadedItem -> CountryListItem(
                        item = country.country,
                        isPhoneCodesVisible = isPhoneCodesVisible,
                        onClick = {
                            if (isSingleChoice) {
                                // A single-choice tap selects and applies in one step, with no
                                // confirm button. isPhoneCodesVisible is passed to the view model
                                // together with the id.
                                vm.onCountrySingleSelectedChange(country.country.id, isPhoneCodesVisible)
                                // The result is read after the selection changes, so the tapped
                                // country is already part of it.
                                onCountryApply(
                                    vm.getResult()
                                )
                            } else {
                                // In multi-choice mode a tap only updates the selection in the
                                // view model. Nothing reaches the caller until the apply button is
                                // pressed.
                                vm.onCountrySelectedChange(country.country.id)
                            }
                        }
                    )
                }
            }
            // This spacer is the last item, so the 16dp gap scrolls with the content and the final
            // row does not sit flush against the button box or the screen edge.
            item {
                Spacer(modifier = Modifier.height(16.dp))
            }
        }

        if (!isSingleChoice) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = forexColors.secondarySurface
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // The result is read at the moment of the press, so it reflects every change made
                // so far. Pressing with nothing selected still calls onCountryApply with whatever
                // getResult returns.
                ForexButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    text = stringResource("leaders_search_filters_country_picker_apply_button_title").asUiText,
                    onClick = {
                        onCountryApply(
                            vm.getResult()
                        )
                    }
                )
            }
        }
    }
}
