/*
 * Logs the user out by restarting the authorization screen on a fresh task, launched in the
 * activity's lifecycle scope.
 */
package com.brilaria.feature.auth.authorization.util

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.brilaria.feature.auth.authorization.AuthorizationActivity
import kotlinx.coroutines.launch

fun FragmentActivity.logOutNavigation() = lifecycleScope.launch {
    val intent = AuthorizationActivity.newIntent(this@logOutNavigation)
    // Clearing the task removes every activity behind this one, so Back cannot return to signed-in
    // screens.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    intent.putExtra("start_from_route", "auth_route")
    startActivity(intent)
    finish()
}
