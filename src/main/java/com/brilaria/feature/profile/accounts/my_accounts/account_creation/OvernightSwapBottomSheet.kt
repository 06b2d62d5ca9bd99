/*
 * Shows a modal bottom sheet for picking one overnight swap option. OvernightSwapBottomSheet wraps
 * the list in ForexBottomSheet and passes onDismiss through as onHide. The content composable
 * renders a title and then one radio item per SwapOption, in list order. A tap reports the
 * option's value string upward, and the sheet holds no selection state of its own, so the caller
 * must update selectedSwap for the selection to move.
 */
package com.brilaria.feature.profile.accounts.my_accounts.account_creation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.component.list.ForexRadioItem
import com.brilaria.designsystem.component.sheet.ForexBottomSheet
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.feature.profile.accounts.my_accounts.account_creation.model.SwapOption

@Composable
fun OvernightSwapBottomSheet(
    onDismiss: () -> Unit = {},
    modalSheetState: SheetState,
    swapChoices: List<SwapOption>,
    selectedSwap: String,
    onSwapOptionClicked: (String) -> Unit = {}
) {
    ForexBottomSheet(
        onHide = onDismiss,
        modalSheetState = modalSheetState,
        content = {
            OvernightSwapBottomSheetContent(
                swapChoices = swapChoices,
                selectedSwap = selectedSwap,
                onOptionSelected = onSwapOptionClicked
            )
        }
    )
}

@Composable
fun OvernightSwapBottomSheetContent(
    modifier: Modifier = Modifier,
    swapChoices: List<SwapOption>,
    selectedSwap: String,
    onOptionSelected: (String) -> Unit = {}
) {
    // The horizontal padding is added after any modifier the caller passes.
    Column(modifier = modifier.padding(horizontal = 16.dp)) {
        Text(
            text = stringResource("create_account_swap_overnight_title"),
            style = ForexTheme.typography.title3SemiBold16
                .copy(color = ForexTheme.colors.primaryOnLight)
        )
        Spacer(modifier = Modifier.height(24.dp))
        // An item shows as selected by comparing its value string with selectedSwap; if nothing
        // matches, no item is selected. The click lambda is remembered per callback and swap, so
        // it stays the same instance across recompositions.
        swapChoices.forEach { swap ->
            ForexRadioItem(
                modifier = Modifier.clip(RoundedCornerShape(20.dp)),
                // getTitle and getDescription are composable getters declared on SwapOption's companion
                text = with(SwapOption) { swap.getTitle() },
                secondaryText = with(SwapOption) { swap.getDescription() },
                isSelected = swap.value == selectedSwap,
                onSelected = remember(onOptionSelected, swap) { { onOptionSelected(swap.value) } }
            )
            // This spacer also follows the last item, so the list ends with an 8dp gap.
            Spacer(Modifier.height(height = 8.dp))
        }
    }
}

/**
 * Renders only the content, without the sheet or a SheetState, over every SwapOption entry.
 */
@Composable
@Preview
private fun Preview() = ForexTheme {
    // The SWAP_FREE item appears selected.
    OvernightSwapBottomSheetContent(
        swapChoices = SwapOption.entries.toList(),
        selectedSwap = SwapOption.SWAP_FREE.value
    )
}
