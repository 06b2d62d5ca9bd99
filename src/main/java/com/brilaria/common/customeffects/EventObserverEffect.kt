/*
 * Collects a Flow only while the current lifecycle is at least RESUMED and passes each value to
 * onEvent on the main thread; collection restarts when the flow or lifecycle changes.
 */
package com.brilaria.common.customeffects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

@Composable
fun <A> EventObserverEffect(
    actions: Flow<A>,
    onEvent: (A) -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycle = lifecycleOwner.lifecycle

    LaunchedEffect(actions, lifecycle) {
        // Collection is cancelled when the lifecycle leaves RESUMED and restarts when it returns.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            withContext(Dispatchers.Main.immediate) {
                actions.collect {
                    onEvent(it)
                }
            }
        }
    }
}
