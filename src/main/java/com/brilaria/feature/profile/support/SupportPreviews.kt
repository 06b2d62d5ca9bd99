package com.brilaria.feature.profile.support

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.ui.tooling.preview.Preview

/**
 * Previews on a small phone, a large phone and a tablet.
 */
@Preview(name = "Small phone", device = "spec:width=360dp,height=640dp,dpi=320", showBackground = true)
@Preview(name = "Large phone", device = "spec:width=414dp,height=896dp,dpi=460", showBackground = true)
@Preview(name = "Tablet", device = "spec:width=800dp,height=1280dp,dpi=240", showBackground = true)
internal annotation class PreviewAllDevicesEntry

/**
 * Previews in night mode.
 */
@Preview(name = "Dark", uiMode = UI_MODE_NIGHT_YES, showBackground = true)
internal annotation class PreviewDarkMode
