package com.brilaria.feature.auth.login.validation

/**
 * Which field of the login form an error belongs to; OTHER is an error of the log-in itself.
 */
enum class LoginValidationErrorType {
    PHONE, EMAIL, OTHER;

    companion object {
        fun isPhone(type: LoginValidationErrorType?): Boolean = type == PHONE

        fun isEmail(type: LoginValidationErrorType?): Boolean = type == EMAIL

        fun isOther(type: LoginValidationErrorType?): Boolean = type == OTHER
    }
}
