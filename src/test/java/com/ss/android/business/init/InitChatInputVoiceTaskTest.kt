package com.ss.android.business.init

import android.os.Looper
import app.toast.ToastManager
import com.bytedance.lego.init.InitScheduler
import com.pribelor.common.business.chatinput.core.ChatInputTranscriptionAction
import com.pribelor.common.business.chatinput.core.ChatInputVoiceAction
import com.pribelor.common.business.chatinput.core.ChatInputVoiceUiState
import com.pribelor.common.business.chatinput.core.ChatInputVoiceView
import com.pribelor.common.business.chatinput.core.VoiceActionDispatcher
import com.ss.android.business.EhiApplication
import java.lang.ref.WeakReference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The voice start-up task installs the chat voice coordinator that chat inputs dispatch to. */
@RunWith(RobolectricTestRunner::class)
class InitChatInputVoiceTaskTest {
    @After
    fun endTheStartsCalls() = letTheStartsCallsEnd()


    @Test
    fun aVoiceStartWithNoPermissionHostEndsIdleWithoutRecording() {
        // The runtime is process-wide: forget an install left by an earlier test's app start.
        ChatInputVoiceProcessRuntime.enabled = false
        VoiceActionDispatcher.defaultHandler.set(null)
        // An earlier test's toast, if not yet collected, can't be dismissed once its looper was reset.
        ToastManager.currentToastRef = WeakReference(null)
        // Tasks run by this app's own start, when consent was left given, are pending again.
        InitScheduler.initTasks()
        (RuntimeEnvironment.getApplication() as EhiApplication).setup()
        assertTrue("init_chat_input_voice_task" in InitScheduler.getFinishedTasks())
        assertSame(ChatInputVoiceProcessRuntime.coordinator, VoiceActionDispatcher.defaultHandler.get())

        val events = mutableListOf<Any>()
        val view = object : ChatInputVoiceView {
            override fun getTranscript() = ""
            override fun getVoiceSession() = null
            override fun applyTranscription(string: String, action: ChatInputTranscriptionAction) {
                events += string
            }
            override fun hideVoice() { events += "hide" }
            override fun resetVoice() { events += "reset" }
            override fun setVoiceLevel(f: Float) {}
            override fun setVoiceUiState(state: ChatInputVoiceUiState) { events += state }
        }
        assertTrue(VoiceActionDispatcher.dispatch(ChatInputVoiceAction.START, view))
        shadowOf(Looper.getMainLooper()).idle()
        // No activity can ask for the microphone, so the start is dropped and the view reset.
        assertEquals(listOf("hide", "reset", ChatInputVoiceUiState.IDLE), events)
    }
}
