package com.brilaria.feature.self_trading.shared_data.components.active_account

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/** Previews a component in the light and the dark scheme. */
@Preview(name = "Light", uiMode = Configuration.UI_MODE_NIGHT_NO, showBackground = true)
@Preview(name = "Dark", uiMode = Configuration.UI_MODE_NIGHT_YES, showBackground = true)
annotation class PreviewBoth
