package com.ss.android.business

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.bytedance.rpc.RpcClient
import com.renvenia.android.h.intelligence.R
import java.awt.Color
import java.awt.Font
import java.awt.Graphics2D
import java.awt.image.BufferedImage
import java.io.File
import java.net.URI
import java.util.concurrent.TimeUnit
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import javax.imageio.ImageIO

/**
 * The README's start command (`mvn -B test -Dtest=StartApp`; not part of the default test run):
 * starts the app as Android launches it (the manifest's application, then its launcher activity),
 * with the backend's stand-in answering on the RPC base URL's port (started before the app is),
 * agrees to the privacy dialog when it shows, follows the app to the next screen, prints which
 * activity shows and its visible texts, and saves the screen as target/start-screen.png. The
 * picture is drawn from the laid-out view tree (each view's bounds, colour background and text), as
 * Robolectric's default graphics mode does not rasterize.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startTheBackend() {
            BackendServer.start(URI(RpcClient.baseUrl()).port)
        }
    }

    private fun visibleTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun paint(g: Graphics2D, view: View, x: Int, y: Int) {
        if (view.visibility != View.VISIBLE) return
        (view.background as? ColorDrawable)?.let {
            g.color = Color(it.color, true)
            g.fillRect(x, y, view.width, view.height)
        }
        g.color = Color.LIGHT_GRAY
        g.drawRect(x, y, view.width - 1, view.height - 1)
        if (view is TextView && !view.text.isNullOrBlank()) {
            g.color = Color(view.currentTextColor, true)
            g.font = Font(Font.SANS_SERIF, Font.PLAIN, view.textSize.toInt().coerceAtLeast(8))
            g.drawString(view.text.toString(), x + view.paddingLeft, y + (view.height + view.textSize.toInt()) / 2)
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                paint(g, child, x + child.left - view.scrollX, y + child.top - view.scrollY)
            }
        }
    }

    private fun show(activity: Activity) {
        println("Activity: ${activity.javaClass.name}")
        val root = activity.window.decorView
        visibleTexts(root).forEach { println("  text: $it") }
        val image = BufferedImage(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = Color.WHITE
        g.fillRect(0, 0, image.width, image.height)
        paint(g, root, 0, 0)
        val file = File("target/start-screen.png").absoluteFile
        ImageIO.write(image, "png", file)
        println("Screen saved: $file")
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(Class.forName(launcher.component!!.className) as Class<Activity>, launcher).setup().get()
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { dialog ->
            println("Privacy dialog: ${visibleTexts(dialog.window!!.decorView).joinToString(" | ")}")
            dialog.findViewById<View>(R.id.tv_privacy_policy_agree)!!.performClick()
        }
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS)
        val next: Intent? = shadowOf(app).nextStartedActivity
        if (next == null) {
            show(splash)
            return
        }
        // The home page's frame-rate tracer asks for a frame every vsync while it shows: frames
        // come as the clock moves, as on a device, rather than all at once.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        show(activity)
    }
}
