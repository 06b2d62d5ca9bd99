/*
 * Masks every character of a password, and on typing swaps the shared transform state to
 * HidingPasswordTransformationWithLastChar, which later swaps it back. Both classes keep the last
 * filtered text to tell typing from deletion.
 */
package com.brilaria.designsystem.util

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

internal class HidingPasswordTransformation(
    private val transform: MutableState<VisualTransformation?>,
    currentText: String,
    private val mask: Char = '•'
) : VisualTransformation {
    private var lastText = currentText

    override fun filter(text: AnnotatedString): TransformedText {
        val transformation: TransformedText
        // Only a strict length increase counts as typing. Equal length, such as one replaced
        // character, stays fully masked.
        if (text.length > lastText.length) {
            // A character was typed: switch to the variant that briefly shows the last character
            transform.value = HidingPasswordTransformationWithLastChar(
                transform,
                text.text,
                mask
            )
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
