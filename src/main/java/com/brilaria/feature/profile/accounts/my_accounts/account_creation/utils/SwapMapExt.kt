/*
 * Reads the same three swap codes in two ways: as map values turned into SwapOption entries, or as
 * a single string turned into a composable title text.
 */
package com.brilaria.feature.profile.accounts.my_accounts.account_creation.utils

import androidx.compose.runtime.Composable

import com.brilaria.designsystem.UiText
import com.brilaria.feature.profile.accounts.my_accounts.account_creation.model.SwapOption

/**
 * Only values are read and keys are ignored; unknown codes are dropped, so the list can be shorter
 * than the map, and repeated codes give repeated entries.
 */
fun Map<String, String>.toSwapOptionList(): List<SwapOption> {
    return this.entries.mapNotNull { entry ->
        when (entry.value) {
            "" -> SwapOption.REGULAR
            "S" -> SwapOption.SWAP_FREE
            "F" -> SwapOption.SWAP_FEE
            else -> null
        }
    }
}

/**
 * Must be called during composition; with(SwapOption) brings getTitle into scope, and unknown
 * codes return UiText.Empty instead of failing.
 */
@Composable
fun String.toSwapDisplay(): UiText {
     return when (this) {
         "" -> with(SwapOption) { SwapOption.REGULAR.getTitle() }
         "S" -> with(SwapOption) { SwapOption.SWAP_FREE.getTitle() }
         "F" -> with(SwapOption) { SwapOption.SWAP_FEE.getTitle() }
         else -> UiText.Empty
    }
}
