/*
 * Implements press-back-twice-to-exit on the home page. A first press sets the caller's flag and
 * shows an exit warning snackbar, and a press made while the flag is still set finishes the
 * activity.
 */
package com.brilaria.core.util

import android.app.Activity
import androidx.compose.material3.SnackbarHostState
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.snackbar.ForexSnackbarVisuals
import com.brilaria.designsystem.localization.model.Translations
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun onHomePageBack(
	activity: Activity?,
	translations: Translations,
	backPressedOnce: Boolean,
	scope: CoroutineScope,
	snackbarHostState: SnackbarHostState,
	onBackPressedOnce: (Boolean) -> Unit = {},
) {
	if (backPressedOnce) {
		// A null activity means the second press does nothing.
		activity?.finish()
	} else {
		onBackPressedOnce(true)
		scope.launch {
			snackbarHostState.showSnackbar(
				ForexSnackbarVisuals.GenericVisuals(
					iconType = ForexSnackbarVisuals.IconType.BACK,
					message = translations.get("exit_app_warning").asUiText,
				),
			)
		}
		// This is a separate launch because showSnackbar suspends until the snackbar is dismissed;
		// after 2000 ms the flag clears, so the next press warns again.
		scope.launch {
			delay(2000)
			onBackPressedOnce(false)
		}
	}
}
