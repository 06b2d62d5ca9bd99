/*
 * Holds password form state; canContinue is computed once per instance, so each copy recomputes it
 * from the new fields.
 */
package com.brilaria.feature.auth.shared_data.password

import com.brilaria.feature.auth.shared_data.model.PasswordValidationRules

data class AuthorizationPasswordState(
  val password: String = "",
  val passwordRules: Set<PasswordValidationRules> = emptySet(),
  val username: String = "",
  val loading: Boolean = false,
  val error: String? = null,
  val versionName: String = "",
  val isPhone: Boolean = false,
  val usedUsername: String = "",
  val usedPassword: String = "",
) {

  /**
   * True only when all three rules pass, nothing is loading and error is null.
   */
  val canContinue =
    passwordRules.size == PasswordValidationRules.entries.size && !loading && error == null
}
