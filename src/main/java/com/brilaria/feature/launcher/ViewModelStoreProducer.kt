/*
 * Exposes the activity's ViewModelStore as a function value, read from the activity on each call.
 */
package com.brilaria.feature.launcher

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
