package com.brilaria.feature.profile.profile_screen

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import com.ixlatec.app.BackendRule
import com.ixlatec.app.Screen
import org.junit.Rule
import org.robolectric.annotation.Config

/**
 * Base of the profile job tests: a fresh backend stand-in for each test, and a tall screen, so the Profile tab's
 * whole menu is laid out (its list composes only what fits).
 */
@Config(qualifiers = "w411dp-h1800dp")
abstract class ProfileTest {
    @get:Rule val server = BackendRule()
    val backend get() = server.backend

    /** The seeded user signed in (Screen.signIn), on the Profile tab. */
    fun openProfile(): Screen = Screen().signIn().runUntil { has(PROFILE) }.click(PROFILE).runUntil { has(LOG_OUT) }

    /** Signed in, on the Profile tab, then [item] of its menu tapped; returns once [shows] is on the screen. */
    fun open(item: String, shows: Regex): Screen = openProfile().click(Regex("^$item$")).runUntil(30) { has(shows) }

    /** The user of the backend stand-in (demo@example.com). */
    val user get() = backend.store.findUser("demo@example.com")!!

    companion object {
        val PROFILE = Regex("^Profile$")
        val LOG_OUT = Regex("^Log out$")
    }
}

/** Presses the system back button. */
fun Screen.back(): Screen = apply {
    (top as ComponentActivity).onBackPressedDispatcher.onBackPressed()
    runUntil(2)
}

/** Taps the node showing [text] without following what it starts (an intent for another app); returns that intent. */
fun Screen.tapOut(text: Regex, seconds: Int = 10): Intent? {
    val before = started.size
    click(text, follow = false).runUntil(seconds, follow = false) { started.size > before }
    return started.drop(before).lastOrNull()
}

/** The switch in the row that shows [label] (the nearest one around it). */
fun Screen.switchOf(label: Regex): SemanticsNode {
    var node: SemanticsNode? = find(label) ?: error("no ${label.pattern} on the screen: ${text()}")
    while (node != null) {
        flatten(node).firstOrNull { SemanticsProperties.ToggleableState in it.config }?.let { return it }
        node = node.parent
    }
    error("no switch by ${label.pattern}")
}

fun Screen.isOn(label: Regex): Boolean = switchOf(label).config[SemanticsProperties.ToggleableState] == ToggleableState.On

/** Flips the switch in the row that shows [label]. */
fun Screen.toggle(label: Regex): Screen = apply {
    switchOf(label).config[SemanticsActions.OnClick].action!!()
    runUntil(2)
}

private fun flatten(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { flatten(it) }
