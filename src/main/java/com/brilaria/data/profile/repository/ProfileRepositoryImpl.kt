/*
 * Implements ProfileRepository with an empty body; it only stores the FireBaseRemoteConfig it is
 * given.
 */
package com.brilaria.data.profile.repository

import com.brilaria.core.domain.profile.profile_details.repository.ProfileRepository
import com.brilaria.remote_config.FireBaseRemoteConfig

class ProfileRepositoryImpl(
    private val fireBaseRemoteConfig: FireBaseRemoteConfig
) : ProfileRepository
