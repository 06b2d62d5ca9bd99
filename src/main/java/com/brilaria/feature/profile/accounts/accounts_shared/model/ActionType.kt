/*
 * Defines the actions offered on an account row. Each action pairs a design-system drawable with a
 * private localization key. The Composable companion extensions resolve that key to text and
 * supply the action's background colour. Callers read icon directly but must go through getText
 * for the label, which works only inside composition.
 */
package com.brilaria.feature.profile.accounts.accounts_shared.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.brilaria.designsystem.R
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.forexColors

enum class ActionType(
    val icon: Int,
    private val text: String,
) {
    DEPOSIT(R.drawable.ic_deposit, "accounts_deposit"),
    WITHDRAW(R.drawable.ic_withdraw_24, "accounts_withdraw"),
    RENAME(R.drawable.ic_rename_24, "accounts_rename"),
    TRANSFER(R.drawable.ic_transfer, "Transfer"),
    SWITCH(R.drawable.ic_switch_account, "accounts_switch"),
    MORE(R.drawable.ic_more_horizontal_24px, "accounts_more"),
    ARCHIVE(R.drawable.ic_archive_24, "accounts_archive"),


    REPORT(R.drawable.ic_report, "account_overview_report_action"),

    ADD_FAVOURITE(R.drawable.ic_favorite_outlined, "add_to_favorites"),
    REMOVE_FAVORITE(R.drawable.ic_favourite_24, "remove_from_favorites"),

    UNARCHIVE(R.drawable.ic_unarchive, "accounts_unarchive");


    companion object {
        @Composable
        fun ActionType.getText(): String = text.stringResource()

        /**
         * The receiver is never consulted, so every action, whether DEPOSIT or UNARCHIVE, gets the
         * same forexColors.secondarySurface fill.
         */
        @Composable
        fun ActionType.getBgFill(): Color = forexColors.secondarySurface
    }

}
