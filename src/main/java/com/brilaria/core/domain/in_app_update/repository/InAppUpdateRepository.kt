/*
 * Installed, minimum and recommended app versions as dotted strings, compared by
 * GetAppUpdateInfoUseCase.
 */
package com.brilaria.core.domain.in_app_update.repository

interface InAppUpdateRepository {
    val appVersion: String

    val minimumVersion: String

    val recommendedVersion: String
}
