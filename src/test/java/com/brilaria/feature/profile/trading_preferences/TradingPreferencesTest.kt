/*
 * Flips one-click trading, leaves and reopens the preferences screen, then checks that the switch
 * kept its new state.
 */
package com.brilaria.feature.profile.trading_preferences

import com.brilaria.feature.profile.profile_screen.ProfileTest
import com.brilaria.feature.profile.profile_screen.back
import com.brilaria.feature.profile.profile_screen.isOn
import com.brilaria.feature.profile.profile_screen.toggle
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** I22 trading preferences. */
@RunWith(RobolectricTestRunner::class)
class TradingPreferencesTest : ProfileTest() {

    @Test
    fun oneClickTradingIsKept() {
        val oneClick = Regex("^One click trading$")
        val screen = open("Trading preferences", oneClick)
        val was = screen.isOn(oneClick)
        // Going back and reopening reloads the preference, so comparing with was checks the stored
        // value.
        screen.toggle(oneClick).back().click(Regex("^Trading preferences$")).runUntil(10) { has(oneClick) }
        assertTrue(screen.isOn(oneClick) != was)
    }
}
