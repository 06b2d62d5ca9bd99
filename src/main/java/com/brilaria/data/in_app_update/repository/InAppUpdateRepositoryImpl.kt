/*
 * appVersion is fixed when the object is built, while both version thresholds are read from
 * FireBaseRemoteConfig on every access, so they follow whatever the config reports at that moment.
 */
package com.brilaria.data.in_app_update.repository

import com.brilaria.core.domain.in_app_update.repository.InAppUpdateRepository
import com.brilaria.remote_config.FireBaseRemoteConfig

class InAppUpdateRepositoryImpl(
    private val fireBaseRemoteConfig: FireBaseRemoteConfig,
    override val appVersion: String,
) : InAppUpdateRepository {

    override val minimumVersion: String get() = fireBaseRemoteConfig.minimumVersion

    override val recommendedVersion: String get() = fireBaseRemoteConfig.recommendedVersion
}
