/*
 * Supplies ViewModel creation extras from the given producer when there is one, and from the
 * activity's defaults otherwise.
 */
package com.brilaria.feature.launcher

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    /**
     * The defaults are used only when the producer itself is null.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
