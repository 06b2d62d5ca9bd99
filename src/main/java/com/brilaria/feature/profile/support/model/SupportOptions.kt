/*
 * Lists the support contact channels, each pairing a drawable icon resource with a link string,
 * and resolves a localized title for each entry while composing.
 */
package com.brilaria.feature.profile.support.model

import androidx.compose.runtime.Composable
import com.brilaria.designsystem.R
import com.brilaria.designsystem.localization.composable.stringResource

enum class SupportOptions(
    val iconRes: Int,
    val link: String,
) {
    WHATSAPP(R.drawable.ic_whatsapp, "https://wa.me/+440000000000"),
    TELEGRAM(R.drawable.ic_telegram, "https://t.me/ExampleSupport_bot"),
    MESSENGER(R.drawable.ic_messenger, "https://m.me/000000000000000"),
    LINE(R.drawable.ic_support_line, "https://line.me/R/ti/p/@examplesupport"),
    LIVE_CHAT(R.drawable.v2_ic_live_chat, ""),
    ;

    /**
     * It must run inside composition because titles come from stringResource by key. The when has
     * no else branch, so any new entry needs its own title key here. LIVE_CHAT uses the
     * menu_live_chat key, not a support_option key.
     */
    @Composable
    fun getTitle(): String =
        when (this) {
            WHATSAPP -> stringResource("support_option_whatsapp")
            TELEGRAM -> stringResource("support_option_telegram")
            MESSENGER -> stringResource("support_option_messenger")
            LINE -> stringResource("support_option_line")
            LIVE_CHAT -> stringResource("menu_live_chat")
        }
}
