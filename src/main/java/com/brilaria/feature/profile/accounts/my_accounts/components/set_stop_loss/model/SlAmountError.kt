/*
 * An exception carrying a localization key, compared by that key and turned into text only inside
 * composition.
 */
package com.brilaria.feature.profile.accounts.my_accounts.components.set_stop_loss.model

import androidx.compose.runtime.Composable

import com.brilaria.designsystem.localization.composable.stringResource

class SlAmountError(
    private val stringKey: String,
) : Exception() {

    /**
     * Equal when keys match; the class-wide hash keeps equal instances hashing alike.
     */
    override fun equals(other: Any?): Boolean = other is SlAmountError && stringKey == other.stringKey

    override fun hashCode(): Int = javaClass.hashCode()

    companion object {
        @Composable
        fun SlAmountError.getText(): String {
            return stringResource(stringKey)
        }
    }
}
