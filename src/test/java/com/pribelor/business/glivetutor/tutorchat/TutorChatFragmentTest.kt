package com.pribelor.business.glivetutor.tutorchat

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.lifecycle3.ActivityStackManager
import backend.BackendServer
import com.bytedance.rpc.RpcClient
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.ss.android.service.glivetutor.TutorChatRoutePayload
import com.ss.android.service.glivetutor.TutorChatScene
import com.pribelor.business.glivetutor.tutorchat.history.ChatTarget
import com.pribelor.business.glivetutor.tutorchat.history.TutorChatHistoryDrawerPhase
import com.renvenia.android.h.intelligence.R
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import com.welsato.h.ei_chat.proto.PB_EI_CHAT
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The tutor chat page's history drawer: the history button opens it, a picked chat or back closes it, and its search opens the search page. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TutorChatContentTest.ScriptRecordingWebView::class])
class TutorChatFragmentTest {
    private val backend = BackendServer.start(0)
    private val stack = ActivityStackManager.StackLifecycleCallbacks()

    @Before
    fun setUp() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(stack)
        backend.addTutorThread(PB_EI_CHAT.AITutorThread().apply { parentChatID = "p-1"; chatTitle = "Fractions"; sortAtMs = System.currentTimeMillis() })
        System.setProperty(RpcClient.BASE_URL_PROPERTY, backend.url())
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(stack)
        ActivityStackManager.activityStack.clear()
        FeatureFlags.ready = false
        GlobalLoadingHelper.loadingPopup = null
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    private val host = Robolectric.buildActivity(FragmentActivity::class.java)

    /** The page as the tutor tab shows it, or (SECONDARY) as [TutorChatActivity] hosts it. */
    private fun openPage(
        scene: TutorChatScene = TutorChatScene.TAB,
        activity: FragmentActivity = host.setup().get(),
    ): TutorChatFragment {
        val page = TutorChatFragment().apply {
            arguments = bundleOf("tutor_chat_payload" to TutorChatRoutePayload(scene = scene))
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return page
    }

    private fun phase(page: TutorChatFragment) = page.historyViewModel.uiState.value.phase

    private fun openDrawer(page: TutorChatFragment) {
        page.requireView().findViewById<View>(R.id.tutorChatHistoryButton).performClick()
        idleUntil { page.drawerState.phase == TutorChatHistoryDrawerPhase.OPEN }
        assertEquals(TutorChatHistoryDrawerPhase.OPEN, phase(page))
    }

    private fun historyRow(page: TutorChatFragment, title: String): View? {
        val list = page.findHistoryFragment()!!.requireView().findViewById<RecyclerView>(R.id.historyRecyclerView)
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { (it as? TextView)?.text == title }
    }

    @Test
    fun theHistoryButtonOpensTheDrawerAndPickingAChatClosesIt() {
        val page = openPage()
        val binding = page.binding!!
        assertEquals(View.INVISIBLE, binding.chatHistoryView.visibility)

        openDrawer(page)
        assertEquals(View.VISIBLE, binding.chatHistoryView.visibility)
        assertEquals(View.VISIBLE, binding.topSpacer.visibility)
        assertTrue(binding.rootViewMain.translationX < 0f)

        idleUntil { historyRow(page, "Fractions") != null }
        historyRow(page, "Fractions")!!.performClick()
        idleUntil { page.drawerState.phase == TutorChatHistoryDrawerPhase.CLOSED }
        assertEquals(TutorChatHistoryDrawerPhase.CLOSED, phase(page))
        assertEquals(0f, binding.rootViewMain.translationX, 0f)
        assertEquals(View.INVISIBLE, binding.chatHistoryView.visibility)
        assertEquals(View.GONE, binding.topSpacer.visibility)
    }

    @Test
    fun aChatDeletedFromTheOpenDrawerIsClearedOnTheServer() {
        val page = openPage()
        openDrawer(page)
        idleUntil { historyRow(page, "Fractions") != null }
        historyRow(page, "Fractions")!!.performLongClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            .findViewById<TextView>(R.id.historyDeleteConfirm).performClick()
        idleUntil { historyRow(page, "Fractions") == null }
        assertEquals(listOf("p-1"), backend.stored("/ehi/chat/clear_user_chat").flatMap { (it as PB_EI_CHAT.ClearUserChatReq).chatIDList })
        assertEquals(TutorChatHistoryDrawerPhase.OPEN, phase(page))
        // The chat content hears of the delete once it is ready.
        TutorChatContentTest.scripts.clear()
        val content = page.webKitView!!.errorView as WebView
        val bridge = shadowOf(content).getJavascriptInterface("JS2NativeBridge")
        bridge.javaClass.getMethod("_invokeMethod", String::class.java).apply { isAccessible = true }
            .invoke(bridge, """{"func":"app.notifyPageReady","params":{},"__callback_id":"ready"}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(TutorChatContentTest.scripts.any { "tutor_study_chat_deleted" in it && "p-1" in it })
    }

    @Test
    fun aChatPickedInTheDrawerBecomesThePagesChatAndTheContentSwitchesToIt() {
        val page = openPage()
        openDrawer(page)
        idleUntil { historyRow(page, "Fractions") != null }
        val content = page.webKitView!!.errorView as WebView
        val bridge = shadowOf(content).getJavascriptInterface("JS2NativeBridge")
        bridge.javaClass.getMethod("_invokeMethod", String::class.java).apply { isAccessible = true }
            .invoke(bridge, """{"func":"app.notifyPageReady","params":{},"__callback_id":"ready"}""")
        shadowOf(Looper.getMainLooper()).idle()
        TutorChatContentTest.scripts.clear()

        historyRow(page, "Fractions")!!.performClick()
        idleUntil { page.currentConversation == ChatTarget.History("p-1") }
        assertEquals(ChatTarget.History("p-1"), page.currentConversation)
        assertTrue(page.titleChatActionsEnabled)
        assertTrue(TutorChatContentTest.scripts.any { "tutor_study_chat_change" in it && "p-1" in it })

        // A new chat from the drawer becomes the page's chat, offering no chat actions, and the content hears its local id.
        openDrawer(page)
        page.findHistoryFragment()!!.requireView().findViewById<View>(R.id.historyNewChatButton).performClick()
        idleUntil { page.currentConversation is ChatTarget.NewChat }
        val localChatId = (page.currentConversation as ChatTarget.NewChat).localChatId
        assertFalse(page.titleChatActionsEnabled)
        assertTrue(TutorChatContentTest.scripts.any { "tutor_study_chat_change" in it && localChatId in it })
    }

    @Test
    fun aNewChatFromTheDrawerClosesItAndBringsUpTheKeyboard() {
        val page = openPage()
        openDrawer(page)
        page.findHistoryFragment()!!.requireView().findViewById<View>(R.id.historyNewChatButton).performClick()
        idleUntil { !page.pendingHistoryFocus }
        assertEquals(TutorChatHistoryDrawerPhase.CLOSED, phase(page))
        assertTrue(shadowOf(page.requireContext().getSystemService(InputMethodManager::class.java)).isSoftInputVisible)
    }

    @Test
    fun aLeftwardSwipeOverThePageOpensTheDrawer() {
        val page = openPage()
        shadowOf(Looper.getMainLooper()).idle()
        val root = page.binding!!.rootView
        val y = root.height * 0.3f
        var time = 0L
        fun touch(action: Int, x: Float) = MotionEvent.obtain(0L, time, action, x, y, 0).also {
            root.dispatchTouchEvent(it)
            it.recycle()
            time += 16L
        }
        touch(MotionEvent.ACTION_DOWN, root.width * 0.9f)
        listOf(0.8f, 0.6f, 0.4f, 0.2f).forEach { touch(MotionEvent.ACTION_MOVE, root.width * it) }
        touch(MotionEvent.ACTION_UP, root.width * 0.2f)
        idleUntil { page.drawerState.phase == TutorChatHistoryDrawerPhase.OPEN }
        assertEquals(TutorChatHistoryDrawerPhase.OPEN, phase(page))
    }

    @Test
    fun onlyThePageOpenedOnItsOwnHasACloseButtonThatFinishesIt() {
        val tab = openPage()
        assertEquals(View.GONE, tab.requireView().findViewById<View>(R.id.tutorChatCloseButton).visibility)

        val page = openPage(TutorChatScene.SECONDARY, Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        page.requireView().findViewById<View>(R.id.tutorChatCloseButton).performClick()
        assertTrue(page.requireActivity().isFinishing)
    }

    @Test
    fun backClosesTheOpenDrawerAndOnlyThen() {
        val page = openPage()
        openDrawer(page)
        page.requireActivity().onBackPressedDispatcher.onBackPressed()
        idleUntil { page.drawerState.phase == TutorChatHistoryDrawerPhase.CLOSED }
        assertEquals(TutorChatHistoryDrawerPhase.CLOSED, phase(page))
        assertFalse(page.requireActivity().isFinishing)

        // Closed, back is no longer the drawer's: it closes the page.
        page.requireActivity().onBackPressedDispatcher.onBackPressed()
        assertTrue(page.requireActivity().isFinishing)
    }

    @Test
    fun theDrawersSearchOpensTheSearchPageWhoseNewChatRequestComesBackToThePage() {
        val page = openPage()
        openDrawer(page)
        page.findHistoryFragment()!!.requireView().findViewById<View>(R.id.historySearchButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(page.historyPageActive)
        val jsb = page.searchCoordinator!!.searchJsb!!
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)

        // The search page, on top, finds nothing and asks for a new chat: it closes, and back on
        // the chat page the drawer closes with the input focused.
        host.pause()
        val search = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val results = mutableListOf<BridgeResult>()
        jsb.sendBusinessEvent(object : IBridgeContext {
            override fun callback(result: BridgeResult) { results.add(result) }
            override fun getActivity(): Activity = search
            override fun getWebView(): WebView? = null
        }, "tutor_study_create_new_chat", null, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, results.single().code)
        assertTrue(search.isFinishing)
        host.resume()
        idleUntil { !page.pendingHistoryFocus && page.drawerState.phase == TutorChatHistoryDrawerPhase.CLOSED }
        assertEquals(TutorChatHistoryDrawerPhase.CLOSED, phase(page))
        assertNull(page.searchCoordinator!!.searchJsb)
        assertTrue(shadowOf(page.requireContext().getSystemService(InputMethodManager::class.java)).isSoftInputVisible)
    }
}
