package com.ixlatec.app

import com.brilaria.feature.auth.authorization.AuthorizationActivity
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The program's start: the backend stand-in listens on 127.0.0.1:8765, Robolectric launches the manifest's
 * launcher activity with the real App and its Hilt graph, and the app goes where its own navigation leads.
 * What the screen then shows is printed (its text) and saved as a PNG under target/start/.
 *
 *     build/mvn test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class Start {

    @Test
    fun start() {
        // A new user: nothing stored, so the launcher hands over to the welcome screen
        val screen = Screen().launch().settle()
        val top = screen.top
        val text = screen.text()
        val png = screen.screenshot(out, "start")
        println("== screen: ${top?.javaClass?.name}")
        text.forEach { println("  $it") }
        println("== screenshot: $png")
        assertTrue("reached ${top?.javaClass?.name}", top is AuthorizationActivity)
        assertTrue(text.toString(), text.any { WELCOME.containsMatchIn(it) })
    }

    companion object {
        val WELCOME = Regex("welcome.title", RegexOption.IGNORE_CASE)
        val out = File(System.getProperty("start.out") ?: "target/start")
        @JvmField @ClassRule val server = BackendRule()
    }
}
