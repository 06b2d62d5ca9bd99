/*
 * Picks a localized label for a server account type string by choosing a string resource key per
 * type and wrapping it as UiText, so it must run inside composition.
 */
package com.brilaria.feature.profile.accounts.accounts_shared.utils

import androidx.compose.runtime.Composable
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.getAsUiText
import com.brilaria.designsystem.localization.composable.stringResource

@Composable
fun getAccountTradeTypeText(serverType: String): UiText {
    // Matching is exact and case-sensitive: "pro_stp" reuses the "classic_ndd" label, and any
    // unlisted type falls back to the "demo" label.
    return when (serverType) {
        "cent_ndd" -> stringResource("cent_ndd").getAsUiText()
        "pro_stp" -> stringResource("classic_ndd").getAsUiText()
        "classic_ndd" -> stringResource("classic_ndd").getAsUiText()
        "cent" -> stringResource("cent").getAsUiText()
        "demo" -> stringResource("demo").getAsUiText()
        "classic" -> stringResource("classic").getAsUiText()
        "cent_standard" -> stringResource("create_account_cent_standard_title").getAsUiText()
        "pro_stp_standard" -> stringResource("st_pro_stp").getAsUiText()
        else -> stringResource("demo").getAsUiText()
    }
}
