package com.brilaria.core.domain.notificator.model

/**
 * Look of an in-app snackbar.
 */
enum class SnackbarType {
    DEFAULT,
    SUCCESS,
    UPDATED,
    FOLLOWED,
    UNFOLLOWED,
    COPIED,
}
