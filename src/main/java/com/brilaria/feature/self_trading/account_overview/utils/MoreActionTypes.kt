/*
 * Lists the actions in the account overview's "more" menu, each with an icon resource and a flag
 * for demo visibility; the companion gives the full list, a demo-filtered list and a localized
 * composable title.
 */
package com.brilaria.feature.self_trading.account_overview.utils

import androidx.compose.runtime.Composable
import com.brilaria.designsystem.R
import com.brilaria.designsystem.localization.composable.stringResource

enum class MoreActionTypes(
    val icon: Int,
    val isVisibleOnDemo: Boolean
) {
    REPORT(R.drawable.ic_report, false),
    RENAME(R.drawable.ic_rename_24, true),
    ;

    companion object {
        val options: List<MoreActionTypes>
            get() = entries
        /**
         * Only RENAME passes this filter, so demo accounts offer just renaming.
         */
        val demoOptions: List<MoreActionTypes>
            get() = entries.filter{ it.isVisibleOnDemo }

        @Composable
        fun MoreActionTypes.getTitle(): String {
            // The when is exhaustive, so a new entry needs its own title branch here.
            return when (this) {
                REPORT -> "account_overview_financial_repport".stringResource()
                RENAME -> "account_menu_rename".stringResource()
            }
        }
    }
}
