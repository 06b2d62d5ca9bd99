package com.brilaria.feature.profile.support

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import com.brilaria.feature.profile.profile_screen.ProfileTest
import com.brilaria.feature.profile.profile_screen.tapOut
import com.zoho.salesiqembed.ZohoSalesIQ
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** I24 contact support, I25 live chat. */
@RunWith(RobolectricTestRunner::class)
class SupportTest : ProfileTest() {

    private val whatsapp = Regex("^Option whatsapp$")

    @Test
    fun whatsappOpensItsLink() {
        // a browser on the device takes https links (the sheet offers only what some app can open)
        val browser = ComponentName("com.example.browser", "com.example.browser.Browser")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        }
        val intent = open("Support title", whatsapp).tapOut(whatsapp)
        assertEquals(Intent.ACTION_VIEW, intent?.action)
        assertEquals("wa.me", intent?.data?.host)
    }

    @Test
    fun liveChatIsSetUpAndOpens() {
        val screen = open("Support title", whatsapp)
        // the chat SDK was set up (its launcher hidden on success), so the tap presents the chat
        screen.runUntil(10) { ZohoSalesIQ.Launcher.visibilityMode == ZohoSalesIQ.Launcher.VisibilityMode.NEVER }
        assertEquals(ZohoSalesIQ.Launcher.VisibilityMode.NEVER, ZohoSalesIQ.Launcher.visibilityMode)
        screen.click(Regex("^Menu live chat$"))
    }
}
