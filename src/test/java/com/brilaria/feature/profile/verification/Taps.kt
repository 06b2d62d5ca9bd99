package com.brilaria.feature.profile.verification

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.ixlatec.app.Screen

private fun SemanticsNode.shows(text: Regex) = (config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
    listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text)).any { text.containsMatchIn(it) }

private fun Screen.run(node: SemanticsNode?) {
    node!!.config[SemanticsActions.OnClick].action!!()
    runUntil(1)
}

/** Taps the clickable node just before the [index]th caption showing [text] (a round button above its caption). */
fun Screen.tapAbove(text: Regex, index: Int = 0): Screen = apply {
    val caption = nodes().filter { it.shows(text) }[index]
    val siblings = caption.parent!!.children
    run(siblings.subList(0, siblings.indexOfFirst { it.id == caption.id }).last { SemanticsActions.OnClick in it.config })
}

/** Taps a read-only picker field labelled [label]: the clickable around it, as the disabled field passes the tap on. */
fun Screen.tapField(label: Regex): Screen = apply {
    var node = find(label)
    while (node != null && (SemanticsActions.OnClick !in node.config || SemanticsProperties.Disabled in node.config)) node = node.parent
    run(node)
}

/** Taps the app bar's right-most action (an icon with no text, such as the code screen's help). */
fun Screen.tapAppBarAction(): Screen = apply {
    run(nodes().filter { SemanticsActions.OnClick in it.config && it.boundsInRoot.top < 300f }.maxBy { it.boundsInRoot.right })
}
