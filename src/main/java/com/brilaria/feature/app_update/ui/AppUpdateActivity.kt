/*
 * Hosts the update flow in a Compose activity. newIntent puts an AppUpdateType into the launch
 * intent, and ActivityContent reads it back once and passes it to AppUpdateNavHost. Starting the
 * activity through newIntent keeps the extra key and the launch flags consistent.
 */
package com.brilaria.feature.app_update.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.brilaria.common.ComposeActivity
import com.brilaria.feature.app_update.model.AppUpdateType

class AppUpdateActivity : ComposeActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
    }

    @Composable
    override fun ActivityContent() {
        val updateType = remember {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The typed overload from API 33 returns null when the extra is missing or is not
                // an AppUpdateType.
                intent.getSerializableExtra(EXTRA_UPDATE_TYPE, AppUpdateType::class.java)
            } else {
                intent.getSerializableExtra(EXTRA_UPDATE_TYPE) as AppUpdateType
            }
        }
        // With no update type, nothing is drawn.
        updateType?.let { type ->
            AppUpdateNavHost(type)
        }
    }

    companion object {

        private const val EXTRA_UPDATE_TYPE = "update-type"

        fun newIntent(context: Context, updateType: AppUpdateType): Intent {
            return Intent(context, AppUpdateActivity::class.java)
                .putExtra(EXTRA_UPDATE_TYPE, updateType)
                .addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_SINGLE_TOP
                )
        }

    }
}
