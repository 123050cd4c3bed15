package app.loadstate

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.renvenia.android.h.intelligence.R
import com.welsato.loadretry.core.LoadStatusType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The manager's rules: where the status layout goes, how the empty page splits its text, what it refuses. */
@RunWith(RobolectricTestRunner::class)
class LoadStatusManagerTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val registry = LoadRetryRegistry.InstanceHolder.INSTANCE.registry

    private fun manager(parent: android.view.ViewGroup): Pair<View, LoadStatusManager> {
        val target = View(context)
        parent.addView(target)
        return target to LoadStatusManager(target, null, registry.statusClasses, registry.pageClasses)
    }

    @Test
    fun emptyPageInLinearParentTakesTheTargetsPlaceAndSplitsTitleFromBody() {
        val parent = LinearLayout(context)
        val (target, manager) = manager(parent)
        assertEquals(manager.loadLayout, parent.getChildAt(1))

        manager.showStatus(manager.getStatusClass(LoadStatusType.EMPTY), "Oops!@#\$%Nothing here", LoadStatusType.EMPTY)
        assertEquals(View.GONE, target.visibility)
        assertEquals("Oops", parent.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(View.VISIBLE, parent.findViewById<View>(R.id.title).visibility)
        assertEquals("Nothing here", parent.findViewById<TextView>(R.id.text).text.toString())
        assertNotNull(parent.findViewById<ImageView>(R.id.iv_icon).drawable)
    }

    @Test
    fun scrollParentsAndUnregisteredTypesAreRefused() {
        assertThrows(IllegalArgumentException::class.java) { manager(ScrollView(context)) }
        assertThrows(IllegalArgumentException::class.java) { LoadStatusManager(View(context), null, HashMap(), HashMap()) }
        val (_, manager) = manager(LinearLayout(context))
        manager.statusClassMap.clear()
        assertThrows(IllegalArgumentException::class.java) { manager.getStatusClass(LoadStatusType.ERROR) }
    }
}
