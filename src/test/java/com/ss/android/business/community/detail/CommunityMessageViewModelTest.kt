package com.ss.android.business.community.detail

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.lifecycle3.ActivityStackManager
import app.toast.ToastManager
import com.bytedance.android.ehi.ui.view.toast.GToast
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.init.InitLifecycleCallbackTask
import com.ss.android.common.utility.lifecycle.ActivityStack
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY
import java.lang.ref.WeakReference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The chat's join state: which answers move it, and a join tried offline. */
@RunWith(RobolectricTestRunner::class)
class CommunityMessageViewModelTest {
    /** Cleared after each test, so the view models drop their block listeners. */
    private val store = ViewModelStore()
    private var made = 0

    private fun viewModel() = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())
        .get("messages-${made++}", CommunityMessageViewModel::class.java)

    @After
    fun tearDown() {
        store.clear()
        ActivityStack.activityStack.clear()
        ActivityStackManager.activityStack.clear()
        // a later test's toast would dismiss the one a page showed here, on its gone window
        ToastManager.currentToastRef = WeakReference(null)
    }

    @Test
    fun theJoinStateMovesOnlyFromUnsetOrNotJoined() {
        val closed = viewModel()
        closed.updateJoiningState(false, true)
        assertEquals(JoiningState.cannotJoin, closed.joiningState.value)
        closed.updateJoiningState(true, false)
        assertEquals(JoiningState.cannotJoin, closed.joiningState.value)

        val open = viewModel()
        open.updateJoiningState(null, true)
        assertEquals(JoiningState.notJoin, open.joiningState.value)
        assertEquals(false, open.canSendMessage())
        open.updateJoiningState(true, false)
        assertEquals(JoiningState.join, open.joiningState.value)
        assertEquals(true, open.canSendMessage())
        open.updateJoiningState(false, true)
        assertEquals(JoiningState.join, open.joiningState.value)
    }

    @Test
    fun joiningOfflineOnlyTellsTheUser() {
        InitLifecycleCallbackTask.registerLifecycleCallbacks()
        Robolectric.buildActivity(Activity::class.java).setup()
        ToastManager.currentToastRef = WeakReference(null)
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val online = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        try {
            val messages = viewModel()
            messages.joinCommunity(PB_H_EI_COMMUNITY.PostInfo().apply { postID = 7L })
            ShadowLooper.idleMainLooper()
            assertNull(messages.joiningState.value)
            val toast = ShadowDialog.getLatestDialog() as GToast
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.ui_standard_network_exception), toast.message)
        } finally {
            shadowOf(connectivity).setActiveNetworkInfo(online)
        }
    }
}
