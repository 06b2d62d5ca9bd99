/*
 * Holds a validation message as UiText along with an onActionButton flag, which is false by
 * default.
 */
package com.brilaria.feature.auth.shared_data.model

import com.brilaria.designsystem.UiText

data class ValidationError(
  val message: UiText,
  val onActionButton: Boolean = false,
)
