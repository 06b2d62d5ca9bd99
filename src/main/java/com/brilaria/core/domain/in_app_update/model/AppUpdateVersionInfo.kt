package com.brilaria.core.domain.in_app_update.model

/**
 * isForceUpdate: the installed version is below the minimum one. isOptionalUpdate: it is at least
 * the minimum but below the recommended one.
 */
data class AppUpdateVersionInfo(
    val isForceUpdate: Boolean,
    val isOptionalUpdate: Boolean,
)
