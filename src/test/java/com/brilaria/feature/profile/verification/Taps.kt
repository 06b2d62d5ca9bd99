package com.brilaria.feature.profile.verification

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.ixlatec.app.Screen
import java.io.File
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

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

/** Chooses the gallery on the camera/gallery sheet and answers its request with a picked file holding [bytes]. */
fun Screen.pickPhoto(bytes: ByteArray) {
    click(Regex("^Choose photo$"), follow = false).runUntil(5, follow = false) { started.lastOrNull()?.action == Intent.ACTION_GET_CONTENT }
    val file = File(RuntimeEnvironment.getApplication().cacheDir, "picked.jpg").apply { writeBytes(bytes) }
    shadowOf(top).receiveResult(started.last(), Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
}
