/*
 * Holds text to display as a literal string, a string or plurals resource with format arguments,
 * or nothing, and resolves it later. The composable asString reads resources through Compose,
 * while the Context overload does the same lookup outside composition; both turn Empty into an
 * empty string.
 */
package com.brilaria.designsystem

import android.content.Context
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource

@Deprecated("Use regular strings instead")
sealed class UiText {
    data class DynamicString(val value: String) : UiText()

    class StringResource(
        @param:StringRes val resId: Int,
        vararg val args: Any,
    ) : UiText()

    class PluralsResource(
        @param:PluralsRes val resId: Int,
        val quantity: Int,
        vararg val args: Any,
    ) : UiText()

    data object Empty : UiText()

    /**
     * Checks only the variant, so a DynamicString holding an empty string still counts as not
     * empty.
     */
    val isNotEmpty get() = this !is Empty

    @Composable
    fun asString(): String =
        when (this) {
            is DynamicString -> value
            is StringResource -> stringResource(resId, *args)
            is PluralsResource -> pluralStringResource(resId, quantity, *args)
            is Empty -> ""
        }

    fun asString(context: Context): String =
        when (this) {
            is DynamicString -> value
            is StringResource -> context.getString(resId, *args)
            is PluralsResource -> context.resources.getQuantityString(resId, quantity, *args)
            is Empty -> ""
        }
}

inline val String.asUiText: UiText get() = UiText.DynamicString(this)

/**
 * Wraps the same way as asUiText, but as a function whose name seen from Java is set by JvmName.
 */
@JvmName("toAsUiText")
fun String.getAsUiText(): UiText = UiText.DynamicString(this)
