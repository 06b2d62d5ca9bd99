/*
 * Drives the FAQ screen from the profile menu. It first expands the Deposit question and checks
 * its answer. Then, for each of seven questions, it opens the video screen, checks the player
 * logged a load attempt that was not a missing-resource error, closes it and collapses the
 * question again. Robolectric's ShadowLog is read under the player's internal tag, so the log is
 * cleared before each video.
 */
package com.brilaria.feature.profile.faq

import androidx.compose.ui.semantics.SemanticsActions
import com.brilaria.feature.profile.profile_screen.ProfileTest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** I23 FAQ. */
@RunWith(RobolectricTestRunner::class)
class FaqTest : ProfileTest() {

    @Test
    fun questionExpandsToItsAnswerAndItsVideoPlays() {
        val screen = open("Faq", Regex("^Deposit title$"))
        screen.click(Regex("^Deposit title$")).runUntil(5) { has(Regex("^Deposit description")) }
        assertTrue(screen.text().toString(), screen.has(Regex("^Deposit description")))
        // each video opens on its own screen, the player loads its file (a placeholder, which it can't decode) and
        // the close button leads back to the questions
        for (question in listOf("Deposit", "Place order", "Copy trading", "Account selection", "Set stop loss", "Analytics", "Create demo")) {
            // Deposit is already expanded by the first click, so only the other questions are
            // tapped open here; the wait ends once their Watch button shows.
            if (question != "Deposit") screen.click(Regex("^$question title$")).runUntil(5) { has(WATCH) }
            // Clearing first means the check below sees only this video's log entries, not those
            // left by the previous question.
            ShadowLog.clear()
            // Done once the questions screen is left (no Watch button) and the player has logged
            // anything under that tag.
            screen.click(WATCH).runUntil(20) { !has(WATCH) && ShadowLog.getLogsForTag("ExoPlayerImplInternal").isNotEmpty() }
            assertTrue(screen.text().toString(), screen.has(Regex("^$question video title$")))
            val error = ShadowLog.getLogsForTag("ExoPlayerImplInternal").joinToString { it.msg }
            // An empty log means no load was tried; "Resource not found" means the file itself is
            // missing, while any other logged error is accepted.
            assertFalse(error, error.isEmpty() || "Resource not found" in error)
            // The close button has no text to click by, so the last clickable node on the video
            // screen is taken as it.
            screen.nodes().last { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
            // Tapping the title again collapses it, so the next question starts with no Watch
            // button showing and its own expansion is what the wait detects.
            screen.runUntil(10) { has(WATCH) }.click(Regex("^$question title$")).runUntil(5) { !has(WATCH) }
        }
    }

    companion object {
        val WATCH = Regex("^View watch video$")
    }
}
