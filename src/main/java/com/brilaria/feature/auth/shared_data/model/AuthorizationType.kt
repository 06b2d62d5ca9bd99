package com.brilaria.feature.auth.shared_data.model

/**
 * value is the stored login method: 0 for phone, 1 for email, -1 for none.
 */
enum class AuthorizationType(val value: Int) {
  REG_PHONE(0),
  REG_EMAIL(1),
  LOGIN_PHONE(0),
  LOGIN_EMAIL(1),
  INVALID_METHOD(-1);

  companion object {

    fun isLoginPhone(authorizationLoginType: AuthorizationType?): Boolean =
      authorizationLoginType == LOGIN_PHONE

    fun isRegEmail(authorizationType: AuthorizationType?): Boolean = authorizationType == REG_EMAIL

    fun isRegPhone(authorizationType: AuthorizationType?): Boolean = authorizationType == REG_PHONE
  }
}
