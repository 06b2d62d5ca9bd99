/*
 * Shows the details of one transaction in a modal bottom sheet and lets the user copy its
 * reference. TransactionBottomSheet wraps the sheet, keeps a remembered snackbar host and wires
 * the copy action. TransactionBottomSheetContent is stateless and lays out labelled rows through
 * BottomSheetContentRow. The selected tab decides the amount label and which party rows appear,
 * and the status decides the colour of the status value. The content can also be used or previewed
 * on its own without the sheet.
 */
package com.brilaria.feature.profile.transaction_history.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brilaria.core.domain.transaction_history.model.TransactionStatus
import com.brilaria.core.domain.transaction_history.model.TransactionTab
import com.brilaria.core.util.copyToClipboard
import com.brilaria.designsystem.R
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.sheet.ForexBottomSheet
import com.brilaria.designsystem.component.snackbar.ForexSnackbar
import com.brilaria.designsystem.component.snackbar.ForexSnackbarVisuals
import com.brilaria.designsystem.localization.composable.LocalTranslations
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.modifiers.noIndicationClickable
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

import kotlinx.coroutines.launch

/**
 * Hosts the transaction content in a ForexBottomSheet. A tap on the reference shows a "copied"
 * snackbar inside the sheet and also puts the reference text on the clipboard. Hiding the sheet is
 * reported through onHide, and modalSheetState is passed through unchanged.
 */
@Composable
internal fun TransactionBottomSheet(
    modifier: Modifier = Modifier,
    onHide: () -> Unit = {},
    modalSheetState: SheetState,
    reference: UiText,
    depositAmount: UiText,
    sender: UiText,
    recipient: UiText,
    date: UiText,
    status: TransactionStatus,
    selectedTab: TransactionTab
) {
    // The clipboard and translations are read here, during composition, because
    // CompositionLocal.current cannot be read inside the plain click lambda that later uses them.
    val clipboard = LocalClipboard.current
    val translations = LocalTranslations.current
    // The reference is resolved once per composition, and the copy lambda captures this string, so
    // the copied text matches what was on screen when the lambda was built.
    val refString = reference.asString()
    // Clicks run outside composition, so showing a snackbar, which suspends, needs this
    // composition-scoped coroutine scope.
    val scope = rememberCoroutineScope()

    // Remembered so that the queue and the current snackbar survive recomposition; a fresh state
    // on each recomposition would lose a snackbar that is already showing.
    val snackbarHostState = remember { SnackbarHostState() }

    ForexBottomSheet(
        modifier = modifier,
        dragHandle = true,
        modalSheetState = modalSheetState,
        onHide = onHide,
        containerColor = forexColors.primarySurface
    ) {
        // Box lets the snackbar host overlay the content, so the confirmation appears inside the
        // sheet.
        Box(
            modifier = modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
                // In onCopyClick, scope.launch returns at once, so the clipboard copy does not
                // wait for showSnackbar, which stays suspended while the snackbar is visible.
                TransactionBottomSheetContent(
                    reference = reference,
                    depositAmount = depositAmount,
                    sender = sender,
                    recipient = recipient,
                    date = date,
                    status = status,
                    onCopyClick = {
                        scope.launch {
                            snackbarHostState.showSnackbar(
                                ForexSnackbarVisuals.GenericVisuals(
                                    iconType = ForexSnackbarVisuals.IconType.COPIED,
                                    message = translations.get("general_copied")
                                        .asUiText
                                )
                            )
                        }
                        copyToClipboard(
                            textToCopy = refString,
                            clipboardManager = clipboard
                        )
                    },
                    selectedTab = selectedTab
                )

                // Aligned to the bottom of the Box with system bar padding, so the snackbar is
                // drawn over the lower part of the sheet content.
                SnackbarHost(
                    hostState = snackbarHostState,
                    modifier = Modifier
                        .systemBarsPadding()
                        .align(Alignment.BottomCenter),
                    snackbar = {
                        when (it.visuals) {
                            is ForexSnackbarVisuals.GenericVisuals -> {
                                // Only GenericVisuals get a ForexSnackbar; any other visuals fall
                                // to the else branch and draw nothing. The explicit cast is needed
                                // because Kotlin cannot smart-cast the visuals property of the
                                // SnackbarData interface.
                                ForexSnackbar(
                                    visuals = (it.visuals) as ForexSnackbarVisuals.GenericVisuals,
                                    onDismiss = {
                                        snackbarHostState.currentSnackbarData?.dismiss()
                                    }
                                )
                            }

                            else -> Unit
                        }
                    }
                )
        }
    }
}

/**
 * Draws, from top to bottom: a title, a copyable reference, the amount, the party rows, the date
 * and the status. All texts are resolved here, and the only interaction is handed out through
 * onCopyClick.
 */
@Composable
fun TransactionBottomSheetContent(
    modifier: Modifier = Modifier,
    reference: UiText,
    depositAmount: UiText,
    sender: UiText,
    recipient: UiText,
    date: UiText,
    status: TransactionStatus,
    onCopyClick: () -> Unit = {},
    selectedTab: TransactionTab
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Start),
            text = stringResource("profile_transaction_details"),
            style = forexTypography.title3SemiBold16,
            color = forexColors.primaryOnLight
        )

        Spacer(Modifier.height(12.dp))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = stringResource("profile_reference"),
                color = forexColors.secondaryOnLight,
                style = forexTypography.body1Regular14
            )
            // Both the copy icon and the reference text are inside this clickable row, so a tap on
            // either one calls onCopyClick.
            Row(
                modifier = Modifier.noIndicationClickable { onCopyClick() },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Icon(
                    modifier = Modifier.size(16.dp),
                    painter = painterResource(R.drawable.ic_copy_rule_24),
                    contentDescription = null,
                    tint = forexColors.primaryOnLight
                )

                Spacer(Modifier.width(2.dp))

                Text(
                    text = reference.asString(),
                    color = forexColors.primaryOnLight,
                    style = forexTypography.body1Medium14
                )
            }
        }

        // The label depends on the tab, but the value always comes from depositAmount. For
        // example, WITHDRAWALS shows profile_withdrawal_amount next to the depositAmount text.
        // Because when is used as an expression it must cover every tab, so a new tab needs a
        // branch here.
        BottomSheetContentRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            title = when (selectedTab) {
                TransactionTab.DEPOSITS -> stringResource("profile_deposit_amount")
                TransactionTab.WITHDRAWALS -> stringResource("profile_withdrawal_amount")
                TransactionTab.TRANSFERS -> stringResource("profile_transfer_amount")
            },
            value = depositAmount.asString(),
            valueStyle = forexTypography.subtitle1SemiBold16
        )

        // TRANSFERS shows both sender and recipient. Every other tab shows only sender, under the
        // account_num label, and recipient is not displayed at all.
        when (selectedTab) {
            TransactionTab.TRANSFERS -> {
                BottomSheetContentRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp),
                    title = stringResource("profile_sender"),
                    value = sender.asString()
                )

                BottomSheetContentRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp),
                    title = stringResource("profile_recipient"),
                    value = recipient.asString()
                )
            }

            else -> {
                BottomSheetContentRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp),
                    title = stringResource("account_num"),
                    value = sender.asString(),
                )
            }
        }


        BottomSheetContentRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            title = stringResource("profile_date"),
            value = date.asString()
        )

        // Every status value is listed, so adding a status fails to compile until it gets a
        // colour. SUCCESS and CHECKED share the success colour, the five pending-like states use
        // warning, and FAILED and EXPIRED use the danger colour.
        val statusColor = when (status) {
            TransactionStatus.SUCCESS -> forexColors.successButtonDefault
            TransactionStatus.PROCESSING,
            TransactionStatus.WAITING_FOR_EXECUTION,
            TransactionStatus.NOT_COMPLETED,
            TransactionStatus.IN_PROCESS,
            TransactionStatus.NOT_CONFIRMED,
                -> forexColors.warning


            TransactionStatus.FAILED,
            TransactionStatus.EXPIRED,
                -> forexColors.dangerousPrimaryButtonDefault

            TransactionStatus.CHECKED -> forexColors.successButtonDefault
        }

        // The label comes from the status's own displayTextKey, passed through the same
        // translation lookup, while the colour comes from statusColor above.
        BottomSheetContentRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            title = stringResource("profile_status_type"),
            value = stringResource(status.displayTextKey),
            valueColor = statusColor
        )

        Spacer(Modifier.height(12.dp))
    }
}

/**
 * A single label/value line with the label on the left in the secondary colour and the value
 * pushed to the right by SpaceBetween. The value colour and style default to the regular row look;
 * the amount row overrides the style and the status row overrides the colour.
 */
@Composable
private fun BottomSheetContentRow(
    modifier: Modifier = Modifier,
    title: String,
    value: String,
    valueColor: Color = forexColors.primaryOnLight,
    valueStyle: TextStyle = forexTypography.body1Medium14
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = title,
            color = forexColors.secondaryOnLight,
            style = forexTypography.body1Regular14
        )
        Text(
            text = value,
            color = valueColor,
            style = valueStyle
        )
    }
}

/**
 * Shows the content without the sheet. With DEPOSITS and CHECKED, it shows profile_deposit_amount
 * beside "230.25 USD", the sender under account_num, no recipient row, and the status in the
 * success colour.
 */
@Preview
@Composable
private fun BottomSheetContentPreview() {
    ForexTheme {
        TransactionBottomSheetContent(
            reference = "FRX-95234".asUiText,
            depositAmount = "230.25 USD".asUiText,
            sender = "8374 221750".asUiText,
            recipient = "8374 221750".asUiText,
            date = "7/20/2025 2:35:30 PM GMT+5".asUiText,
            status = TransactionStatus.CHECKED,
            selectedTab = TransactionTab.DEPOSITS
        )
    }
}
