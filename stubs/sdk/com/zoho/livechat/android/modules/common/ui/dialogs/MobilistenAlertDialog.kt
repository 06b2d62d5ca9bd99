// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.modules.common.ui.dialogs.MobilistenAlertDialog, an
// alert with two buttons, shown with the platform's AlertDialog.
package com.zoho.livechat.android.modules.common.ui.dialogs

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

object MobilistenAlertDialog {
    fun display(
        context: Context,
        title: String?,
        message: String?,
        positiveButtonName: String?,
        positiveButtonAction: (DialogInterface, Int) -> Unit,
        positiveButtonColor: Int,
        negativeButtonName: String?,
        negativeButtonAction: (DialogInterface, Int) -> Unit,
        negativeButtonColor: Int,
        isCancelable: Boolean,
    ): AlertDialog = AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveButtonName, positiveButtonAction)
        .setNegativeButton(negativeButtonName, negativeButtonAction)
        .setCancelable(isCancelable)
        .show()
        .apply {
            getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(positiveButtonColor)
            getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(negativeButtonColor)
        }
}
