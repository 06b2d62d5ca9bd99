/*
 * Puts text on the platform clipboard behind the Compose Clipboard as a plain-text clip with an
 * optional label.
 */
package com.brilaria.core.util

import android.content.ClipData
import androidx.compose.ui.platform.Clipboard

fun copyToClipboard(label: String? = null, textToCopy: String?, clipboardManager: Clipboard) {
    val clip = ClipData.newPlainText(label, textToCopy)
    clipboardManager.nativeClipboard.setPrimaryClip(clip)
}
