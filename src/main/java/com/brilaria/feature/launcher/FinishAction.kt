/*
 * Wraps finishing the launcher activity as a no-argument callback.
 */
package com.brilaria.feature.launcher

class FinishAction(private val activity: LinkingLauncherActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
