// Stand-in for the attribution SDK's com.zalvivio.sdk.ZalviVioSDKConfig (no artifact under this name):
// the settings the app and Factory read.
package com.zalvivio.sdk

import android.content.Context
import java.util.logging.Level

class ZalviVioSDKConfig(
    val context: Context,
    val key: String,
    val env: String,
) {
    var logLevel: Level = Level.SEVERE
    var deepLinkListener: DeepLinkListener? = null
}
