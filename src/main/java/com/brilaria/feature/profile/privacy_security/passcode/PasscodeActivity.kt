/*
 * Hosts a Compose navigation graph with one passcode screen and reports the outcome to the
 * launching caller through result codes. Callers build the launch intent with createIntent, whose
 * boolean extra decides whether confirming the current passcode should end the activity.
 * Confirming sets PASSCODE_CORRECT_CODE, and saving sets PASSCODE_CHANGED_CODE. Saving can be
 * signalled either by the screen callback or by the view model's passcodeSaved flag.
 */
package com.brilaria.feature.profile.privacy_security.passcode

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.brilaria.feature.profile.privacy_security.passcode.setup_passcode.PasscodeViewModel
import com.brilaria.feature.profile.privacy_security.passcode.setup_passcode.navigation.passcodeScreen
import com.brilaria.common.ComposeActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComposeActivity::class)
class PasscodeActivity : Hilt_PasscodeActivity() {


    companion object{

        private const val ARG_FINISH_AFTER_CONFIRM = "ARG_FINISH_AFTER_CONFIRM"

        const val PASSCODE_CHANGED_CODE = 1
        const val PASSCODE_CORRECT_CODE = 2
        /**
         * finishAfterConfirm defaults to false and is read back by
         * shouldFinishOnCurrentPasscodeCheck.
         */
        fun createIntent(
            context: Context,
            finishAfterConfirm: Boolean = false
        ): Intent =
            Intent(context, PasscodeActivity::class.java).apply {
                putExtra(ARG_FINISH_AFTER_CONFIRM, finishAfterConfirm)
            }
    }


    private fun shouldFinishOnCurrentPasscodeCheck(): Boolean {
        return intent.getBooleanExtra(ARG_FINISH_AFTER_CONFIRM, false)
    }

    private val vm: PasscodeViewModel by viewModels()

    private fun onCurrentPasscodeConfirmed() {
        setResult(PASSCODE_CORRECT_CODE)
        finish()
    }
    private fun onPasscodeSaved() {
        setResult(PASSCODE_CHANGED_CODE)
        finish()
    }

    @Composable
    override fun ActivityContent() {
      val navController = rememberNavController()
        val uiState by vm.uiState.collectAsStateWithLifecycle()

        val passcodeSaved = uiState.passcodeSaved
        // Keyed on passcodeSaved, so the effect reruns only when the flag changes. The initial
        // false value finishes nothing.
        LaunchedEffect(passcodeSaved) {
            if (uiState.passcodeSaved) {
                setResult(PASSCODE_CHANGED_CODE)
                finish()
            }
        }
      NavHost(
          navController = navController,
          startDestination = "passcode_route"
      ){

          // navigateUp returns false when there is no entry to pop, such as at the start
          // destination, so back then closes the activity.
          passcodeScreen(
            onBack = { navController.navigateUp().let { if (!it) finish() } },
            onCurrentPasscodeConfirmed = ::onCurrentPasscodeConfirmed,
            shouldFinishOnCurrentPasscodeCheck = shouldFinishOnCurrentPasscodeCheck(),
            onPasscodeSaved = ::onPasscodeSaved
          )

        }
    }
}
