/*
 * Builds the body of an alert dialog in Compose: a column on the primary surface colour with an
 * optional title, the message text and a right-aligned row of buttons. The class takes every text
 * and callback when it is built, and its Content extension is then called inside an existing
 * ColumnScope. The dismiss button is drawn only when a dismiss text is given; the confirm button
 * has no condition.
 */
package com.brilaria.designsystem.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.theme.ForexTheme

/**
 * onDismiss can only be triggered when dismissText is non-null, because no button is drawn for it
 * otherwise.
 */
class ForexAlertDialogContent(
    private val alertTitle: UiText?,
    private val alertText: UiText,
    private val dismissText : UiText?,
    private val onDismiss : () -> Unit,
    private val onConfirm : () -> Unit,
    private val confirmText : UiText,
) {
    @Composable
     fun ColumnScope.Content() {
        Column(
            modifier = Modifier
                .background(ForexTheme.colors.primarySurface)
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A null alertTitle skips the title Text and its padding entirely. The lambda
            // parameter shadows the field of the same name.
            alertTitle?.asString()?.let { alertTitle ->
                Text(
                    text = alertTitle,
                    modifier = Modifier.padding(
                        start = 24.dp,
                        top = 24.dp,
                        end = 24.dp,
                        bottom = 0.dp
                    ),
                    color = ForexTheme.colors.primaryOnLight,
                    style = ForexTheme.typography.alertDialogTitle17
                )
            }
            // The message keeps its 16dp top padding, so with no title it starts 16dp below the
            // dialog's top edge instead of 24dp.
            Text(
                text = alertText.asString(),
                modifier = Modifier.padding(
                    start = 24.dp,
                    top = 16.dp,
                    end = 24.dp,
                    bottom = 0.dp
                ),
                color = ForexTheme.colors.secondaryOnLight,
                style = ForexTheme.typography.alertDialogText14
            )
            // Arrangement.End packs the buttons to the right. Dismiss is emitted first, so it sits
            // to the left of confirm.
            Row(
                modifier = Modifier
                    .padding(24.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Bottom,
            ) {
                dismissText?.let {
                    TextButton(onClick = onDismiss) {
                        DismissButtonText(
                            dismissText
                        )
                    }
                }
                TextButton(onClick = onConfirm) {
                    ConfirmButtonText(confirmText)
                }
            }
        }
    }
}
