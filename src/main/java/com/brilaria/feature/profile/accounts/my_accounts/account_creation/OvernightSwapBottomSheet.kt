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

/**
 * Stateless: clicking an option does not change the selection here; the caller must pass the new
 * value back as selectedSwap. The back press also dismisses the sheet.
 */
@Composable
fun OvernightSwapBottomSheet(
    onDismiss: () -> Unit = {},
    modalSheetState: SheetState,
    swapChoices: List<SwapOption>,
    selectedSwap: String,
    onSwapOptionClicked: (String) -> Unit = {}
) {
    ForexBottomSheet(
        onDismissRequest = onDismiss,
        modalSheetState = modalSheetState,
        shouldDismissOnBackPress = true,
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
    Column(modifier = modifier.padding(horizontal = 16.dp)) {
        Text(
            text = stringResource("create_account_swap_overnight_title"),
            style = ForexTheme.typography.title3SemiBold16
                .copy(color = ForexTheme.colors.primaryOnLight)
        )
        Spacer(modifier = Modifier.height(24.dp))
        // An item shows as selected only when its value equals selectedSwap, so an unmatched
        // selectedSwap leaves none selected and duplicate values select several. Each click
        // handler is remembered per option and callback, and passes that option's value rather
        // than its index.
        swapChoices.forEach { swap ->
            ForexRadioItem(
                modifier = Modifier.clip(RoundedCornerShape(20.dp)),
                // title and description are composable getters declared on SwapOption's companion
                title = with(SwapOption) { swap.title },
                description = with(SwapOption) { swap.description },
                selected = swap.value == selectedSwap,
                onClick = remember(onOptionSelected, swap) { { onOptionSelected(swap.value) } }
            )
            // Added after every item, including the last, so the list ends with an 8dp gap.
            Spacer(Modifier.height(height = 8.dp))
        }
    }
}

@Composable
@Preview
private fun Preview() = ForexTheme {
    // An item appears selected here only if SwapOption.FREE equals one of these value strings.
    OvernightSwapBottomSheetContent(
        swapChoices = listOf(
            SwapOption(
                title = UiText.DynamicString("Free"),
                description = UiText.DynamicString("1 Instrument Free"),
                value = "free"
            ),
            SwapOption(
                title = UiText.DynamicString("Islamic"),
                description = UiText.DynamicString("All Instruments Free"),
                value = "islamic"
            ),
            SwapOption(
                title = UiText.DynamicString("Normal"),
                description = UiText.DynamicString("Apply Forex Fees"),
                value = "normal"
            )
        ),
        selectedSwap = SwapOption.FREE
    )
}
