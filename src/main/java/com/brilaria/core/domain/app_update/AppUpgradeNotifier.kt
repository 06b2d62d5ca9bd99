/*
 * Contract for telling whether an app update is required and requesting one.
 */
package com.brilaria.core.domain.app_update

import kotlinx.coroutines.flow.Flow

interface AppUpgradeNotifier  {
    fun isAppUpdateRequired(): Flow<Boolean>
    fun requestAppUpdate()
}
