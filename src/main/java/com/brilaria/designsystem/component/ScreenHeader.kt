/*
 * Renders a screen header that either hands off to CompletePersonalDataHeaderBlock or lays out a
 * row with an account switcher at its end. When the header is not clickable, a tap on the switcher
 * increments a counter used as a composition key, resetting the switcher's state instead of
 * calling changeAccountType.
 */
package com.brilaria.designsystem.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun ScreenHeader(
    modifier: Modifier = Modifier,
    isClickable: Boolean,
    isSelfTrading: Boolean = true,
    showAccountSwitcher: Boolean = true,
    changeAccountType: () -> Unit,
    showCompletePersonalData: Boolean = false,
    completePersonalData: () -> Unit = {}
) {
    if (showCompletePersonalData) {
        CompletePersonalDataHeaderBlock(
            modifier,
            isClickable,
            isSelfTrading,
            completePersonalData,
            changeAccountType
        )
    } else {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weighted spacer takes all leftover width, pushing the switcher to the trailing
            // edge.
            Spacer(modifier = Modifier.weight(1f))
            if (showAccountSwitcher) {
                val switcherResetKey = remember { mutableStateOf(0) }
                // Keyed on isClickable and changeAccountType, so the lambda is rebuilt rather than
                // keeping a stale flag or callback.
                val onClick: () -> Unit = remember(isClickable, changeAccountType) {
                    {
                        if (isClickable) {
                            changeAccountType.invoke()
                        } else {
                            switcherResetKey.value++
                        }
                    }
                }
                // A new key value, say 0 becoming 1 after a blocked tap, makes Compose discard
                // AccountSwitcher's remembered state and compose it afresh.
                key(switcherResetKey.value) {
                    AccountSwitcher(isSelfTrading = isSelfTrading, onChangeAccountType = onClick)
                }
            }
        }
    }
}
