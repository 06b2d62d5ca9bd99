/*
 * Supplies a password VisualTransformation to composable content. It starts with one
 * transformation and, after the first composition, LaunchedEffect swaps in another. The
 * replacement receives the same state holder that stores it, and a null value falls back to
 * VisualTransformation.None. maskWithLastChar masks every character except the last one.
 */
package com.brilaria.designsystem.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

@Composable
fun ForexPasswordTransformationProvider(content: @Composable (VisualTransformation) -> Unit) {
    val transform: MutableState<VisualTransformation?> =
        remember {
            mutableStateOf(
                HidingPasswordTransformation(mutableStateOf(null), "")
            )
        }

    LaunchedEffect(Unit) {
        transform.value = HidingPasswordTransformationWithLastChar(transform, "")
    }

    content(transform.value ?: VisualTransformation.None)
}

/**
 * The masked text keeps the original length, so offsets map one to one; for example, abc becomes
 * two mask characters followed by c.
 */
internal fun AnnotatedString.maskWithLastChar(mask: Char = '\u2022') : TransformedText{
    return if (text.isEmpty())
        TransformedText(
            AnnotatedString(""),
            OffsetMapping.Identity
        )
    else
        TransformedText(
            AnnotatedString(
                mask.toString().repeat(text.length - 1) + text.last()
            ), OffsetMapping.Identity
        )
}
