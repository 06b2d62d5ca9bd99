/*
 * Checks a password against three rules and returns the set of rules it satisfies, in declaration
 * order.
 */
package com.brilaria.feature.auth.shared_data.model

enum class PasswordValidationRules {
  LENGTH, UPPER_LOWER_CASE, NUMBER;

  companion object {

    fun from(password: String): Set<PasswordValidationRules> {
      val rules = linkedSetOf<PasswordValidationRules>()

      // Bounds are inclusive, so 5 and 30 characters both pass.
      if (password.length in 5..30) rules += LENGTH
      if (password.any { it.isUpperCase() } && password.any { it.isLowerCase() }) rules += UPPER_LOWER_CASE
      if (password.any { it.isDigit() }) rules += NUMBER

      return rules.toSet()
    }
  }
}
