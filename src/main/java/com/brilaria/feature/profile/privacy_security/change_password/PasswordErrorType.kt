package com.brilaria.feature.profile.privacy_security.change_password

/**
 * Which field a failed password change is blamed on, by the request property the server names
 * in its error; OTHER for any other property or none.
 */
enum class PasswordErrorType(val property: String?) {
    OLD_PASSWORD("currentPassword"),
    NEW_PASSWORD("password"),
    OTHER(null),
}
