/*
 * An update flow bound to a FragmentActivity: call setup with it, then forward onResume and
 * onDestroy, and observe the nullable updateStatus.
 */
package com.brilaria.core.domain.in_app_update.manager

import androidx.fragment.app.FragmentActivity
import com.brilaria.core.domain.in_app_update.model.UpdateState
import kotlinx.coroutines.flow.StateFlow

interface InAppUpdateManager {
    val updateStatus: StateFlow<UpdateState?>

    fun setup(activity: FragmentActivity)

    fun onResume()

    fun onDestroy()
}
