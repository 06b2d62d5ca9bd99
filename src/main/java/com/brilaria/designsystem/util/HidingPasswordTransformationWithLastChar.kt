/*
 * Shows the newest character while typing goes on. The two classes hand control back and forth
 * through one MutableState that the caller reads as the active transformation.
 */
package com.brilaria.designsystem.util

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class HidingPasswordTransformationWithLastChar(
    private val transform: MutableState<VisualTransformation?>,
    currentText: String,
    private val mask: Char = '•'
) : VisualTransformation {
    var job: Job? = null
    val scope = CoroutineScope(Dispatchers.Default)
    private var lastText = currentText
    override fun filter(text: AnnotatedString): TransformedText {
        // Cancelling the previous job keeps only the latest timer alive, so full masking starts
        // one second after the last edit, not the first.
        job?.cancel()
        // After a second without input, fall back to fully masking the text
        job = scope.launch {
            delay(1000)
            transform.value = HidingPasswordTransformation(
                transform,
                lastText,
                mask
            )
        }
        val transformation: TransformedText
        // Here equal length still keeps the last-char display. Only a shorter text is masked
        // entirely.
        if (text.text.length >= lastText.length) {
            transformation = text.maskWithLastChar(mask)
        } else {
            transformation = TransformedText(
                AnnotatedString(mask.toString().repeat(text.text.length)),
                OffsetMapping.Identity
            )
        }
        lastText = text.text
        return transformation
    }
}
