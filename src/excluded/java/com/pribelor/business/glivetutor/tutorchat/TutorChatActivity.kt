package com.pribelor.business.glivetutor.tutorchat

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.MotionEvent
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import com.bytedance.android.ehi.ui.view.layout.TouchEventListenersProvider
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.renvenia.android.h.intelligence.R
import com.ss.android.service.glivetutor.TutorChatRoutePayload
import com.ss.android.service.glivetutor.TutorChatScene
import com.ss.commonbusiness.context.BaseActivity
import app.lifecycle.ActivityLifecycleDispatcher
import app.toast.ToastManager

class TutorChatActivity : BaseActivity(), TouchEventListenersProvider {
    private val dispatchTouchEventListeners = mutableListOf<(MotionEvent) -> Unit>()

    override fun getDispatchTouchEventListeners(): MutableList<(MotionEvent) -> Unit> = dispatchTouchEventListeners

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Every listener sees each event before normal dispatch, whether or not a child view
        // consumes it.
        dispatchTouchEventListeners.forEach { listener ->
            listener(event)
        }
        return super.dispatchTouchEvent(event)
    }

    var chatPayload: TutorChatRoutePayload = TutorChatRoutePayload(scene = TutorChatScene.SECONDARY)

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleDispatcher.dispatchActivityCreated(this, savedInstanceState)
        ActivityAgent.onTrace("com.pribelor.business.glivetutor.tutorchat.TutorChatActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        window?.apply {
            // 键盘弹出时不调整窗口（adjustNothing 语义）
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }

        val scheme = getLaunchParam("entry")
        // The history-search entry needs a non-blank parentChatId. Without one, the page shows a
        // retry toast and closes.
        if (scheme == "historySearch") {
            val parentChatId = getLaunchParam("parentChatId")?.trim()?.takeIf { it.isNotEmpty() }
            if (parentChatId == null) {
                ToastManager.builder(this).showCommon(getString(R.string.g_live_tutor_try_again_text))
                finish()
                // The closing trace is also sent on this early return, so the onCreate trace start
                // and end stay paired.
                ActivityAgent.onTrace("com.pribelor.business.glivetutor.tutorchat.TutorChatActivity", "onCreate", false)
                return
            }
            chatPayload = TutorChatRoutePayload(
                scene = TutorChatScene.SECONDARY,
                searchParentChatId = parentChatId,
                searchChildChatId = getLaunchParam("childChatId")
            )
        } else {
            // The typed getParcelableExtra exists only from TIRAMISU on. Older versions use the
            // untyped call with a safe cast. A missing or mistyped extra falls back to the default
            // SECONDARY payload.
            chatPayload = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("tutor_chat_payload", TutorChatRoutePayload::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>("tutor_chat_payload") as? TutorChatRoutePayload
            } ?: TutorChatRoutePayload(scene = TutorChatScene.SECONDARY)
        }
        // 专注页 Activity 只负责承载 [TutorChatFragment]，并把 secondary scene 参数向下传递。
        chatPayload = chatPayload.copy(scene = TutorChatScene.SECONDARY)
        // After recreation, the fragment manager restores the tagged fragment. A new one is added
        // only when none exists, which avoids a duplicate fragment that would lose the restored
        // state.
        if (supportFragmentManager.findFragmentByTag("TutorChatFragment") == null) {
            supportFragmentManager.commit {
                replace(
                    /* containerViewId = */ R.id.rootView,
                    /* fragment = */ TutorChatFragment().apply {
                        arguments = bundleOf(
                            "tutor_chat_payload" to chatPayload.copy(scene = TutorChatScene.SECONDARY)
                        )
                    },
                    /* tag = */ "TutorChatFragment"
                )
            }
        }
        ActivityAgent.onTrace("com.pribelor.business.glivetutor.tutorchat.TutorChatActivity", "onCreate", false)
    }

    override fun onStop() {
        ActivityLifecycleDispatcher.dispatchActivityStopped(this)
        super.onStop()
        // Any throwable from the pre-draw dispatch is swallowed, so onStop never fails here.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) {
                // 预绘制分发失败时忽略
            }
        }
    }

    override fun onDestroy() {
        ActivityLifecycleDispatcher.dispatchActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleDispatcher.dispatchActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleDispatcher.dispatchActivityResumed(this)
        ActivityAgent.onTrace("com.pribelor.business.glivetutor.tutorchat.TutorChatActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.pribelor.business.glivetutor.tutorchat.TutorChatActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityLifecycleDispatcher.dispatchActivityStarted(this)
        ActivityAgent.onTrace("com.pribelor.business.glivetutor.tutorchat.TutorChatActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.pribelor.business.glivetutor.tutorchat.TutorChatActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace(
            "com.pribelor.business.glivetutor.tutorchat.TutorChatActivity",
            "onWindowFocusChanged",
            true
        )
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * A string extra takes precedence over a URI query parameter, and a blank value in either
     * counts as absent. For example, an extra of "  " with "?entry=historySearch" in the data URI
     * returns "historySearch".
     */
    fun getLaunchParam(key: String): String? {
        val intentValue = intent.getStringExtra(key)?.trim()?.takeIf { it.isNotEmpty() }
        if (intentValue != null) return intentValue
        return intent.data?.getQueryParameter(key)?.trim()?.takeIf { it.isNotEmpty() }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_tutor_chat
    }

    override fun getPageTitle(): String {
        return this.toString()
    }

    companion object
}
