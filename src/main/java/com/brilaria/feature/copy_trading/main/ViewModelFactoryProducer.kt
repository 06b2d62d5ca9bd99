/*
 * Supplies the activity's default view-model factory on each call, so the factory is read when
 * invoked rather than at construction.
 */
package com.brilaria.feature.copy_trading.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryProducer(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
