/*
 * Shows a close-only dialog when an order request ends in an error, and logs a warning when an
 * order comes back not placed. A LaunchedEffect watches the incoming result and sets a local flag
 * on errors. That flag decides whether the dialog is drawn. Confirming the dialog clears the
 * result upstream and resets the flag.
 */
package com.brilaria.feature.self_trading.instrument_card.overview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

import com.brilaria.core.util.extension.checkIfOffQuotes
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexDialog
import com.brilaria.designsystem.localization.composable.LocalTranslations
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.feature.self_trading.instrument_card.overview.model.RequestOrderResult

import timber.log.Timber

@Composable
fun OrderRequestErrorHandler(
    requestOrderResult: RequestOrderResult?,
    onClearResult: () -> Unit,
) {
    val translation = LocalTranslations.current
    // Kept across recompositions; only an Error result sets it true, and only the dialog's confirm
    // sets it false.
    var openFailedOrderDialog by remember { mutableStateOf(false) }

    // Keyed on the result, so the effect reruns only when a different, non-equal result arrives.
    LaunchedEffect(requestOrderResult) {
        when (requestOrderResult) {
            is RequestOrderResult.Result -> {
                // A placed order needs nothing here; a rejected one is only logged, with no
                // dialog.
                if (!requestOrderResult.result.placed) {
                    val errorMessage =
                        requestOrderResult.result.errorMessage.checkIfOffQuotes(translation)
                    Timber.w("Error placing order: $errorMessage")
                }
            }

            is RequestOrderResult.Error -> {
                openFailedOrderDialog = true
            }

            else -> {
                /* No-Op */
            }
        }
    }

    if (openFailedOrderDialog) {
        // The flag alone is not enough: if the result has since changed away from Error, nothing
        // is drawn, though the flag stays true.
        when (requestOrderResult) {
            is RequestOrderResult.Error -> {
                ForexDialog(
                    title = requestOrderResult.error.title.asUiText,
                    message = stringResource(requestOrderResult.error.message)
                        .asUiText,
                    confirmText = stringResource("general_close").asUiText,
                    onConfirm = {
                        onClearResult()
                        openFailedOrderDialog = false
                    }
                )
            }

            else -> {}
        }
    }
}
