/*
 * Runs a callback inside a composable when a lifecycle owner reaches a chosen event. Each public
 * On...Block picks the event for OnEventBlock, which registers an observer while the composable is
 * in the composition. A separate modifier helper adds a chain only when a flag is true.
 */
package com.brilaria.core.util.extension

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

@Composable
private fun LifecycleOwner.OnEventBlock(lifeEvent: Lifecycle.Event, block: () -> Unit) {
    // Keyed on the owner, so a new owner swaps the observer, but a changed block alone keeps the
    // first one.
    DisposableEffect(this) {
        val observer = LifecycleEventObserver { _, event: Lifecycle.Event ->
            if (event == lifeEvent) {
                block()
            }
        }
        // An owner already past the event replays it on adding, so create, start or resume blocks
        // can run at once.
        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
}

@Composable
fun LifecycleOwner.OnPauseBlock(block: () -> Unit) {
    OnEventBlock(Lifecycle.Event.ON_PAUSE, block)
}

@Composable
fun LifecycleOwner.OnResumeBlock(block: () -> Unit) {
    OnEventBlock(Lifecycle.Event.ON_RESUME, block)
}

@Composable
fun LifecycleOwner.OnStartBlock(block: () -> Unit) {
    OnEventBlock(Lifecycle.Event.ON_START, block)
}

@Composable
fun LifecycleOwner.OnStopBlock(block: () -> Unit) {
    OnEventBlock(Lifecycle.Event.ON_STOP, block)
}

@Composable
fun LifecycleOwner.OnCreateBlock(block: () -> Unit) {
    OnEventBlock(Lifecycle.Event.ON_CREATE, block)
}

/**
 * The lambda builds on a fresh Modifier, and its chain is appended after the receiver.
 */
@Composable
fun Modifier.conditional(condition: Boolean, modifier: @Composable Modifier.() -> Modifier): Modifier {
    return if (condition) {
        then(modifier(Modifier))
    } else {
        this
    }
}
