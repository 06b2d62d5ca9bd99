package com.ixlatec.app

import android.app.Activity
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Messenger
import android.os.SystemClock
import android.view.Choreographer
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.view.drawToBitmap
import com.brilaria.core.domain.authorization.model.AuthData
import com.instabug.library.Instabug
import com.instabug.library.IssueType
import com.instabug.library.ReproConfigurations
import com.instabug.library.ReproMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Runs the program the way Android does under Robolectric: launches an activity, lets the main looper
 * and the frame clock run while the background threads (network, database) work in real time, and follows
 * every activity the app starts, so the screen shown is the one the app's own navigation reaches.
 */
class Screen {
    private val app get() = RuntimeEnvironment.getApplication()
    private val controllers = ArrayList<ActivityController<out Activity>>()

    init {
        // Frames come at the frame interval as the looper's clock moves, as on a device; otherwise an endless
        // animation (a progress indicator) keeps the looper busy with frames at the same instant
        ShadowChoreographer.setPaused(true)
        // Compose's main-thread dispatcher outlives a test: what it had asked the looper and the Choreographer for when
        // the last test ended went with their queues (Robolectric clears them), and it would never ask again (no
        // frame, no recomposition); ask again
        val ui = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
        val callback = field("dispatchCallback").get(ui)
        if (field("scheduledTrampolineDispatch").getBoolean(ui)) Handler(Looper.getMainLooper()).post(callback as Runnable)
        if (field("scheduledFrameDispatch").getBoolean(ui)) ui.choreographer.postFrameCallback(callback as Choreographer.FrameCallback)
        // Instabug's repro-step screenshots draw the app's Compose views on Instabug's own thread here (Compose
        // then fails: "multithreaded access to SnapshotStateObserver"); the steps are still recorded
        Instabug.setReproConfigurations(
            ReproConfigurations.Builder().setIssueMode(IssueType.All, ReproMode.EnableWithNoScreenshots).build(),
        )
    }

    /** Every intent the app started, in order. */
    val started = ArrayList<Intent>()

    /** The topmost live activity. */
    val top: Activity? get() = controllers.map { it.get() }.lastOrNull { !it.isFinishing && !it.isDestroyed }

    /**
     * Creates the manifest's content providers, as Android does when the process starts (Robolectric
     * creates them only on first use); the libraries' init providers (Facebook's among them) set up there.
     */
    fun installProviders(): Screen = apply {
        // Robolectric "binds" any service with no binder behind it; Firebase sessions' lifecycle service (not in this
        // manifest: library manifests are not merged) gets a Messenger that takes its messages
        val sessions = ComponentName(app, "com.google.firebase.sessions.SessionLifecycleService")
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent().setComponent(sessions), sessions, Messenger(Handler(Looper.getMainLooper())).binder,
        )
        val flags = PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA
        app.packageManager.getPackageInfo(app.packageName, flags).providers.orEmpty()
            // The crash screen's provider ends the process on a crash (a test then reports the error itself)
            .filter { it.name != "cat.ereza.customactivityoncrash.provider.CaocInitProvider" }
            .forEach { info ->
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(info.name) as Class<ContentProvider>).create(info)
        }
    }

    /** Stores what a log-in by e-mail leaves behind: the seeded user's credentials, and a passcode if given. */
    fun storeUser(passcode: String?, email: String = "demo@example.com", password: String = "Demo1234!"): Screen = apply {
        val auth = (app as App).authRepository.get()
        auth.saveCredentials(AuthData(1, null, null, email, password, false))
        auth.setAuthorizationStatus(true)
        passcode?.let { auth.savePasscode(it) }
    }

    /**
     * Signs the seeded user in as a returning user does: stored credentials and passcode, the launcher's
     * passcode screen, the app's own re-login; returns once the main screen shows.
     */
    fun signIn(passcode: String = "1234"): Screen = apply {
        storeUser(passcode).launch().runUntil { has(Regex("^1$")) }
        passcode.forEach { click(Regex("^$it$")) }
        runUntil { top?.javaClass?.simpleName == "MainActivity" && text().isNotEmpty() }
    }

    /**
     * Puts the device on (or off) a network with internet, as a phone's network comes and goes: Robolectric's default
     * network lacks the INTERNET capability and a transport, so the app (its ConnectivityObserver) waits for a
     * connection and never opens the price socket. Only the app's own callbacks hear of it: ReactiveNetwork's fails
     * on Robolectric's network info (no type name).
     */
    fun online(up: Boolean = true): Screen = apply {
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val net = cm.activeNetwork!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        if (up) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(net, caps)
        shadowOf(cm).networkCallbacks.filter { it.javaClass.name.startsWith("com.brilaria.") }.forEach { if (up) it.onAvailable(net) else it.onLost(net) }
        runUntil(1)
    }

    /** Ends every activity still open, as leaving the app does (the next test's launch otherwise shows nothing). */
    fun close() {
        while (top != null) { top!!.finish(); runUntil(1) }
    }

    /** Launches the manifest's launcher activity (MAIN/LAUNCHER), as the home screen does. */
    fun launch(): Screen = apply {
        installProviders()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest names no launcher activity")
        start(intent)
    }

    /** Creates [intent]'s activity; [beforeStart] sees it right after onCreate, before it is shown. */
    fun start(intent: Intent, beforeStart: (Activity) -> Unit = {}): Activity {
        val name = intent.component?.className
            ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
            ?: error("no activity handles $intent")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(name) as Class<Activity>
        // A new task that clears the old one ends every activity before it, as Android does
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) controllers.forEach { it.get().finish() }
        destroyFinished()
        val controller = Robolectric.buildActivity(cls, intent).create()
        beforeStart(controller.get())
        controller.start().postCreate(null).resume().visible()
        controllers += controller
        return controller.get()
    }

    /** Takes the activities that finished off the screen (pause, stop, destroy), as Android does. */
    private fun destroyFinished() {
        controllers.filter { it.get().isFinishing && !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
        controllers.removeAll { it.get().isDestroyed }
    }

    /**
     * Lets the app run up to [seconds] (looper time, and as much real time for the threads), starting each
     * activity the app starts when [follow] is set, until [done] holds.
     */
    fun runUntil(seconds: Int = 60, follow: Boolean = true, done: Screen.() -> Boolean = { false }): Screen = apply {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(seconds * 10) {
            looper.idleFor(Duration.ofMillis(100))
            layout()
            Thread.sleep(15)
            // Robolectric hands out the most recent start first: take them in the order the app started them
            for (next in generateSequence { shadowOf(app).nextStartedActivity }.toList().asReversed()) {
                started += next
                if (follow && (next.component?.packageName ?: next.`package`).let { it == null || it == app.packageName }) start(next)
            }
            destroyFinished()
            if (done()) return@apply
        }
    }

    /**
     * Measures and lays out the Compose views whose layout is pending, as drawing a frame does on a device (Robolectric
     * draws nothing, so a lazy list would otherwise not compose the items it was just given).
     */
    @OptIn(InternalComposeUiApi::class)
    private fun layout() {
        windows().flatMap { views(it) }.filterIsInstance<ViewRootForTest>().forEach { it.measureAndLayoutForTest() }
    }

    /** [v] and every view under it, parents first. */
    fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The web views in every window on the screen, bottom window first. */
    fun webViews(): List<WebView> = windows().flatMap { views(it) }.filterIsInstance<WebView>()

    /** Runs until no activity has started and the text has not changed for [quietSeconds]. */
    fun settle(seconds: Int = 60, quietSeconds: Int = 3): Screen {
        var last: Pair<Int, List<String>>? = null
        var quietSince = 0
        var tick = 0
        return runUntil(seconds) {
            tick++
            val now = started.size to text()
            if (now != last) { last = now; quietSince = tick }
            now.second.isNotEmpty() && tick - quietSince >= quietSeconds * 10
        }
    }

    /** The windows on the screen, bottom first (the activity, then its dialogs). */
    fun windows(): List<View> {
        val wm = WindowManagerGlobal.getInstance()
        return wm.viewRootNames.mapNotNull { wm.getRootView(it) }.filter { it.isShown }
    }

    /** The text on the screen: Compose semantics text and the text of plain views, window by window. */
    fun text(): List<String> = windows().flatMap { collect(it) }

    private fun collect(view: View): List<String> = when {
        view is ViewRootForTest -> semanticsText(view.semanticsOwner.unmergedRootSemanticsNode)
        view is TextView && view.isShown -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { collect(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun semanticsText(node: SemanticsNode): List<String> {
        val own = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
        return own.filter { it.isNotBlank() } + node.children.flatMap { semanticsText(it) }
    }

    /** The Compose nodes on the screen (unmerged), window by window, parents before their children. */
    fun nodes(): List<SemanticsNode> = windows().flatMap { roots(it) }.flatMap { flatten(it) }

    private fun roots(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> listOf(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }

    private fun ownText(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text) +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** The last node (the topmost window's) whose text or content description matches [text]. */
    fun find(text: Regex): SemanticsNode? = nodes().lastOrNull { n -> ownText(n).any { text.containsMatchIn(it) } }

    /** Whether some text or content description on the screen matches [text]. */
    fun has(text: Regex): Boolean = find(text) != null

    /**
     * Taps the node showing [text] (the last, the topmost window's, or the [index]th top to bottom) or the nearest
     * clickable node around it, then lets the app run a moment, following what it starts unless [follow] is off.
     */
    fun click(text: Regex, index: Int? = null, follow: Boolean = true): Screen = apply {
        val matches = nodes().filter { n -> ownText(n).any { text.containsMatchIn(it) } }
        var node: SemanticsNode? = (if (index == null) matches.lastOrNull() else matches.getOrNull(index)) ?: error("no ${text.pattern} on the screen: ${text()}")
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        val action = node?.config?.get(SemanticsActions.OnClick)?.action ?: error("${text.pattern} can't be tapped")
        action()
        runUntil(1, follow)
    }

    /** Whether the tappable node showing [text] is enabled ([click] runs even a disabled one, as a semantics tap does). */
    fun enabled(text: Regex): Boolean {
        var node = find(text)
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        return node != null && SemanticsProperties.Disabled !in node.config
    }

    /**
     * A finger on the screen, for what only a pointer does (click's semantics tap has no press, and no drag):
     * presses the point that [at] gives from a window's Compose nodes (topmost window first, in its root's
     * coordinates), slides by [by] in steps, and lifts.
     */
    fun touch(by: Offset = Offset.Zero, at: (List<SemanticsNode>) -> Offset?): Screen = apply {
        val (root, start) = windows().flatMap { views(it) }.filterIsInstance<ViewRootForTest>().asReversed()
            .firstNotNullOfOrNull { r -> at(flatten(r.semanticsOwner.unmergedRootSemanticsNode))?.let { r to it } } ?: error("nothing to touch")
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, p: Offset) {
            val e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, p.x, p.y, 0)
            root.view.dispatchTouchEvent(e); e.recycle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        send(MotionEvent.ACTION_DOWN, start)
        val steps = if (by == Offset.Zero) 0 else 20
        for (i in 1..steps) send(MotionEvent.ACTION_MOVE, start + by * (i / steps.toFloat()))
        send(MotionEvent.ACTION_UP, start + by)
        runUntil(1)
    }

    /**
     * Types [value] into the text field that holds or is labelled by [field], or else into the [index]th field once
     * the screen has settled (while one screen slides over another, both screens' fields are there).
     */
    fun type(field: Regex?, value: String, index: Int = 0): Screen = apply {
        if (field == null) settle(5, 1)
        val fields = nodes().filter { SemanticsActions.SetText in it.config }
        val target = if (field == null) fields[index] else fields.lastOrNull { f -> flatten(f).any { n -> ownText(n).any { field.containsMatchIn(it) } } }
        val action = target?.config?.get(SemanticsActions.SetText)?.action ?: error("no field ${field?.pattern} among ${fields.size}")
        action(AnnotatedString(value))
        runUntil(1)
    }

    /** How many colours the top activity's window draws within [area] (window coordinates): a blank area has one. */
    fun shades(area: Rect): Int {
        val shot = top!!.window.decorView.drawToBitmap()
        return (area.left.toInt() until area.right.toInt()).flatMap { x -> (area.top.toInt() until area.bottom.toInt()).map { shot.getPixel(x, it) } }.toSet().size
    }

    /** Draws every window into one bitmap and saves it as a PNG under [dir]. */
    fun screenshot(dir: File, name: String): File {
        val wins = windows()
        val root = wins.firstOrNull() ?: error("nothing on the screen")
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.BLACK)
        for (w in wins) {
            val at = IntArray(2).also { w.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            w.draw(canvas)
            canvas.restore()
        }
        dir.mkdirs()
        val file = File(dir, "$name.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
