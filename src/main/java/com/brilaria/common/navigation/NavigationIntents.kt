/*
 * Builds VIEW deep-link intents for two trading screens. Each intent is flagged to open in a new
 * task that clears the existing one, so the target screen becomes the task's only activity.
 */
package com.brilaria.common.navigation

import android.content.Intent
import android.net.Uri

enum class NavigationIntents {
    COPY_TRADING, SELF_TRADING;

    /**
     * The same intent as [getIntent], for callers that read it as a property.
     */
    val intent: Intent
        /**
         * The JvmName keeps this getter from clashing on the JVM with the getIntent() function.
         */
        @JvmName("intentValue") get() = getIntent()

    /**
     * Builds a new Intent on every call, so a caller can change it without affecting later
     * callers.
     */
    fun getIntent(): Intent {
        return when (this) {
            COPY_TRADING -> {
                Intent(Intent.ACTION_VIEW, Uri.parse("com.ixlatec://copy_trading/copy_trading_screen")).setNewActivityFlag()
            }

            SELF_TRADING -> {
                Intent(Intent.ACTION_VIEW, Uri.parse("com.ixlatec://self_trading/self_trading_screen")).setNewActivityFlag()
            }
        }
    }
}
