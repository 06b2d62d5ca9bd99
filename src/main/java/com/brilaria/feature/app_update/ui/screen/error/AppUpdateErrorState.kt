/*
 * Maps an error type to the image and string keys the error screen shows. Every type other than
 * CONNECTION_FAILED gets the generic image and texts.
 */
package com.brilaria.feature.app_update.ui.screen.error

import com.brilaria.designsystem.R
import com.brilaria.feature.app_update.model.AppUpdateErrorType

data class AppUpdateErrorState(
  val errorType: AppUpdateErrorType = AppUpdateErrorType.CONNECTION_FAILED,
) {
  /**
   * The three values below are fixed when the object is created.
   */
  private val isConnectionError: Boolean = errorType == AppUpdateErrorType.CONNECTION_FAILED

  val imageRes: Int =
    if (isConnectionError) R.drawable.connection_failed else R.drawable.ic_empty_calendar_events

  val titleKey: String =
    if (isConnectionError) {
      "app_update_error_connection_failed_title"
    } else {
      "general_error_message_default"
    }

  val descriptionKey: String =
    if (isConnectionError) {
      "app_update_error_connection_failed_description"
    } else {
      "app_update_error_something_went_wrong_description"
    }
}
