/*
 * Returns the activity's view-model store when invoked, reading it at call time rather than at
 * construction.
 */
package com.brilaria.feature.copy_trading.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProducer(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
