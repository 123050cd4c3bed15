package app.loadstate

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView
import app.loadstate.placeholder.ImagePlaceholder
import app.loadstate.retry.LoadRetryListener
import com.welsato.loadretry.core.LoadStatusType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A screen's content gets an error status over it, with the message and a retry tap, then its
 * content back.
 */
@RunWith(RobolectricTestRunner::class)
class LoadStatusManagerTest {

    class ErrorRenderer : BaseStatusRenderer() {
        override fun getStatusCode() = android.R.layout.simple_list_item_1

        override fun render(holderView: StatusViewHolder, extra: String) {
            holderView.setTextById(android.R.id.text1, extra)
            holderView.applyStatus(0)
        }
    }

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun errorStatusCoversContentAndForwardsRetry() {
        val parent = FrameLayout(activity)
        val content = View(activity)
        parent.addView(content)
        activity.setContentView(parent)
        var retries = 0
        val shown = mutableListOf<String>()
        val manager = LoadStatusManager(content, object : LoadRetryListener {
            override fun onRetryClick() {
                retries++
            }
        }, HashMap(), HashMap())
        manager.imagePlaceholder = object : ImagePlaceholder {
            override fun showEmpty() { shown += "empty" }
            override fun showError() { shown += "error" }
            override fun showNetError() { shown += "net" }
        }
        manager.register(LoadStatusType.ERROR, ErrorRenderer())

        manager.showStatus(manager.getStatusClass(LoadStatusType.ERROR), "Could not load", LoadStatusType.ERROR)

        assertEquals(View.INVISIBLE, content.visibility)
        assertEquals(View.VISIBLE, manager.loadLayout.visibility)
        val statusView = manager.loadLayout.statusViews[ErrorRenderer::class.java]!!
        assertEquals("Could not load", statusView.findViewById<TextView>(android.R.id.text1).text.toString())
        assertEquals(listOf("error"), shown)
        statusView.performClick()
        assertEquals(1, retries)

        manager.showContent()
        assertEquals(View.VISIBLE, content.visibility)
        assertEquals(View.GONE, manager.loadLayout.visibility)
    }

    @Test
    fun unregisteredStatusAndScrollParentAreRefused() {
        val parent = FrameLayout(activity)
        val content = View(activity)
        parent.addView(content)
        val manager = LoadStatusManager(content, null, hashMapOf(), hashMapOf())
        assertThrows(IllegalArgumentException::class.java) { manager.getStatusClass(LoadStatusType.EMPTY) }

        val scroll = ScrollView(activity)
        val scrolled = View(activity)
        scroll.addView(scrolled)
        assertThrows(IllegalArgumentException::class.java) { LoadStatusManager(scrolled, null, hashMapOf(), hashMapOf()) }
    }
}
