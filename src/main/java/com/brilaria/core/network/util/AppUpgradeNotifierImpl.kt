/*
 * One-way flag for observers: it starts false, requestAppUpdate sets it true, and nothing here
 * clears it.
 */
package com.brilaria.core.network.util

import com.brilaria.core.domain.app_update.AppUpgradeNotifier
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class AppUpgradeNotifierImpl : AppUpgradeNotifier {

    private val _isAppUpdateRequired: MutableStateFlow<Boolean> = MutableStateFlow(false)

    override fun isAppUpdateRequired(): Flow<Boolean> = _isAppUpdateRequired.asStateFlow()

    /**
     * Repeated requests emit nothing new, since a state flow skips equal values.
     */
    override fun requestAppUpdate() {
        _isAppUpdateRequired.value = true
    }
}
