/*
 * Renders the copy rule details screen and the overlays that hang off it, wiring each user action
 * either to the details view model, to a navigation lambda, or to a dialog flag. All screen data
 * is read from the shared state holder on each composition. The delete and stop-copying dialogs
 * are driven by two MutableState flags that the caller owns and that this code also writes.
 * Share-sheet visibility instead lives in the view model state. Editing must hand the rule data to
 * the edit sheet view model before navigating, so that the next screen finds it already set.
 */
package com.brilaria.feature.copy_trading.copy_rules

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import com.quararo.copy_trading.rule_edit_copy.CopyRuleSheetViewModel
import com.brilaria.common.snackbar.ForexSnackbarDelegate
import com.brilaria.core.domain.balance.model.BalanceOperationType
import com.brilaria.core.util.share_composable.ForexShareBottomSheet
import com.brilaria.core.util.share_composable.model.ShareType
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexDialog
import com.brilaria.designsystem.component.ForexFullScreenLoadingIndicator
import com.brilaria.designsystem.component.snackbar.ForexSnackbarVisuals
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.localization.model.Translations
import com.brilaria.designsystem.theme.ForexTheme

/**
 * Scaffold content of the copy rule details route: the screen body, followed by the
 * delete dialog, the stop copying dialog or the share sheet, whichever is active first.
 */
internal class CopyRuleDetailsRouteContent(
    private val vm: CopyRuleDetailsViewModel,
    private val navigateToLeaderOverview: (leaderTrId: Int) -> Unit,
    private val uiStateDelegate: State<CopyRuleDetailsViewModel.CopyRuleDetailsState>,
    private val copyRuleSheetViewModel: CopyRuleSheetViewModel,
    private val copyRuleId: Int,
    private val navigateToCopyRuleAdvanced: () -> Unit,
    private val navigateToReInvest: () -> Unit,
    private val snackbarDelegate: ForexSnackbarDelegate,
    private val translations: Translations,
    private val shareBottomSheetState: SheetState,
    private val stopCopyingDialogDelegate: MutableState<Boolean>,
    private val deleteCopyRuleDialogDelegate: MutableState<Boolean>
) {
  /**
   * Declared as an operator so the caller can compose it like a function, passing the scaffold's
   * inner padding, which is applied only to the screen body and not to the dialogs or sheet.
   */
  @Composable
  operator fun invoke(scaffoldPadding: PaddingValues) {
    // Only a delete that succeeds sets canNavigateBack. The value is taken here, as the route's
    // own effect clears the flag again once it has gone back.
    val deleted = uiStateDelegate.value.canNavigateBack
    // Keying the effect on the flag restarts it only when the value changes. A false-to-true
    // change therefore requests one success snackbar, and a true-to-false change runs the block
    // without showing anything. Plain recompositions leave it untouched.
    LaunchedEffect(deleted) {
      if (deleted) {
        snackbarDelegate.showSnackbar(
          visuals = ForexSnackbarVisuals.GenericVisuals(
            iconType = ForexSnackbarVisuals.IconType.SUCCESS,
            message = translations.get("copy_rule_deleted").asUiText
          )
        )
      }
    }
    // This is used as an if/else. While loading is true, the indicator replaces the body entirely,
    // but the overlay block below is still evaluated.
    when(true) {
      uiStateDelegate.value.loading -> {
        ForexFullScreenLoadingIndicator()
      }
      else -> {
        // Pause and delete only raise a flag, so the view model call waits for the dialog's
        // confirmation. Deposit and withdraw go straight to the view model with their operation
        // type. Edit calls passData with the rule id, leader ids and settings before navigating,
        // and reversing that order would open the advanced screen before its data is set.
        CopyRuleDetailsScreen(
          modifier = Modifier.padding(scaffoldPadding),
          uiState = uiStateDelegate.value,
          onDeposit = {
            vm.onBalanceOperation(BalanceOperationType.DEPOSIT)
          },
          onWithdraw = {
            vm.onBalanceOperation(BalanceOperationType.WITHDRAWAL)
          },
          onAvatarClicked = {
            navigateToLeaderOverview(uiStateDelegate.value.leader.leaderTrId)
          },
          onPauseClicked = {
            stopCopyingDialogDelegate.value = true
          },
          onEdit = {
            copyRuleSheetViewModel.passData(copyRuleId, uiStateDelegate.value.leader.id, uiStateDelegate.value.leader.leaderTrId, uiStateDelegate.value.settings)
            navigateToCopyRuleAdvanced()
          },
          onShare = {
            vm.showShareBottomSheet(true)
          },
          onDelete = {
            deleteCopyRuleDialogDelegate.value = true
          },
          onReInvest = navigateToReInvest
        )
      }
    }
    // At most one overlay shows, chosen by the first true branch in the order delete, stop
    // copying, share. If both dialog flags are true, only the delete dialog appears. Once it
    // clears its flag, the stop-copying dialog shows on the next recomposition.
    when(true) {
      deleteCopyRuleDialogDelegate.value -> {
        val title = stringResource("copy_rule_delete_button_title").asUiText
        val message = stringResource("copy_rules_delete_alert_message").asUiText
        val positiveBtnText = stringResource("copy_rules_delete_alert_confirm_button_title").asUiText
        val negativeBtnText = stringResource("copy_rules_delete_alert_cancel_button_title").asUiText
        val positiveBtnBackground = ForexTheme.colors.dangerousPrimaryButtonDefault
        // The success snackbar waits for the delete to succeed (see the effect above). The flag is
        // cleared so the dialog does not reopen on the next recomposition.
        val onDeleteConfirm = { ->
          vm.deleteCopyRuleLeader(copyRuleId)
          deleteCopyRuleDialogDelegate.value = false
        }
        val onDeleteDismiss = { ->
          deleteCopyRuleDialogDelegate.value = false
        }
        ForexDialog(
          title = title,
          message = message,
          confirmText = positiveBtnText,
          dismissText = negativeBtnText,
          onConfirm = onDeleteConfirm,
          onDismiss = onDeleteDismiss
        )
      }
      // Confirming calls pauseCopyLeader with this rule's id and then clears the flag. Dismissing
      // only clears the flag, so nothing is sent to the view model.
      stopCopyingDialogDelegate.value -> {
        val title = stringResource("copy_rules_stop_copying_alert_title").asUiText
        val message = stringResource("copy_rules_delete_alert_message").asUiText
        val negativeBtnText = stringResource("copy_rules_delete_alert_cancel_button_title").asUiText
        val positiveBtnText = stringResource("copy_rules_stop_copying_alert_button").asUiText
        val positiveBtnBackground = ForexTheme.colors.dangerousPrimaryButtonDefault
        val onStopConfirm = { ->
          vm.pauseCopyLeader(copyRuleId)
          stopCopyingDialogDelegate.value = false
        }
        val onStopDismiss = { ->
          stopCopyingDialogDelegate.value = false
        }
        ForexDialog(
          title = title,
          message = message,
          confirmText = positiveBtnText,
          dismissText = negativeBtnText,
          onConfirm = onStopConfirm,
          onDismiss = onStopDismiss
        )
      }
      // This branch leaves composition only when the view model's state turns false. Hiding the
      // sheet therefore goes through showShareBottomSheet(false) rather than through any local
      // flag.
      uiStateDelegate.value.showShareBottomSheet -> {
        val sheetTitle = stringResource("copy_rule_details_title").asUiText
        // The image content receives the state holder itself rather than a snapshot of its value.
        val sheetContent = copyRuleDetailsSheetContent(uiStateDelegate)
        val onDismissRequest = { ->
          vm.showShareBottomSheet(false)
        }
        ForexShareBottomSheet(
          sheetState = shareBottomSheetState,
          shareSheetTitle = sheetTitle,
          image = sheetContent,
          onHide = onDismissRequest,
          fileProviderAuthority = uiStateDelegate.value.fileProviderAuthority,
          shareType = ShareType.COPY_RULE
        )
      }
      else -> {
      }
    }
  }
}
