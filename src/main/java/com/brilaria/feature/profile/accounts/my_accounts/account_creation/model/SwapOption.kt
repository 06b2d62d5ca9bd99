/*
 * Enumerates the swap choices offered at account creation. Each choice has a public value string
 * and private title and description keys, which the composable companion extensions resolve to
 * UiText. REGULAR carries an empty value while the other two carry one letter each, so code that
 * builds on value must handle the empty case.
 */
package com.brilaria.feature.profile.accounts.my_accounts.account_creation.model

import androidx.compose.runtime.Composable
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.localization.composable.stringResource

enum class SwapOption(
    val value: String,
    private val titleKey: String,
    private val descriptionKey: String
) {
    REGULAR(
        value = "",
        titleKey = "create_account_swap_regular_title",
        descriptionKey = "create_account_swap_regular_description",
    ),
    SWAP_FREE(
        value = "S",
        titleKey = "create_account_swap_free_title",
        descriptionKey = "create_account_swap_free_description",
    ),
    SWAP_FEE(
        value = "F",
        titleKey = "create_account_swap_fee_title",
        descriptionKey = "create_account_swap_fee_description"
    );

    companion object {
        /**
         * The title and description are resolved only during composition, through the same
         * stringResource call as the other account-creation enums.
         */
        @Composable
        fun SwapOption.getTitle(): UiText = stringResource(titleKey).asUiText

        @Composable
        fun SwapOption.getDescription(): UiText = stringResource(descriptionKey).asUiText
    }
}
