/*
 * Publishes whether an activity implementing SocketServiceDependable is in the foreground. As a
 * singleton it registers one set of lifecycle callbacks when constructed, and it reacts only to
 * resume and pause.
 */
package com.brilaria.core.sockets

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.brilaria.core.domain.utils.SocketServiceDependable
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@Singleton
class SocketActivityLifecycleObserver @Inject constructor(
    application: Application
) {

    private val _isInSocketActivityForeground = MutableStateFlow(false)
    val isInSocketActivityForeground: StateFlow<Boolean> = _isInSocketActivityForeground.asStateFlow()

    init {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            // Moving between two such activities, Android pauses the old one before resuming the
            // new, so the flag goes false, then true, and ends true.
            override fun onActivityResumed(activity: Activity) {
                if (activity is SocketServiceDependable) {
                    _isInSocketActivityForeground.value = true
                }
            }

            // Opening any other activity pauses this one and leaves the flag false, since only
            // dependable activities set it true.
            override fun onActivityPaused(activity: Activity) {
                if (activity is SocketServiceDependable) {
                    _isInSocketActivityForeground.value = false
                }
            }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
