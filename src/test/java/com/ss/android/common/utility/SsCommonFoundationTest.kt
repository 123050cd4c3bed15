package com.ss.android.common.utility

import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.hide
import com.ss.android.common.utility.extension.invisible
import com.ss.android.common.utility.extension.runOnMainThread
import com.ss.android.common.utility.extension.runSafely
import com.ss.android.common.utility.extension.safeCall
import com.ss.android.common.utility.extension.setVisible
import com.ss.android.common.utility.extension.show
import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate
import com.ss.android.common.utility.kv.UserIdSharedPreferences
import com.ss.android.common.utility.utils.ChannelUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class SsCommonFoundationTest {
    class CounterStore : HSharedPreferences("counter_store") {
        var count by SharedPreferenceDelegate(this, "count", 0)
        var title by SharedPreferenceDelegate(this, "title", "none")
    }

    @Test
    fun baseApplicationInstanceAndMainHandler() {
        val app = ApplicationProvider.getApplicationContext<TestBaseApplication>()
        assertSame(app, BaseApplication.instance)
        assertSame(app, BaseApplication.getAppContext())
        assertEquals("local_test", app.appContext.channel)
        assertSame(Looper.getMainLooper(), BaseApplication.mainHandler.looper)
    }

    @Test
    fun keyValueStoreKeepsValuesAcrossNewInstance() {
        val first = CounterStore()
        assertEquals(0, first.count)
        first.count = 3
        first.title = "kept"
        val second = CounterStore()
        assertEquals(3, second.count)
        assertEquals("kept", second.title)
    }

    @Test
    fun keyValueStoreKeepsEachUsersValuesApart() {
        var user = 1L
        val store = UserIdSharedPreferences("per_user") { user }
        store.put(true, "seen")
        user = 2L
        assertFalse(store.get(false, "seen"))
        user = 1L
        assertTrue(store.get(false, "seen"))
        store.put(null, "seen")
        assertFalse(store.get(false, "seen"))
    }

    @Test
    fun safeRunnersHandFailuresToTheirHandlers() {
        var caught: Throwable? = null
        assertNull(runSafely({ error("boom") }, { caught = it }))
        assertEquals("boom", caught?.message)
        assertEquals("fallback", safeCall({ error("boom") }) { "fallback" })
        assertEquals(2, runSafely({ 1 + 1 }, null))
    }

    @Test
    fun runOnMainThreadPostsFromOtherThreads() {
        var ranOn: Thread? = null
        val worker = Thread { runOnMainThread({ ranOn = Thread.currentThread() }) }
        worker.start()
        worker.join()
        assertNull(ranOn)
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(Looper.getMainLooper().thread, ranOn)
    }

    @Test
    fun visibilityHelpers() {
        val view = View(ApplicationProvider.getApplicationContext())
        view.hide()
        assertEquals(View.GONE, view.visibility)
        view.show()
        assertEquals(View.VISIBLE, view.visibility)
        view.invisible()
        assertEquals(View.INVISIBLE, view.visibility)
        view.setVisible(false)
        assertEquals(View.GONE, view.visibility)
    }

    @Test
    fun channelWithoutPropertiesIsTheLocalTestChannel() {
        val app = BaseApplication.instance
        assertEquals("local_test", ChannelUtils.getChannel(app))
        assertTrue(ChannelUtils.isLocalTestOrUpdate(app))
        assertFalse(ChannelUtils.isProductionChannel(app))
    }
}
