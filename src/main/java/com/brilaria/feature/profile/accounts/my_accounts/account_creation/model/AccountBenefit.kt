/*
 * Pairs a private localization key with a drawable for one benefit row, so callers get the text
 * only through the composable getText extension, which resolves it during composition and wraps it
 * as UiText.
 */
package com.brilaria.feature.profile.accounts.my_accounts.account_creation.model

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.localization.composable.stringResource

data class AccountBenefit(
    private val textKey: String,
    @DrawableRes val iconRes: Int,
) {

    companion object {
        @Composable
        fun AccountBenefit.getText(): UiText = stringResource(textKey).asUiText
    }
}
