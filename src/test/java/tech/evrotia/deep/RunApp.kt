package tech.evrotia.deep

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import tech.evrotia.deep.stub.StubServer
import tech.evrotia.deep.wire.WireClient
import java.io.File

/**
 * Runs the app without a device: starts the server stand-in on a free port, points the app at it,
 * launches MainActivity under Robolectric, performs the steps given on the command line and, after
 * each, prints the screen's text tree and writes a PNG. See README for the command and its options.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RunApp {
    @Test
    fun run() {
        RuntimeEnvironment.setQualifiers(System.getProperty("app.qualifiers")?.takeIf { it.isNotBlank() } ?: "w411dp-h891dp-xhdpi")
        val out = File(System.getProperty("app.out") ?: "target/run-app").apply { mkdirs() }
        val steps = System.getProperty("app.steps").orEmpty().split('|').map { it.trim() }.filter { it.isNotEmpty() }
        val server = StubServer(AppTest.freePort())
        server.mode = System.getProperty("app.mode") ?: "pay"
        // app.account=<email>:<password> makes an account with a finished profile, to sign in to the feed.
        System.getProperty("app.account")?.takeIf { it.isNotBlank() }?.split(':', limit = 2)?.let { (email, password) ->
            server.addAccount(email, password, email.substringBefore('@')).apply { onboardingComplete = true }
        }
        server.start()
        ApplicationProvider.getApplicationContext<android.content.Context>()
            .getSharedPreferences(WireClient.PREFS, 0).edit().putString(WireClient.KEY_SERVER_URL, server.baseUrl()).commit()
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            settle()
            fun snap(step: Int, name: String) {
                val file = File(out, "%02d-%s.png".format(step, name.replace(Regex("[^\\p{L}0-9._-]"), "_")))
                val decor = activity.window.decorView
                val bmp = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bmp)
                decor.draw(canvas)
                // An open dialog is its own window: draw it on top, centred as the platform places it.
                openDialog()?.window?.decorView?.let { d ->
                    canvas.translate((decor.width - d.width) / 2f, (decor.height - d.height) / 2f)
                    d.draw(canvas)
                }
                file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("== step $step: $name -> ${file.path}\n" + dump(root(activity)))
            }
            snap(0, "start")
            steps.forEachIndexed { i, step ->
                when {
                    step.startsWith("click:") -> click(root(activity), step.removePrefix("click:"))
                    step.startsWith("type:") -> step.removePrefix("type:").split('=', limit = 2)
                        .let { (field, text) -> type(root(activity), field, text) }
                    // The app's own timers (background sync) run on the main looper's clock: move it on too.
                    step.startsWith("wait:") -> step.removePrefix("wait:").toLong().let {
                        Thread.sleep(it)
                        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(it))
                    }
                    step.startsWith("pick:") -> pick(activity, File(step.removePrefix("pick:")))
                    else -> error("unknown step '$step' (click:<text>, type:<field>=<text>, wait:<ms>, pick:<image file>)")
                }
                settle()
                snap(i + 1, step)
            }
        } finally {
            server.stop()
        }
    }

    private fun settle() {
        // Network calls finish on other threads; let the main looper run what they post.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
    }

    /** The Compose root the user acts on: an open dialog's, else the activity's. */
    private fun root(activity: MainActivity): RootForTest {
        fun find(v: View): View? = if (v is RootForTest) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return (openDialog()?.window?.decorView?.let(::find) ?: find(activity.window.decorView)) as RootForTest?
            ?: error("no Compose root")
    }

    private fun openDialog(): android.app.Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun nodes(root: RootForTest): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        walk(root.semanticsOwner.rootSemanticsNode)
        return out
    }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text)

    private fun SemanticsNode.tag(): String? = config.getOrNull(SemanticsProperties.TestTag)

    /** The first node [match] finds; while there is none, the scrollable lists move on, most of a screen at a time. */
    private fun find(root: RootForTest, match: (SemanticsNode) -> Boolean): SemanticsNode? {
        var seen = ""
        while (true) {
            nodes(root).firstOrNull(match)?.let { return it }
            val shown = dump(root)
            if (shown == seen) return null
            seen = shown
            nodes(root).filter { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
                .forEach { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, it.size.height * 0.7f) }
            settle()
        }
    }

    private fun click(root: RootForTest, target: String) {
        var node = find(root) { it.tag() == target || target in it.texts() }
            ?: error("nothing tagged or labelled '$target'")
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent ?: error("'$target' is not clickable")
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun type(root: RootForTest, field: String, text: String) {
        val node = find(root) { n ->
            n.config.getOrNull(SemanticsActions.SetText) != null && (n.tag() == field || n.texts().any { field in it })
        } ?: error("no text field '$field'")
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    /** Answers the picker the app opened last with an image file, handed out under a content address. */
    private fun pick(activity: MainActivity, file: File) {
        val uri = Uri.parse("content://tech.evrotia.deep.run/" + file.name)
        shadowOf(activity.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
        val request = shadowOf(activity).nextStartedActivityForResult ?: error("no picker is open")
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    private fun dump(root: RootForTest): String = buildString {
        fun walk(n: SemanticsNode, depth: Int) {
            val parts = listOfNotNull(
                n.tag()?.let { "tag=$it" },
                n.texts().takeIf { it.isNotEmpty() }?.joinToString(" | ")?.let { "text=\"$it\"" },
                if (n.config.getOrNull(SemanticsActions.OnClick) != null) "clickable" else null,
                if (n.config.getOrNull(SemanticsActions.SetText) != null) "field" else null,
            )
            if (parts.isNotEmpty()) appendLine("  ".repeat(depth) + "- " + parts.joinToString(" "))
            n.children.forEach { walk(it, depth + 1) }
        }
        walk(root.semanticsOwner.rootSemanticsNode, 0)
    }
}
