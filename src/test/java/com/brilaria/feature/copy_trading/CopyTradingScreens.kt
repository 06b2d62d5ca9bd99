package com.brilaria.feature.copy_trading

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.ixlatec.app.BackendRule
import com.ixlatec.app.Screen
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import stub.backend.CopyRule

/**
 * What the copy-trading job tests share: a backend stand-in per test, the signed-in start that opens copy trading,
 * and taps on nodes Screen does not reach by text (icons, the first of two equal texts).
 */
abstract class CopyTradingScreens {

    @get:Rule val server = BackendRule()
    protected val backend get() = server.backend
    protected var screen: Screen? = null
    protected val store get() = backend.store
    protected fun leader(name: String) = store.leaders.first { it.name == name }

    @After fun stop() {
        screen?.close()
    }

    /** Signs in, then opens copy trading by the link the app's navigation starts; the leaders list shows. */
    protected fun copyTrading(): Screen = Screen().signIn().also { screen = it }.apply {
        start(Intent(Intent.ACTION_VIEW, Uri.parse("com.ixlatec://copy_trading/copy_trading_screen")))
        waitFor("^Night Scalper$", 40)
    }

    protected fun Screen.waitFor(text: String, seconds: Int = 20) = apply {
        runUntil(seconds) { has(Regex(text)) }
        assertTrue("$text not in ${text()}", has(Regex(text)))
    }

    protected fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    protected fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
    protected fun Screen.tap(node: SemanticsNode) = apply { node.config[SemanticsActions.OnClick].action!!(); runUntil(1) }

    /** Swipes the row showing [text] from its end to its start, as a finger does, once the list has settled. */
    protected fun Screen.swipeLeft(text: String) = apply {
        settle(10, 1)
        val width = top!!.window.decorView.width.toFloat()
        touch(Offset(-0.8f * width, 0f)) { nodes -> nodes.lastOrNull { text in it.texts() }?.let { Offset(0.9f * width, it.boundsInRoot.center.y) } }.runUntil(1)
    }

    /** The tappable icons (no text) in the smallest group around [text], in order. */
    protected fun Screen.iconsNear(text: String): List<SemanticsNode> {
        fun SemanticsNode.icons() = all().filter { SemanticsActions.OnClick in it.config && it.all().all { n -> n.texts().isEmpty() } }
        var n: SemanticsNode? = find(Regex("^$text$"))
        while (n != null && n.icons().isEmpty()) n = n.parent
        return n?.icons().orEmpty()
    }

    protected fun seedRule(leader: String, investment: Double = 1000.0) =
        CopyRule(store.nextId(), leader(leader), server.demo, investment, 1.0).also { store.copyRules += it }

    protected fun Screen.openRule(name: String) = apply {
        click(Regex("^Copy rules$")).waitFor("^$name$")
        click(Regex("^$name$")).waitFor("^Details title$").runUntil(20) { has(Regex("^Open trades title$")) }
    }
}
