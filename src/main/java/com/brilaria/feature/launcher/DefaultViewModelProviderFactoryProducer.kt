/*
 * Exposes the activity's default ViewModel factory as a function value, read from the activity on
 * each call.
 */
package com.brilaria.feature.launcher

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelProviderFactoryProducer(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
