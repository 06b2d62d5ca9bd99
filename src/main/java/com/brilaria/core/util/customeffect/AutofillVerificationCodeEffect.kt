/*
 * Composable effect that runs each time the lifecycle owner resumes. It waits briefly, then reads
 * the first clipboard item. When that item is exactly six digits, it passes them to onTextChange
 * and clears the clipboard. Any failure is only logged.
 */
package com.brilaria.core.util.customeffect

import android.content.ClipData
import android.os.Build
import android.text.TextUtils
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalClipboard
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.brilaria.core.util.extension.OnResumeBlock
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Listens for 6-digit verification codes in the clipboard and sends them to [onTextChange].
 */
@Composable
internal fun AutofillVerificationCodeEffect(onTextChange: (String) -> Unit) {
    val clipboard = LocalClipboard.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()
    // Remembered, so OnResumeBlock gets the same lambda until the scope, clipboard or callback
    // changes.
    val onResume: () -> Unit = remember(scope, clipboard, onTextChange) {
        {
            scope.launch {
                runCatching {
                    // Waits 500 ms after resume before the clipboard is read.
                    delay(500)
                    val copiedCode = clipboard.nativeClipboard.primaryClip
                        ?.getItemAt(0)
                        ?.text
                        ?.toString()
                    // For example, "123456" passes, while "12345", "12a456" or an empty clipboard
                    // are ignored.
                    if (!copiedCode.isNullOrBlank() &&
                        copiedCode.length == 6 &&
                        TextUtils.isDigitsOnly(copiedCode)
                    ) {
                        onTextChange(copiedCode)
                        // API 28 and up can clear the clip directly; older versions overwrite it
                        // with a plain-text clip that has null label and text.
                        if (Build.VERSION.SDK_INT >= 28) {
                            clipboard.nativeClipboard.clearPrimaryClip()
                        } else {
                            clipboard.nativeClipboard.setPrimaryClip(ClipData.newPlainText(null, null))
                        }
                    }
                }.onFailure { error ->
                    Timber.tag("AutofillVerificationCode").d("Failed to autofill code: ${error.message}")
                }
            }
        }
    }
    lifecycleOwner.OnResumeBlock(onResume)
}
