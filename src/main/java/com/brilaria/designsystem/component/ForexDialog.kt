/*
 * An alert dialog built from the platform Dialog and a rounded surface, which hands its layout to
 * ForexAlertDialogContent, plus the text styles for its two buttons.
 */
package com.brilaria.designsystem.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.theme.ForexTheme

/**
 * The app's alert dialog: an optional title, a message, a confirm button and, when [dismissText]
 * is given, a dismiss button to its left. Back presses and outside taps call [onDismiss].
 */
@Composable
fun ForexDialog(
    title: UiText? = null,
    message: UiText?,
    confirmText: UiText,
    onConfirm: () -> Unit,
    dismissText: UiText? = null,
    onDismiss: () -> Unit = {},
) {
    Dialog(onDismissRequest = onDismiss) {
        Surface(shape = RoundedCornerShape(16.dp), color = ForexTheme.colors.primarySurface) {
            Column {
                // A null message is passed on as an empty text, while a null title is passed on as
                // null.
                with(
                    ForexAlertDialogContent(
                        alertTitle = title,
                        alertText = message ?: UiText.Empty,
                        dismissText = dismissText,
                        onDismiss = onDismiss,
                        onConfirm = onConfirm,
                        confirmText = confirmText,
                    )
                ) {
                    // Content is called on ForexAlertDialogContent, which with makes the receiver
                    // here.
                    Content()
                }
            }
        }
    }
}

/**
 * Confirm label: the alert option style in the primary colour.
 */
@Composable
fun ConfirmButtonText(text: UiText) {
    Text(
        text = text.asString(),
        color = ForexTheme.colors.primary,
        style = ForexTheme.typography.alertDialogOption14,
    )
}

/**
 * Dismiss label: the same style as the confirm label, but in the secondary on-light colour.
 */
@Composable
fun DismissButtonText(text: UiText) {
    Text(
        text = text.asString(),
        color = ForexTheme.colors.secondaryOnLight,
        style = ForexTheme.typography.alertDialogOption14,
    )
}
