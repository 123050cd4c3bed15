package com.pribelor.business.spark.history

import com.ss.android.business.init.withoutTheAccessCheck
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.toast.ToastManager
import app.lifecycle3.ActivityStackManager
import backend.BackendServer
import com.bytedance.rpc.RpcClient
import com.pribelor.business.spark.detail.SparkCardDetailActivity
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.common.imageloader.image.resetFresco
import com.welsato.h.ei_spark.proto.PB_EI_SPARK
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import java.lang.ref.WeakReference
import java.net.ServerSocket
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.SchemeRouter

/** The spark history page, opened by its route, shows the user's cards from the backend and retries a failed load. */
@RunWith(RobolectricTestRunner::class)
class SparkHistoryActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = BackendServer.start(0)
    private val wasInBackground = ActivityStackManager.inBackground
    private val hadResumed = ActivityStackManager.hasResumed
    /** The page's toast shows over the top activity, which the app's lifecycle callbacks track. */
    private val stack = ActivityStackManager.StackLifecycleCallbacks().also(app::registerActivityLifecycleCallbacks)

    @After
    fun stop() {
        app.unregisterActivityLifecycleCallbacks(stack)
        ActivityStackManager.activityStack.clear()
        ActivityStackManager.activityListeners.clear()
        ActivityStackManager.inBackground = wasInBackground
        ActivityStackManager.hasResumed = hadResumed
        ToastManager.currentToastRef = WeakReference(null)
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        backend.stop()
        resetFresco()
    }

    private fun open(baseUrl: String): SparkHistoryActivity {
        System.setProperty(RpcClient.BASE_URL_PROPERTY, baseUrl)
        initJvmFresco(app)
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        SchemeRouter.buildRoute(app, "pribelor://spark_history_page").open()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(SparkHistoryActivity::class.java.name, started.component?.className)
        return Robolectric.buildActivity(SparkHistoryActivity::class.java, started).setup().get()
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun cards(page: SparkHistoryActivity): RecyclerView = page.findViewById<RecyclerView>(R.id.rvSpark).apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    private fun record(id: Long) = PB_EI_SPARK.SparkTmplDetail().apply { sparkTmplId = id; sparkRecordId = id * 10 }

    @Test
    fun routeShowsTheUsersCardsAndAnUnloadedCardPageOnlyToasts() {
        backend.addSparkRecord(record(11), true)
        backend.addSparkRecord(record(12), false)
        val page = open(backend.url())
        idleUntil { page.cardAdapter.itemCount == 2 }
        val sent = backend.stored("/ehi/spark/user_records").single() as PB_EI_SPARK.UserSparkRecordsReq
        assertEquals(0L, sent.offset)
        assertEquals(21L, sent.limit)
        assertEquals(false, page.viewModel.hasMore)

        val list = cards(page)
        val unlocked = list.findViewHolderForAdapterPosition(0)!!.itemView
        val locked = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(1.0f, unlocked.alpha)
        assertEquals(0.4f, locked.alpha)

        locked.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(ToastManager.currentToastRef.get())
        unlocked.performClick()
        // past the 200 ms the page waits before it would open the card page
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(app.getString(R.string.gauth_tutor_connection_unstable), ToastManager.currentToastRef.get()?.message)
    }

    /** The card page's finish goes back to the list it was opened from. */
    @Test
    fun aCardOpenedFromTheListFinishesBackToIt() {
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        val controller = Robolectric.buildActivity(SparkCardDetailActivity::class.java,
            Intent(app, SparkCardDetailActivity::class.java).putExtra("spark_card_open_scene", "card_list")).create()
        val card = controller.get()
        card.changeSpark("spark_finish", 0, 0, 0)
        val back = shadowOf(app).nextStartedActivity
        assertEquals(SparkHistoryActivity::class.java.name, back.component?.className)
        val returning = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        assertEquals(returning, back.flags and returning)
        assertTrue(card.isFinishing)
        controller.destroy()
    }

    @Test
    fun loadingMoreAppendsTheNextPageUntilNoneIsLeft() {
        (1L..22L).forEach { backend.addSparkRecord(record(it), true) }
        val page = open(backend.url())
        idleUntil { page.cardAdapter.itemCount == 21 }
        val refresher = page.findViewById<SmartRefreshLayout>(R.id.refresher)
        assertTrue(refresher.autoLoadMore())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        idleUntil { page.cardAdapter.itemCount == 22 }
        assertEquals(22, page.cardAdapter.itemCount)
        val sent = backend.stored("/ehi/spark/user_records").map { (it as PB_EI_SPARK.UserSparkRecordsReq).offset }
        assertEquals(listOf(0L, 21L), sent)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(RefreshState.None, refresher.state)
        assertFalse(refresher.autoLoadMore())
    }

    @Test
    fun failedLoadShowsRetryWhichLoadsTheCards() {
        val closedPort = ServerSocket(0).use { it.localPort }
        val page = open("http://127.0.0.1:$closedPort")
        val errors = page.findViewById<RecyclerView>(R.id.errView)
        idleUntil { errors.visibility == View.VISIBLE }
        assertEquals(View.GONE, page.findViewById<View>(R.id.rvSpark).visibility)

        backend.addSparkRecord(record(21), true)
        System.setProperty(RpcClient.BASE_URL_PROPERTY, backend.url())
        errors.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        errors.layout(0, 0, 1080, 1920)
        errors.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.sparkHistoryRetry).performClick()
        idleUntil { page.cardAdapter.itemCount == 1 }
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.rvSpark).visibility)
        assertEquals(View.GONE, errors.visibility)
    }
}
