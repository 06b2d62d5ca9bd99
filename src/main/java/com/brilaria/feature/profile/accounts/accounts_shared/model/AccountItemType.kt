/*
 * Lists the account filter options, each holding a private localization key that only the
 * Composable getText extension turns into display text.
 */
package com.brilaria.feature.profile.accounts.accounts_shared.model

import androidx.compose.runtime.Composable
import com.brilaria.designsystem.localization.composable.stringResource

enum class AccountItemType(
    private val value: String
) {
    ALL_ACCOUNTS("accounts_filter_all_accounts"),
    TRADER("accounts_filter_trader_accounts"),
    LEADER("accounts_filter_leader_accounts"),
    PARTNER("accounts_filter_partner_accounts"),
    ARCHIVED("accounts_filter_archived_accounts"),
    COPY("accounts_type_option_follower");

    companion object {
        /**
         * Because it is a member extension of the companion, callers outside the enum must have
         * the companion in scope, for example by importing AccountItemType.Companion.getText.
         */
        @Composable
        fun AccountItemType.getText(): String {
            return value.stringResource()
        }
    }
}
